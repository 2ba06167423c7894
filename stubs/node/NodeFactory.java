package node;

/** A node constructor (ComposeUiNode.Constructor) as the decompiled Java types it. */
public interface NodeFactory extends kotlin.jvm.functions.Function0 {
}
