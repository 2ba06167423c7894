package app.insets;

/**
 * Stand-in for the inset settings of material's BottomSheetBehavior that its insets listener
 * reads and writes (the decompiled listener names them by obfuscated fields, private in the real
 * class): o padding-bottom-by-insets, p/q padding left/right, s/t/u margins left/right/top, w the
 * top inset, v the bottom inset, m the gesture inset; Q() updates the peek height.
 */
public class BottomSheetInsets<V> {
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int w;
    public int v;
    public int m;

    public void Q() {
        // the real behavior re-measures its peek height here; this stand-in has no sheet to measure
    }
}
