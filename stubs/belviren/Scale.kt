// Stand-in (Coil's Scale under the made-up package): how an image fits its target.
package belviren

enum class Scale { FILL, FIT }
