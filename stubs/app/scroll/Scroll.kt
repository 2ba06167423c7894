// Stand-ins (made-up names): a lazy layout's orientation and the scroll state a scroll-to-item
// coroutine targets (app.effects.ActionCoroutine kinds 0 and 8).
package app.scroll

enum class Axis { Vertical, Horizontal }

interface ScrollTarget
