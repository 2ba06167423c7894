/*
 * Draws a g2.f_2 in one of two ways, picked by kind, and only when R accepts the mask; otherwise U
 * is called. Kind 0 turns the source into a painter with g2.b_2.d and passes it to u0.y0.a in the
 * secondary text colour, with iconPadding from AppDimensions passed through y.k2_2.l; any other
 * kind hands the source straight to u0.y0.b.
 */
package app.exercise.ui;

import app.theme.AppDimensions;

import de.pelnomex.tim.mfc.R;

import kotlin.Unit;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final g2.f_2 source;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        f1.o_2 composer = (f1.o_2) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0: {
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(intValue & 1, (intValue & 0x3) != 2)) {
                    g2.j0_2 painter = g2.b_2.d(this.source, composerImpl);
                    // Colour and padding are read again on each draw from the resources and
                    // AppDimensions.current, so they follow whatever those return at that time.
                    long color = com.google.android.gms.internal.measurement.b4_2.i(composerImpl, R.color.textColorSecondary);
                    float padding = AppDimensions.current(composerImpl).iconPadding;
                    u0.y0.a(painter, null, y.k2_2.l(t1.o_2.x, padding), color, composerImpl, 56, 0);
                }
                else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                f1.t_2 composerImpl = (f1.t_2) composer;
                if (composerImpl.R(intValue & 1, (intValue & 0x3) != 2)) {
                    u0.y0.b(this.source, null, null, 0L, composerImpl, 48, 12);
                }
                else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public TextLambda(g2.f_2 textSource, int i) {
        this.kind = i;
        this.source = textSource;
    }
}
