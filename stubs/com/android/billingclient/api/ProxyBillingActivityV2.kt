// Stand-in: the Play Billing library's proxy activity (no billing library is served): B is the
// receiver of the result.
package com.android.billingclient.api

import android.app.Activity
import android.os.ResultReceiver

open class ProxyBillingActivityV2 : Activity() {
    @JvmField var B: ResultReceiver? = null
}
