// The entries of an emoji font's metadata and its code point lookup tree (emoji2's MetadataRepo
// pieces) under the made-up names of onboarding2.TaskHolder kind 21 (the metadata repository keeps
// the metadata list in data0); emoji.MetadataList (stubs) reads the tables.
package emoji

/** Entry [index] of a repository's emoji list (the repository keeps the list in data0). */
class EmojiEntry(private val repository: app.onboarding2.TaskHolder, private val index: Int) {
    fun getItem(): MetadataList = (repository.data0 as MetadataList).tableAt(6, index)

    /** The entry's code point at [i] (field 16 of its table). */
    fun codepointAt(i: Int): Int = getItem().intAt(16, i)
}

/** A node of the code point tree: children by code point, and the emoji that ends here. */
class MetadataNode(capacity: Int) {
    private val children = HashMap<Int, MetadataNode>(capacity)
    @JvmField var data: EmojiEntry? = null

    fun get(codepoint: Int): MetadataNode? = children[codepoint]

    /** Adds [entry] under its code points [start] to [end]. */
    fun put(entry: EmojiEntry, start: Int, end: Int) {
        val child = children.getOrPut(entry.codepointAt(start)) { MetadataNode(1) }
        if (end > start) child.put(entry, start + 1, end) else child.data = entry
    }
}
