// Stand-ins for library-internal classes of media3 ExoPlayer; only the members the decompiled
// code names (TaskRunnable kinds 2 and 4): b0_2 the player's internals (T its analytics
// collector, x its renderer holders: e the renderer), a_2 a renderer (y its state), o_2 a queued
// player event (value, kind).
package q7

class b0_2(@JvmField val T: r7.c_2, @JvmField val x: Array<RendererHolder>)

class RendererHolder(@JvmField val e: Any?)

class a_2(@JvmField var y: Int)

class o_2(@JvmField val value: Int, @JvmField val kind: Int)
