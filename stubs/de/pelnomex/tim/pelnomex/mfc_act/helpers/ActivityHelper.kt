// Stand-in (made-up name): a helper bound to its host activity (app.effects.ActionCoroutine kind 9
// starts the sync from the host).
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.app.Activity

open class ActivityHelper(val host: Activity)
