// Stand-ins (made-up names) for a value and its box that MultiTask kind 5 makes; only what it names.
package core

class WrappedValue(val value: Any?)

class ValueWrapper(val wrapped: WrappedValue)
