// Stand-ins for library-internal classes of the Health Connect client (its SDK service and the
// binder proxy of the permission-token callback); only the members SwitchRunnable kind 27 names.
package app.health

import android.content.Context
import android.os.IBinder

class HealthSdkService(@JvmField val context: Context)

class PermissionTokenCallbackProxy(@JvmField val remote: IBinder)
