// Names the REST client's queue code uses for pieces that stand elsewhere under another name.
package app.network3

/** The delivery of answers to the main thread. */
typealias DeliveryHandler = requests.Delivery
/** The action run after an intermediate answer is delivered. */
typealias PostDeliveryAction = Runnable
/** The error listener of a REST request. */
typealias RequestErrorHandler = app.errors.RequestErrorHandler
