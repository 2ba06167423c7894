/*
 * Holds two fixed int arrays, sliderAttrs with two entries and chipAttrs with seven, filled once
 * by the static initializer when the class loads.
 */
package app.ui.attrs;

public abstract class AttrIds {
    public static final int[] sliderAttrs;
    public static final int[] chipAttrs;

    static {
        sliderAttrs = new int[]{
                2130969342,
                2130969879
        };
        chipAttrs = new int[]{
                16842931,
                2130969359,
                2130969360,
                2130969361,
                2130969410,
                2130969423,
                2130969424
        };
    }
}
