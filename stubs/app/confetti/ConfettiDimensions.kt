// Stand-in for the confetti library's shared sizes (the library is not in the build): confetti
// size and velocities in pixels, read from resources once (0 = not loaded).
package app.confetti

object ConfettiDimensions {
    @JvmStatic
    var size = 0

    @JvmStatic
    var slowVelocity = 0

    @JvmStatic
    var normalVelocity = 0
}
