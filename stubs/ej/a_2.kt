// Stand-in (made-up name): a marker interface the hub app.dispatch.TaggedDispatcher implements.
package ej

interface a_2
