// Stand-in (made-up name): the parent holder a Holder2 of DelegatingWrapper's provider kind is built with.
package app.callbacks

class ResponseCallbackHolder
