/*
 * Bundles three callbacks in one Function1 selected by variant. Variant 0 builds a ShapeProvider
 * from its argument and the captured callbacks. Variant 1 takes a Throwable, records the x field
 * of a t_2 into the c field of first, and, when flag is set and second is non-null, ends the async
 * trace section named by second. Any other variant draws second with style third on the node's
 * canvas, only while first returns true, and mirrored when flag is set.
 */
package app.ui3;

import android.os.Build;
import android.os.Trace;
import com.google.android.gms.internal.measurement.j4_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import mb.j_2;
import mb.u_2;
import nb.c0_2;
import nb.t_2;

public final class MultiAction implements Function1 {
    public final Object first, second, third;
    public final int variant;

    public final boolean flag;

    public MultiAction(int variant, Object first, Object second, Object third, boolean flag) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Always selects variant 0, so these four values are read back as the ShapeProvider inputs.
     */
    public MultiAction(boolean showPressAnimation, Function0 onLongPress, Function0 onTrainingDayEdit, Function1 onReorderItem) {
        this.variant = 0;
        this.flag = showPressAnimation;
        this.first = onLongPress;
        this.second = onTrainingDayEdit;
        this.third = onReorderItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        boolean enabled;
        switch (variant) {
            case 0:
                Function0 onLongPress = (Function0) this.first;
                Function0 onTrainingDayEdit = (Function0) this.second;
                Function1 onReorderItem = (Function1) this.third;
                enabled = flag;
                ShapeInput input = (ShapeInput) obj;
                return new ShapeProvider(enabled, onLongPress, onTrainingDayEdit, input, onReorderItem);
            case 1:
                Throwable throwable = (Throwable) obj;
                if (throwable instanceof t_2) {
                    ((u_2) first).c.compareAndSet(-256, ((t_2) throwable).x);
                }
                // Tracing is skipped when flag is false or second is null. The section is
                // identified by the hash code of third's a field.
                if (flag && (String) second != null) {
                    j_2 tracer = ((c0_2) third).e.m;
                    int hashCode = ((c0_2) third).a.hashCode();
                    tracer.getClass();
                    // From API 29 the call goes through ab.a_2.b.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ab.a_2.b(hashCode, j4_2.X((String) second));
                    } else {
                        // Older platforms reach the trace method through reflection
                        String sectionName = j4_2.X((String) second);
                        try {
                            // The Method is looked up once and cached in j4_2.e for later calls.
                            if (j4_2.e == null) {
                                j4_2.e = Trace.class.getMethod("asyncTraceEnd", Long.TYPE, String.class, Integer.TYPE);
                            }
                            // The receiver is null because asyncTraceEnd is static. The arguments
                            // follow its (long, String, int) signature, with j4_2.b as the long.
                            j4_2.e.invoke(null, j4_2.b, sectionName, Integer.valueOf(hashCode));
                        } catch (Exception e) {
                            // Any failure of the lookup or the call is passed to j4_2.A with the
                            // method name and is not rethrown, so the Throwable handling still
                            // returns Unit.
                            j4_2.A(e, "asyncTraceEnd");
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Function0 isVisible = (Function0) this.first;
                a2.g_2 drawItem = (a2.g_2) this.second;
                a2.o_2 drawStyle = (a2.o_2) this.third;
                enabled = flag;
                t2.j0_2 node = (t2.j0_2) ((c2.c_2) obj);
                node.a();
                c2.b_2 canvas = node.x;
                // Nothing is drawn while isVisible returns false.
                if (((Boolean) isVisible.invoke()).booleanValue()) {
                    if (enabled) {
                        // Mirrored horizontally around the pivot
                        long pivot = canvas.r0();
                        a4.c_2 drawContext = canvas.y;
                        // The previous state is captured before the transform and handed back to
                        // ka.b_2.A in the finally block, so the mirror does not carry into later
                        // drawing even if canvas.f throws.
                        long previous = drawContext.s();
                        drawContext.p().g();
                        try {
                            ((vk.c_2) drawContext.y).E(-1.0f, 1.0f, pivot);
                            canvas.f(drawItem, drawStyle);
                        } finally {
                            ka.b_2.A(drawContext, previous);
                        }
                    } else {
                        canvas.f(drawItem, drawStyle);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
