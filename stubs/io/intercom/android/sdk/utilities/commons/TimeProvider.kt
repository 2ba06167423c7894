// Stand-in: the Intercom SDK's clock (the SDK is not served).
package io.intercom.android.sdk.utilities.commons

interface TimeProvider {
    fun currentTimeMillis(): Long
}
