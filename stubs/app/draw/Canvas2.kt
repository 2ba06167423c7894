// Stand-in: the type of app.AppUtils's canvas slot; nothing else reads it.
package app.draw

open class Canvas2
