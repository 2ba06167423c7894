/*
 * Captures all the arguments for one ComposerContent.render call, so that render can run later as
 * a composable function of a composer and an Integer. Each invoke re-renders with the same
 * captured values. The only per-call inputs are the composer and the flags derived from the
 * captured value.
 */
package app.ui3;

public final class ComposerLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the TextFieldValue passed as itemSource, which becomes render's first argument.
     */
    public final androidx.compose.ui.text.input.TextFieldValue items;
    public final kotlin.jvm.functions.Function1 itemContent;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final e3.a1_2 textStyle;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function2 trailing;
    public final boolean reverse;
    public final j3.h0_2 scrollState;
    public final i0.w0 dispatchTarget;
    public final i0.v0 dispatchSource;
    public final boolean selected;
    public final int width;
    public final int height;
    public final a2.z0 textStyleHolder;
    public final LazyState lazyState;
    public final int flags;

    /**
     * The boolean parameters z, z2 and z3 map to enabled, reverse and selected. The int parameters
     * i, i2 and i3 map to width, height and flags. This order must match the argument order in
     * invoke.
     */
    public ComposerLambda(androidx.compose.ui.text.input.TextFieldValue itemSource, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, boolean z, e3.a1_2 style, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, boolean z2, j3.h0_2 scrollStateHolder, i0.w0 dispatchTarget, i0.v0 dispatchSource, boolean z3, int i, int i2, a2.z0 textStyleHolder, LazyState state, int i3) {
        this.items = itemSource;
        this.itemContent = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.textStyle = style;
        this.header = function2;
        this.footer = function22;
        this.trailing = function23;
        this.reverse = z2;
        this.scrollState = scrollStateHolder;
        this.dispatchTarget = dispatchTarget;
        this.dispatchSource = dispatchSource;
        this.selected = z3;
        this.width = i;
        this.height = i2;
        this.textStyleHolder = textStyleHolder;
        this.lazyState = state;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be a non-null Integer; the flags passed to render
        // come from the captured value with its lowest bit set, processed by f1.u_2.I.
        int iI = f1.u_2.I(this.flags | 1);
        ComposerContent.render(this.items, this.itemContent, this.modifier, this.enabled, this.textStyle, this.header, this.footer, this.trailing, this.reverse, this.scrollState, this.dispatchTarget, this.dispatchSource, this.selected, this.width, this.height, this.textStyleHolder, this.lazyState, composer, iI);
        return kotlin.Unit.INSTANCE;
    }
}
