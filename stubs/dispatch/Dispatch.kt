// Stand-ins: the types of app.AppUtils's static slots (dispatcher, itemSize); nothing else reads them.
package dispatch

open class Dispatcher

open class ItemSize
