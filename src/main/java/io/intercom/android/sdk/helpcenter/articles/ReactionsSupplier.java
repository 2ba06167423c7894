/*
 * Wraps a reaction call as a Kotlin Function0 that always forwards the same captured
 * onReactionSubmitted function: selector 0 calls ReactionsComponentKt.g, 1 calls b, and every
 * other value calls e.
 */
package io.intercom.android.sdk.helpcenter.articles;

public final class ReactionsSupplier implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $onReactionSubmitted;
    // selects which reaction lambda is run
    public final int switching_field;

    public ReactionsSupplier(int switchingField, kotlin.jvm.functions.Function0 onReactionSubmitted) {
        this.switching_field = switchingField;
        this.$onReactionSubmitted = onReactionSubmitted;
    }

    @Override
    public final Object invoke() {
        // The chosen method's return value is passed back as invoke's result.
        switch (this.switching_field) {
            case 0:
                return ReactionsComponentKt.g(this.$onReactionSubmitted);
            case 1:
                return ReactionsComponentKt.b(this.$onReactionSubmitted);
            default:
                return ReactionsComponentKt.e(this.$onReactionSubmitted);
        }
    }
}
