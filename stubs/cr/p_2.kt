// Stand-in for a library-internal class of kotlinx.serialization json (the key of its descriptor
// schema cache); only the type the hub app.dispatch.TaggedDispatcher (getCachedValue) names.
package cr

class p_2
