// Stand-ins (made-up names): Glide's lifecycle listener (StateListener) and two library listener
// interfaces that app.support.AppServiceAdapter implements (ReleaseListener: a resource's state
// changed; AttachListener: prepared before use).
package app.pool

interface StateListener {
    fun onStart()
}

interface ReleaseListener {
    fun onResourceChanged(event: Int, value: Any?)
}

interface AttachListener {
    fun prepare()
}
