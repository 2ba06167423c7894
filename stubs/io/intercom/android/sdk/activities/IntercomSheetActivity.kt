// Stand-in: the support chat SDK's sheet screen (not served); h hands it an activity result, which
// the stand-in only records.
package io.intercom.android.sdk.activities

import activityresult.ResultData

open class IntercomSheetActivity : android.app.Activity() {
    @JvmField
    var lastResult: ResultData? = null

    companion object {
        @JvmStatic
        fun h(activity: IntercomSheetActivity, result: ResultData) {
            activity.lastResult = result
        }
    }
}
