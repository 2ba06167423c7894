// Stand-in for a library-internal class of the Compose runtime (made-up name); only the type the
// hub app.dispatch.TaggedDispatcher (reset) casts to.
package f1

interface x_2
