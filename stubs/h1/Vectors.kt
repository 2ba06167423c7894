// h1.e_2(content): a vector over content with no items yet (size 0); the hub
// app.dispatch.TaggedDispatcher (kind 8) builds one so.
package h1

@Suppress("UNCHECKED_CAST")
fun <T> e_2(content: Array<T?>): e_2<T> = e_2(content as Array<Any?>, 0)
