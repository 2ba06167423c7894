// Stand-in for a library-internal class of Glide (its engine job and the job/resource listeners,
// package-private in Glide); only the members the hub app.dispatch.TaggedDispatcher (its factory
// pool kind) names: a job over the disk-cache, source, unlimited-source and animation executors.
package ad

import com.bumptech.glide.load.engine.executor.GlideExecutor

/** A job listener or a resource listener. */
interface s_2

class w_2(
    diskCacheExecutor: GlideExecutor,
    sourceExecutor: GlideExecutor,
    sourceUnlimitedExecutor: GlideExecutor,
    animationExecutor: GlideExecutor,
    jobListener: s_2,
    resourceListener: s_2,
    pool: te.b_2
)

/** A registry of values by key (a). */
class e0_2(@JvmField val a: Map<Any?, Any?>)
