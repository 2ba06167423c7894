// Stand-in (made-up name): a library callback interface that app.support.AppServiceAdapter
// implements; Glide's MediaInitializer half for MediaMetadataRetriever (video frame decoding).
package app.billing

import android.media.MediaMetadataRetriever

interface BillingOverrideCallback {
    fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any)
}
