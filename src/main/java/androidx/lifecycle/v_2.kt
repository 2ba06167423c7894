/*
 * Forwards each activity passed to onActivityCreated to q0_2.b.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

class v_2 : h_2() {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        q0_2.b(activity)
    }
}
