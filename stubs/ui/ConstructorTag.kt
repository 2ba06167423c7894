// Kotlin's default-constructor marker under a made-up name (MultiTask's ClickAction constructor).
package ui

typealias ConstructorTag = kotlin.jvm.internal.DefaultConstructorMarker
