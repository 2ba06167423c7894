// Kotlin names for the Compose text classes whose saved forms the decompiled savers restore
// (AnnotatedString and its ranges, SpanStyle, TextLinkStyles, Placeholder).
package app.ui.theme

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

typealias LinkStyles = androidx.compose.ui.text.TextLinkStyles
typealias Placeholder = androidx.compose.ui.text.Placeholder
typealias RangeSpan = AnnotatedString.Range<*>
typealias StyleSpan = SpanStyle

/** An AnnotatedString from its text and restored style ranges (the span styles among [items]). */
@Suppress("UNCHECKED_CAST")
fun AnnotatedText(items: List<Any?>?, text: String): AnnotatedString {
    val spans = items.orEmpty().filterIsInstance<AnnotatedString.Range<*>>().filter { it.item is SpanStyle }
    return AnnotatedString(text, spans as List<AnnotatedString.Range<SpanStyle>>)
}
