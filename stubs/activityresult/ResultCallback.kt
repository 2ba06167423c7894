// Stand-ins (made-up names): an activity result callback and its result (the Intercom sheet's).
package activityresult

interface ResultCallback<T> {
    fun onResult(o: T)
}

class ResultData(@JvmField val resultCode: Int, @JvmField val data: android.content.Intent?)
