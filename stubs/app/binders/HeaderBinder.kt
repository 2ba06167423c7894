// Stand-in (made-up name): a calendar month header binder (bind/create are the implementer's own).
package app.binders

interface HeaderBinder
