// Stand-in for Health Connect's permissions (see stubs/androidx/health/connect/client/HealthConnectClient.kt).
package androidx.health.connect.client.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.HealthConnectStore
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import kotlin.reflect.KClass

class HealthPermission private constructor() {
    companion object {
        private val names = mapOf(
            NutritionRecord::class to "NUTRITION",
            StepsRecord::class to "STEPS",
            WeightRecord::class to "WEIGHT",
            ExerciseSessionRecord::class to "EXERCISE",
            ActiveCaloriesBurnedRecord::class to "ACTIVE_CALORIES_BURNED",
        )

        /**
         * Only five record types have a name here, so any other type makes getValue throw
         * NoSuchElementException, where the real library has a permission for every record type.
         */
        @JvmStatic
        fun getReadPermission(recordType: KClass<out Record>): String =
            "android.permission.health.READ_" + names.getValue(recordType)
    }
}

/**
 * The permission screen: asks for a set of permissions and returns those granted. The stand-in
 * provider records the granted ones in its store, as Health Connect does.
 */
class HealthPermissionsRequestContract(private val providerPackageName: String) :
    ActivityResultContract<Set<String>, Set<String>>() {

    override fun createIntent(context: Context, input: Set<String>): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS)
            .setPackage(providerPackageName)
            .putExtra(EXTRA_PERMISSIONS, input.toTypedArray())

    override fun parseResult(resultCode: Int, intent: Intent?): Set<String> {
        if (resultCode != Activity.RESULT_OK) return emptySet()
        val granted = intent?.getStringArrayExtra(EXTRA_GRANTED)?.toSet() ?: emptySet()
        synchronized(HealthConnectStore) { HealthConnectStore.grantedPermissions.addAll(granted) }
        return granted
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.health.ACTION_REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.health.EXTRA_PERMISSIONS"
        const val EXTRA_GRANTED = "granted_permissions"
    }
}
