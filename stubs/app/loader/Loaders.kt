// Stand-ins (made-up names): Glide's model loaders: a loader from a model to data, the registry
// that builds one for a model and data class, a factory of loaders, the URL model, and the
// wrapping loader (kind 1: a URL-string loader handing on to the URL loader).
package app.loader

interface ModelLoader<M, D>

class StreamModel

interface LoaderRegistry {
    fun <M, D> build(modelClass: Class<M>, dataClass: Class<D>): ModelLoader<M, D>
}

interface LoaderFactory {
    fun createLoader(handler: LoaderRegistry): ModelLoader<StreamModel, java.io.InputStream>
}

class ModelLoaderWrapper<M, D>(@JvmField val wrapped: ModelLoader<*, D>, @JvmField val kind: Int) : ModelLoader<M, D>
