/*
 * Packs two unrelated two-argument callbacks into one Function2, chosen by kind. Kind 0 is a
 * composable body that renders the text held in the payload, using the theme's content padding.
 * Any other kind reads its arguments as a size and a layout direction and returns an aligned
 * offset. The parameter names $composer and $changed only fit kind 0; for other kinds they carry
 * the size and the layout direction.
 */
package app.quest2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.animation.ThemeAccessor;

public final class ComposeLambdaAction implements Function2 {

    public final int kind;
    public final Object payload;

    public ComposeLambdaAction(int kind0, Object payload0) {
        this.kind = kind0;
        this.payload = payload0;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0: {
                e3.h_2 annotated = (e3.h_2) payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
                int intValue = ((Integer) $changed).intValue();
                // Only the low two bits of $changed matter here. For example, $changed of 2 makes
                // b false and i 0, while 3 makes b true and i 1.
                boolean b = (intValue & 3) != 2;
                int i = intValue & 1;
                f1.t_2 $composer2 = (f1.t_2) composer;
                if ($composer2.R(i, b)) {
                    int companionKey = e3.h_2.B;
                    e3.h_2 text = e3.t_2.h(annotated.y);
                    float padding = ThemeAccessor.current($composer2).contentPadding;
                    u0.h4_2.c(text, y.f_2.B(t1.o_2.x, padding), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null,
                            $composer2, 0, 262140);
                } else {
                    $composer2.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Aligns content of the given size and wraps the resulting offset
                t1.e_2 alignment = (t1.e_2) payload;
                r3.l_2 size = (r3.l_2) $composer;
                androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) $changed;
                long offset = alignment.a(0L, size.a, layoutDirection);
                return new r3.j_2(offset);
            }
        }
    }
}
