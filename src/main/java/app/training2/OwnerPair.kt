package app.training2


/**
 * Holds an owner together with a payload and a callback.
 */
class OwnerPair constructor(
  val owner: Any,
  val payload: Any?,
  val callback: Function2<*, *, *>?) {
}
