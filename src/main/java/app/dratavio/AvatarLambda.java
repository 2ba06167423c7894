/*
 * Holds the arguments of one of two UI calls and replays that call when invoked as a Function2
 * with a (composer, int) pair. The constructor that ran fixes kind, and kind picks the branch in
 * invoke. The other fields are generic slots whose meaning depends on kind, so each constructor
 * and its invoke branch must agree on which slot holds which argument.
 */
package app.dratavio;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;

public final class AvatarLambda implements kotlin.jvm.functions.Function2 {
    public final int      kind;
    public final String   title;
    public final Object   owner;
    public final Object   payload;
    public final long     startValue;
    public final long     endValue;
    public final int      flags;
    public final int      changed;

    /** kind 0: (title, onClick, text, startValue, endValue, flags, changed) → showClickableText */
    public AvatarLambda(String title, kotlin.jvm.functions.Function0 onClick, a2.y_2 text, long startValue, long endValue,
                        int flags, int changed) {
        this.kind = 0;
        this.title = title;
        this.owner = onClick;
        this.payload = text;
        this.startValue = startValue;
        this.endValue = endValue;
        this.flags = flags;
        this.changed = changed;
    }

    /** kind 1: (Modifier, fontWeight, primary, secondary, name, flags, changed) → AvatarIconKt.c */
    public AvatarLambda(androidx.compose.ui.Modifier modifier, String fontWeight, long primary, long secondary,
                        String name, int flags, int changed) {
        this.kind = 1;
        this.owner = modifier;
        this.title = fontWeight;
        this.startValue = primary;
        this.endValue = secondary;
        this.payload = name;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Any kind other than 0 takes the default branch, and that is where kind-1 objects go.
        switch (kind) {
            case 0 -> {
                // The int in o2 never reaches showClickableText, but o2 must still be a non-null
                // Number or the next line throws.
                f1.o_2 composer = (f1.o_2) o1;
                ((Number) o2).intValue();
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) owner;
                a2.y_2 text = (a2.y_2) payload;
                DrataVioComposables.showClickableText(title, onClick, text, startValue, endValue, composer,
                        f1.u_2.I(flags | 1), changed);
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                f1.o_2 composer = (f1.o_2) o1;
                int intValue = ((Number) o2).intValue();
                androidx.compose.ui.Modifier owner = (androidx.compose.ui.Modifier) this.owner;
                String fontWeight = (String) this.payload;
                // Slots go out as stored: title holds the kind-1 constructor's second argument and
                // payload its fifth, so AvatarIconKt.c receives them second and fifth, with o2's
                // int unchanged as the last argument.
                return AvatarIconKt.c(owner, title, startValue, endValue, fontWeight, flags, changed, composer, intValue);
            }
        }
    }
}
