/*
 * Several composable bodies share one Function2 type, selected by mode. Mode 0 lays out the Health
 * Connect card and mode 2 draws a discard action button. Modes 1 and 3 and the default call
 * another composable again with the two stored callbacks. onAction and onDismiss are the only
 * state kept. Each invocation casts the first argument to a composer, and modes 0 and 2 also unbox
 * the second as the changed bits. Modes 0 and 2 return Unit inside their case; the other modes
 * break and return Unit at the end.
 */
package healthconnect2;

import app.exercise.ui.TrainingDialogs;
import app.exercise.ui.TrainingScreenKt;
import app.training.ui.SequenceAction;
import app.ui.composables.ComponentsKt;

import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.j4_2;

import de.pelnomex.tim.mfc.R;

import app.ui.theme.a1_2;

import f1.t1_2;
import f1.t_2;
import f1.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui.actions.e1_2;
import app.ui.actions.h4_2;
import app.ui.actions.v_2;
import app.ui.actions.w_2;
import app.ui.actions.x0;
import app.ui.actions.y0;

import ui.animation.ThemeAccessor;

import y.f2_2;
import y.g2_2;
import y.k2_2;
import y.n1_2;
import y.x_2;
import y.y_2;

// Composable lambdas of the Health Connect card; mode selects the body
public final class HealthConnectScreenContent implements Function2 {

    public final int mode;
    public final Function0 onAction;
    public final Function0 onDismiss;


