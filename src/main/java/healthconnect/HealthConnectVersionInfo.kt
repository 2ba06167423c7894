/*
 * Pairs an optional version code with a platform version; the one-argument form leaves the code
 * null.
 */
package healthconnect

data class HealthConnectVersionInfo(val apkVersionCode: Long?, val platformVersion: ItemSize) {
    constructor(platformVersion: ItemSize) : this(null, platformVersion)
}
