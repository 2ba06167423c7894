// Kotlin names the decompiled code uses for plain function types (the lambdas Compose code hands
// around): CallbackN takes N arguments and returns a value.
package callbacks

typealias Callback0 = () -> Any?
typealias Callback1 = (Any?) -> Any?
typealias Callback2 = (Any?, Any?) -> Any?
typealias Callback3 = (Any?, Any?, Any?) -> Any?
