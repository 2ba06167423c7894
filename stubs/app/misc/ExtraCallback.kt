// Stand-in (made-up name): Glide's MediaInitializer half for MediaExtractor, implemented by
// app.support.AppServiceAdapter.
package app.misc

import android.media.MediaExtractor

interface ExtraCallback {
    fun initializeExtractor(extractor: MediaExtractor, source: Any)
}
