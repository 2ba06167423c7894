/*
 * Captures the arguments for one ComposerLayout.render call so it can run later as a composable
 * function. Each invoke casts the first argument to the composer and requires the second to be a
 * non-null Integer.
 */
package app.ui3;

public final class ComposerLambda2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function2 footer;
    public final a2.z0 textStyle;
    public final long value1;
    public final long value2;
    public final long value3;
    public final long value4;
    public final n1.e_2 block;
    public final int flags;

    public ComposerLambda2(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, a2.z0 textStyleHolder, long j, long j2, long j3, long j4, n1.e_2 block, int i) {
        this.modifier = modifier;
        this.content = function2;
        this.footer = function22;
        this.textStyle = textStyleHolder;
        this.value1 = j;
        this.value2 = j2;
        this.value3 = j3;
        this.value4 = j4;
        this.block = block;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.o_2 composer = (f1.o_2) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is ignored. The flags come from the captured value with bit 1
        // forced on. The four long values are passed in the order they were captured.
        int iI = f1.u_2.I(this.flags | 1);
        ComposerLayout.render(this.modifier, this.content, this.footer, this.textStyle, this.value1, this.value2, this.value3, this.value4, this.block, composer, iI);
        return kotlin.Unit.INSTANCE;
    }
}
