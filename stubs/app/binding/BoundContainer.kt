// app.binding.BoundContainer: the calendar library's view container under a made-up name.
package app.binding

typealias BoundContainer = com.kizitonwose.calendar.view.ViewContainer
