// Stand-ins (made-up names): Glide's encode strategy, options and resource encoder, implemented
// by app.support.AppServiceAdapter (the GIF encoder).
package app.image

import java.io.File

enum class EncodeStrategy { SOURCE, TRANSFORMED, NONE }

class ResourceOptions

interface ResourceEncoder {
    fun encode(data: Any, file: File, options: ResourceOptions): Boolean
    fun getEncodeStrategy(options: ResourceOptions): EncodeStrategy
}
