// Stand-ins (made-up names): Compose's layout-node sets (MultiTypeHolder kinds 0/29) and Glide's
// bitmap-to-bytes transcoder.
package common

import android.view.View
import layout.NodeTree
import resource.Resource
import transcodeoptions.TranscodeOptions

class NodeSet(@JvmField val set: NodeTree) {
    constructor(capacity: Int) : this(NodeTree())
    constructor(view: View) : this(NodeTree())

    fun add(node: Any) {
        set.add(node)
    }
}

interface BitmapBytesTranscoder {
    fun transcode(resource: Any?, options: TranscodeOptions): Resource?
}
