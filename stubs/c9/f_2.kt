// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package c9

/** A text buffer under edit: C the text, y/z the selection, c() the composition range (or null). */
open class f_2(@JvmField var C: Any?, @JvmField var y: Int, @JvmField var z: Int) {
    open fun c(): Any? = null
}
