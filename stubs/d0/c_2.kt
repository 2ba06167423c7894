// Stand-in for a library-internal class of Compose foundation (a lazy list interval's content);
// only the type the hub app.dispatch.TaggedDispatcher (isItemPinned) names.
package d0

interface c_2
