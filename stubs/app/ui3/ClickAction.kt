// A click's action under a made-up name (MultiTask kind 8 runs it): a Kotlin function of no arguments.
package app.ui3

typealias ClickAction = () -> Any?
