/*
 * Returns one of nine values from three ComposableSingletons$ReactionsComponentKt holders ($1, $3,
 * $5), three per holder, chosen by the selector. Nothing is captured, so every call with the same
 * selector reaches the same method.
 */
package io.intercom.android.sdk.helpcenter.articles;

public final class ComposableSingletonSupplier implements kotlin.jvm.functions.Function0 {
    // selects which singleton lambda is returned
    public final int switching_field;

    public ComposableSingletonSupplier(int switchingField) {
        this.switching_field = switchingField;
    }

    @Override
    public final Object invoke() {
        // Within a holder the order is not alphabetical: selector 0 maps to $1.b and 1 maps to
        // $1.a. Any value of 8 or more, or below 0, reaches $5.a.
        switch (this.switching_field) {
            case 0:
                return ComposableSingletons$ReactionsComponentKt$1.b();
            case 1:
                return ComposableSingletons$ReactionsComponentKt$1.a();
            case 2:
                return ComposableSingletons$ReactionsComponentKt$1.c();
            case 3:
                return ComposableSingletons$ReactionsComponentKt$3.a();
            case 4:
                return ComposableSingletons$ReactionsComponentKt$3.b();
            case 5:
                return ComposableSingletons$ReactionsComponentKt$3.c();
            case 6:
                return ComposableSingletons$ReactionsComponentKt$5.c();
            case 7:
                return ComposableSingletons$ReactionsComponentKt$5.b();
            default:
                return ComposableSingletons$ReactionsComponentKt$5.a();
        }
    }
}
