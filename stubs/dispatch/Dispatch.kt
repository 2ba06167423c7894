// Stand-ins: the types of app.AppUtils's static slots (dispatcher, itemSize); nothing else reads them.
package dispatch

open class Dispatcher

open class ItemSize

/** The context a sync service runs its work in (onboarding2.TaskHolder kind 6). */
interface WorkContext
