// Made-up name of the calendar library's month header binder (kizitonwose MonthHeaderFooterBinder).
package app.binders

typealias HeaderBinder = com.kizitonwose.calendar.view.MonthHeaderFooterBinder<com.kizitonwose.calendar.view.ViewContainer>
