// Stand-in: the Health Connect permissions the app asks about (read and write of the data it syncs).
package permissions

object HealthPermissions {
    @JvmField
    val PERMISSIONS: List<String> = listOf(
        "android.permission.health.READ_STEPS",
        "android.permission.health.READ_WEIGHT",
        "android.permission.health.WRITE_WEIGHT",
        "android.permission.health.READ_NUTRITION",
        "android.permission.health.WRITE_NUTRITION",
    )
}
