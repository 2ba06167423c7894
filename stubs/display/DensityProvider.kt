// Stand-in (made-up name): the screen density.
package display

interface DensityProvider {
    fun getDensity(): Float
}
