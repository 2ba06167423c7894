// Helpers for the Compose text classes whose saved forms the decompiled savers restore
// (AnnotatedString and its ranges, SpanStyle).
package app.ui.theme

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** An AnnotatedString from its text and restored style ranges (the span styles among [items]). */
@Suppress("UNCHECKED_CAST")
fun AnnotatedText(items: List<Any?>?, text: String): AnnotatedString {
    val spans = items.orEmpty().filterIsInstance<AnnotatedString.Range<*>>().filter { it.item is SpanStyle }
    return AnnotatedString(text, spans as List<AnnotatedString.Range<SpanStyle>>)
}

/** A saver's restore step as a function value (the form the decompiled restore lambdas call). */
class SavedRestore(val restore: (Any) -> Any?)

/**
 * Compose's text savers (SaversKt) under the names LambdaDispatcher kinds 27 and 28 read; the first
 * commit's ValueResolver holds them under other field names.
 */
object TextSavers {
    /** SpanStyleSaver. */
    val styleSaver = SavedRestore { ComposeTextSavers.spanStyle().restore(it) }

    /**
     * The saved annotation ranges of an AnnotatedString (Compose keeps their saver private): restored
     * through AnnotatedStringSaver on a blank text that spans them; its span-style ranges are the result.
     */
    val listSaver = SavedRestore { saved ->
        val end = (saved as List<*>).maxOfOrNull { (it as List<*>)[3] as Int } ?: 0
        (ComposeTextSavers.annotatedString().restore(listOf(" ".repeat(end), saved)) as AnnotatedString?)?.spanStyles
    }
}
