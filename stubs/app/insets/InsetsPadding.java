package app.insets;

/** Stand-in for material's ViewUtils.RelativePadding (made-up name): a view's padding when first laid out. */
public final class InsetsPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InsetsPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
