// Stand-in (made-up name): a node of emoji2's code point tree: children by code point, data when an
// emoji sequence ends here (Java, so the processor's null checks read it as it is).
package emoji;

import android.util.SparseArray;

public class EmojiNode {
    public SparseArray<EmojiNode> children;
    public EmojiMetadata data;
}
