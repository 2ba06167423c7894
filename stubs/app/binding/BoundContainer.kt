// Made-up name of the calendar library's view container.
package app.binding

typealias BoundContainer = com.kizitonwose.calendar.view.ViewContainer
