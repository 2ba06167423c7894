// Stand-in for Firebase Performance's session manager (Firebase is not served): one instance
// per process, no sessions recorded.
package com.google.firebase.perf.session

class SessionManager private constructor() {
    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
