// Stand-in (made-up name): the app instance that a generated component hands to its modules; only
// the type the hub app.dispatch.TaggedDispatcher names.
package ti

class f_2
