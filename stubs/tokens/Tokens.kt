// Stand-ins (made-up names): splits a text into tokens (a source and its iterator over words).
package tokens

import app.food.HttpStatusLine

interface TokenSource {
    fun tokenIterator(task: HttpStatusLine, token: CharSequence): Iterator<*>
}

/** Iterates the whitespace-separated words of [text] from [start]. */
class TokenIterator(private val source: Any, private val task: HttpStatusLine, text: CharSequence, start: Int) : Iterator<String> {
    private val words = text.subSequence(start, text.length).split(Regex("\\s+")).filter { it.isNotEmpty() }.iterator()

    override fun hasNext(): Boolean = words.hasNext()
    override fun next(): String = words.next()
}
