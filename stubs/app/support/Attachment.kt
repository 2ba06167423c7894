// Stand-in (made-up name): an attachment path handed to attach/remove callbacks.
package app.support

class Attachment(@JvmField val path: String)
