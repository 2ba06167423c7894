// The marker parameter of Kotlin's synthetic constructors under a made-up name (MultiTask's
// (action, tag) constructor): kotlin.jvm.internal.DefaultConstructorMarker.
package ui

typealias ConstructorTag = kotlin.jvm.internal.DefaultConstructorMarker
