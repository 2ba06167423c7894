/*
 * Binds an int key to a numbered composable so that a two-argument composable callback, given a
 * composer and an int flag word, can draw it later. Most cases cast the arguments and pass the
 * key, composer and flags to a single function in the pulsating-box, preview or
 * attribute-collector files. Case 21 instead draws text inline using the theme's paddings, and the
 * default runs CoachTabContent.bulletRow.
 */
package io.intercom.android.sdk.ui.component;

import app.coach.CoachTabContent;

import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.play_billing.v1_2;

import f1.o_2;
import f1.t_2;
import f1.u_2;

import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewTopBarKt;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.Unit;

import ui.animation.ThemeAccessor;

import app.ui.actions.h4_2;

import y.f_2;

import kotlin.jvm.functions.Function2;

// Composable content that takes an int key; switchId picks which composable runs.
public final class ComponentContentLambda implements Function2 {
    /**
     * Passed unchanged to every branch; case 21 turns it into the displayed text through j4_2.U.
     */
    public final int key;
    public final int switchId;

    /**
     * The byte argument is never read. It keeps this signature distinct from the two-int
     * constructor below, which would otherwise clash with it.
     */
    public ComponentContentLambda(byte b, int key, int switchId) {
        this.switchId = switchId;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 20 return the called composable's own result. Case 21 breaks out to the
        // shared return after the switch, and the default returns Unit.INSTANCE itself.
        switch (switchId) {
            case 0: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Each numbered case casts obj to o_2 and unboxes obj2, so a null flag argument
                // throws NullPointerException before the composable is reached.
                return PulsatingBoxKt.b(key, composer, intValue);
            }
            case 1: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return PreviewRootScreenKt.f(key, composer, intValue);
            }
            case 2: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return PreviewTopBarKt.c(key, composer, intValue);
            }
            case 3: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Cases 3 to 6 all use AttributeCollectorCardKt with the same key and differ only
                // in which function runs.
                return AttributeCollectorCardKt.a(key, composer, intValue);
            }
            case 4: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return AttributeCollectorCardKt.f(key, composer, intValue);
            }
            case 5: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return AttributeCollectorCardKt.b(key, composer, intValue);
            }
            case 6: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return AttributeCollectorCardKt.d(key, composer, intValue);
            }
            case 7: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Cases 7 to 10 go to BooleanAttributeCollectorKt, 11 to 14 go to
                // ListAttributeCollectorKt, and 15 to 20 go to TextAttributeCollectorKt, each
                // passing the caller's flags through unchanged.
                return BooleanAttributeCollectorKt.b(key, composer, intValue);
            }
            case 8: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return BooleanAttributeCollectorKt.h(key, composer, intValue);
            }
            case 9: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return BooleanAttributeCollectorKt.j(key, composer, intValue);
            }
            case 10: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return BooleanAttributeCollectorKt.c(key, composer, intValue);
            }
            case 11: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return ListAttributeCollectorKt.f(key, composer, intValue);
            }
            case 12: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return ListAttributeCollectorKt.g(key, composer, intValue);
            }
            case 13: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return ListAttributeCollectorKt.h(key, composer, intValue);
            }
            case 14: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return ListAttributeCollectorKt.b(key, composer, intValue);
            }
            case 15: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.l(key, composer, intValue);
            }
            case 16: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.a(key, composer, intValue);
            }
            case 17: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.g(key, composer, intValue);
            }
            case 18: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.j(key, composer, intValue);
            }
            case 19: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.h(key, composer, intValue);
            }
            case 20: {
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                return TextAttributeCollectorKt.m(key, composer, intValue);
            }
            case 21: {
                // The composer is cast on to t_2 because R and U are called on it, so a composer
                // that is not a t_2 throws ClassCastException here.
                t_2 composerImpl = (t_2) ((o_2) obj);
                // Only the low two bits of the flags matter below. Flags 2 give R(0, false), flags
                // 3 give R(1, true), and flags 0 give R(0, true).
                int intValue = ((Integer) obj2).intValue();
                // Draws the text for the string resource "key" unless the composition can be skipped.
                if (composerImpl.R(intValue & 1, (intValue & 3) != 2)) {
                    String text = j4_2.U(composerImpl, key);
                    // t is passed as the fourth argument to h4_2.b; the other colour, style and
                    // count slots get zero, null or false.
                    long t = v1_2.t(24);
                    // Both paddings come from separate ThemeAccessor.current reads on the same
                    // composer and go to f_2.C, horizontal first, together with t1.o_2.x.
                    float f = ThemeAccessor.current(composerImpl).verticalPadding;
                    // The literals 3072, 0 and 131060 are passed as given after the composer. Only
                    // the text, the padded modifier and t vary here.
                    h4_2.b(text, f_2.C(ThemeAccessor.current(composerImpl).horizontalPadding, f, t1.o_2.x), 0L, t, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131060);
                    // The break here and in the skip branch lets both paths share the Unit.INSTANCE
                    // return below the switch.
                    break;
                } else {
                    composerImpl.U();
                    break;
                }
            }
            default: {
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // The caller's flags are unboxed but discarded, so a null or non-Integer argument
                // still throws. bulletRow receives u_2.I(1) instead of those flags.
                int changed = u_2.I(1);
                CoachTabContent.bulletRow(key, composer, changed);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public ComponentContentLambda(int key, int switchId) {
        // The switchId argument is ignored and 22 is stored. No case matches 22, so objects built
        // this way always take the default branch and call CoachTabContent.bulletRow with the key.
        this.switchId = 22;
        this.key = key;
    }
}
