// Stand-in: Firebase Messaging (not served) as SessionHelper kind 8 reads it: a_3 its app (a() checks it
// is alive, a its context, h() whether data collection is on by default).
package com.google.firebase.messaging

import android.content.Context

class FirebaseMessaging(@JvmField val a_3: App) {
    class App(@JvmField val a: Context) {
        fun a() {}

        fun h(): Boolean = true
    }
}
