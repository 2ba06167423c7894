// Stand-in (made-up name): Coil's image loader (MultiTypeHolder kind 1 holds it).
package loader

class ImageLoader
