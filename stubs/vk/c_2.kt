// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package vk

/** The HTTP client's body converter over a string format: y is the format. */
open class c_2(@JvmField val y: Any?)
