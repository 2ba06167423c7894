// Stand-in for Compose ui's DelegatableNode under a made-up name (a marker for the decompiled Java
// node app.ui3.ScrollLayoutNode).
package t2;

public interface i_2 {
}
