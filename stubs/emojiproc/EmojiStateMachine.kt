// Stand-in (made-up name): emoji2's processing state machine as MultiTypeHolder.processEmojiSequence
// drives it (state 2 = inside a sequence).
package emojiproc

import emoji.EmojiNode

class EmojiStateMachine(private val rootNode: EmojiNode) {
    @JvmField var state: Int = 1
    @JvmField var currentNode: EmojiNode? = rootNode
    @JvmField var flushNode: EmojiNode? = null
    @JvmField var count: Int = 0
    @JvmField var lastCodepoint: Int = 0

    fun reset() {
        state = 1
        currentNode = rootNode
        count = 0
    }

    /** A single code point flushes only when it asks for emoji presentation (U+FE0F). */
    fun isInFlushableState(): Boolean = lastCodepoint == 0xFE0F
}
