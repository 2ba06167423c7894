// Stand-in for Coil's PixelOpacity (coil-gif is not in the build): what an animated transformation
// did to the frame's opacity.
package image.transform

enum class Transformations { UNCHANGED, TRANSLUCENT, OPAQUE }
