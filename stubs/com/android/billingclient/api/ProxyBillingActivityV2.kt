// Stand-in: the billing library's proxy activity (not served here): B is the result receiver it answers.
package com.android.billingclient.api

import android.os.ResultReceiver

open class ProxyBillingActivityV2 : android.app.Activity() {
    @JvmField
    var B: ResultReceiver? = null
}
