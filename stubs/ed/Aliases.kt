// ed: Glide's model loading under made-up names (names.md R1): v_2 the loader factory and a_2 the
// asset fetcher factory that TaggedDispatcher implements, a0_2 the multi-model factory, u_2 the
// loader it builds, r_2 the model cache.
package ed

typealias v_2 = com.bumptech.glide.load.model.ModelLoaderFactory<android.net.Uri, Any>

typealias a_2 = com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory<Any>

typealias a0_2 = com.bumptech.glide.load.model.MultiModelLoaderFactory

typealias u_2 = com.bumptech.glide.load.model.ModelLoader<android.net.Uri, Any>

typealias r_2 = com.bumptech.glide.load.model.ModelCache<Any, Any>
