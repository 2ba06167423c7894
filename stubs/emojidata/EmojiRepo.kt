// Stand-in (made-up name): emoji2's metadata repository (the root of the code point tree).
package emojidata

import emoji.EmojiNode

class EmojiRepo(@JvmField val rootNode: EmojiNode = EmojiNode())