    public HealthConnectScreenContent(Function0 onAction, Function0 onDismiss, int mode) {
        super();
        this.mode= mode;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    /**
     * The flags argument is dropped, so this constructor builds the same object as the
     * three-argument one.
     */
    public HealthConnectScreenContent(Function0 onAction, Function0 onDismiss, int flags, int mode) {
        this.mode = mode;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.mode) {

        case 0: {
            f1.o_2 comp = (f1.o_2) composer;
            int changedS = (Integer) changed;
            // changedInt is false only when the low two bits of changed equal 2; for example,
            // changed 6 gives 6 & 3 = 2. recomposer.R receives that flag together with bit 0 and
            // chooses between drawing the card and the U() branch.
            boolean changedInt = (changedS & 3) != 2;
            t_2 recomposer = (t_2) comp;

            if (recomposer.R(changedS & 1, changedInt)) {
                float cardPadding = ThemeAccessor.get(recomposer).spacingMedium;
                t1.o_2 modifier = t1.o_2.x;
                // Only the column is padded by the theme's spacingMedium; the bare modifier
                // t1.o_2.x is kept for the row and the message below.
                Modifier cardModifier = y.f_2.B(modifier, cardPadding);

                // Card column node
                y_2 cardMeasurePolicy = x_2.a(y.k.c, t1.c_2.J, recomposer, 0);
                int cardKey = Long.hashCode(recomposer.T);
                t1_2 cardLocals = recomposer.m();
                Modifier columnModifier = t1.a_2.c(recomposer, cardModifier);
                // nodeFactory and the four setters read around here are reused unchanged for the
                // header row, so they must be fetched before the row is emitted.
                t2.f_2 nodeFactory = t2.g_2.b;
                recomposer.e0();
                if (recomposer.S) {
                    recomposer.l(nodeFactory);
                } else {
                    recomposer.o0();
                }
                t2.e_2 setMeasurePolicy = t2.g_2.f;
                // The setters run in the order measure policy, locals, key, init, modifier, and
                // the row below repeats the same order.
                u_2.F(recomposer, cardMeasurePolicy, setMeasurePolicy);
                t2.e_2 setLocals = t2.g_2.e;
                u_2.F(recomposer, cardLocals, setLocals);
                Integer cardKeyValue = cardKey;
                t2.e_2 setKey = t2.g_2.g;
                u_2.x(recomposer, cardKeyValue, setKey);
                t2.d_2 setInit = t2.g_2.h;
                u_2.B(recomposer, setInit);
                t2.e_2 setModifier = t2.g_2.d;
                u_2.F(recomposer, columnModifier, setModifier);

                // Header row: logo, title and close button
                t1.i_2 verticalAlignment = t1.c_2.H;
                // The row is emitted the same way as the column, with its own measure policy, key
                // and locals but with the unpadded modifier.
                g2_2 rowMeasurePolicy = f2_2.a(y.k.a, verticalAlignment, recomposer, 48);
                int rowKey = Long.hashCode(recomposer.T);
                t1_2 rowLocals = recomposer.m();
                Modifier rowModifier = t1.a_2.c(recomposer, modifier);
                recomposer.e0();
                if (recomposer.S) {
                    recomposer.l(nodeFactory);
                } else {
                    recomposer.o0();
                }
                u_2.F(recomposer, rowMeasurePolicy, setMeasurePolicy);
                u_2.F(recomposer, rowLocals, setLocals);
                s1.b_2.q(rowKey, recomposer, setKey, recomposer, setInit);
                u_2.F(recomposer, rowModifier, setModifier);
                // The children go in order: logo, small spacer, title, close control, so the title
                // sits between the logo and the close button.
                y0.a(d4_2.L(R.drawable.health_connect_logo_white, recomposer, 6), null, k2_2.l(modifier, 24), e1_2.b(recomposer).e(),
                        recomposer, 440, 0);
                ComponentsKt.HorizontalSpacer(ThemeAccessor.get(recomposer).spacingSmall, recomposer, 0);
                String title = j4_2.U(recomposer, R.string.health_connect_card_title);
                a1_2 titleStyle = e1_2.d(recomposer).d;
                // The weight is the constant 1.0F, which passes this greater-than-zero check, so
                // the message is not raised.
                if (!(1.0F > 0.0)) {
                    z.a_2.a("invalid weight; must be greater than zero");
                }
                h4_2.b(title, new n1_2(true, 1.0F), 0L, 0L, null, 0L, null, new p3.k(5), 0L, 0, false, 0, 0, null,
                        titleStyle, recomposer, 0, 0, 65020);
                Modifier closeModifier = k2_2.l(modifier, 32);
                n1.e_2 closeIcon = HealthConnectComposables.closeIconContent;
                // The close control calls onDismiss; onAction is wired only to the button further
                // down.
                x0.a(this.onDismiss, closeModifier, false, closeIcon, recomposer, 24624, 12);
                // This first q(true) follows the header row's children and the second follows the
                // column's, so new content for either level must be placed before its matching
                // call.
                recomposer.q(true);

                // Message and action button
                String message = j4_2.U(recomposer, R.string.health_connect_card_message);
                a1_2 messageStyle = e1_2.d(recomposer).j;
                // spacingSmall is passed as the only nonzero padding value, in the second of the
                // four positions; the other three stay 0.
                h4_2.b(message, y.f_2.F(modifier, 0.0F, ThemeAccessor.get(recomposer).spacingSmall, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, messageStyle, recomposer, 0, 0, 65532);
                ComponentsKt.VerticalSpacer(ThemeAccessor.get(recomposer).spacingSmall, recomposer, 0);
                n1.e_2 buttonContent = HealthConnectComposables.openButtonContent;
                // The button calls onAction and draws HealthConnectComposables.openButtonContent
                // as its content.
                u0.x_2.a(this.onAction, null, false, null, null, null, null, null, buttonContent, recomposer, 805306368, 510);
                recomposer.q(true);
            } else {
                recomposer.U();
            }
            return Unit.INSTANCE;
        }

        case 2: {
            f1.o_2 composer1 = (f1.o_2) composer;
            int changedS = (Integer) changed;
            boolean changedInt = (changedS & 3) != 2;
            t_2 composer2 = (t_2) composer1;

            if (composer2.R(changedS & 1, changedInt)) {
                // Mode 2 shows the discard label with the ic_delete icon, coloured by the value
                // read through w_2.a.
                String resolve = j4_2.U(composer2, R.string.workout_options_discard);
                long contentColor = ((v_2) composer2.k(w_2.a)).b();

                boolean shouldAct = composer2.g(onAction);
                boolean boolResult = shouldAct | composer2.g(onDismiss);
                // boolResult is true if g() returns true for either callback. In that case, or
                // when O() returns the sentinel f1.n_2.a, a new SequenceAction(onAction,
                // onDismiss, 2) is built and stored with l0. Otherwise the stored object is
                // reused, so the button keeps the same action object across recompositions.
                Object actionLambdaRem = composer2.O();

                if (boolResult || actionLambdaRem == f1.n_2.a) {
                    actionLambdaRem = new SequenceAction(onAction, onDismiss, 2);
                    composer2.l0(actionLambdaRem);
                }

                TrainingScreenKt.ActionButton(R.drawable.ic_delete, resolve, contentColor, false, (Function0) actionLambdaRem, composer2, 6, 8);
            } else {
                composer2.U();
            }

            return Unit.INSTANCE;
        }

        case 1: {
            f1.o_2 composer2 = (f1.o_2) composer;
            // Modes 1 and 3 and the default pass the stored callbacks straight through and ignore
            // the changed argument; mode 3 uses u_2.I(49) where the others use u_2.I(1).
            int flags = u_2.I(1);

            HealthConnectComposables.screenContent(onAction, onDismiss, composer2, flags);
            break;
        }

        case 3: {
            f1.o_2 composer2 = (f1.o_2) composer;
            int flags = u_2.I(49);

            TrainingDialogs.showDiscardDialog(this.onAction, this.onDismiss, composer2, flags);
            break;
        }

        default: {
            f1.o_2 comp = (f1.o_2) composer;
            int flags = u_2.I(1);
            d4_2.c(onAction, onDismiss, comp, flags);
            break;
        }
        }

        // Reached only from modes 1 and 3 and the default, after their break.
        return Unit.INSTANCE;
    }
}
