// Stand-ins for library-internal classes of media3 ExoPlayer; only the members the decompiled
// code names (TaskRunnable kind 4): e0_2 a command holder (b the player internals), Internal (x its
// state holder), StateHolder (D the queued value: er.s_2).
package g8

class e0_2(@JvmField val b: Internal)

class Internal(@JvmField val x: StateHolder)

class StateHolder(@JvmField val D: er.s_2)
