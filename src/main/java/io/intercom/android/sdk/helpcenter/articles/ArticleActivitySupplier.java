/*
 * Wraps one of seven no-argument calls on an IntercomArticleActivity as a Kotlin Function0, picked
 * by the selector. Selector 0 calls the $onCreate$1$1$2 holder, 1 to 4 call the $onCreate$1$1$3
 * holder, 5 calls i, and any other value calls j.
 */
package io.intercom.android.sdk.helpcenter.articles;

public final class ArticleActivitySupplier implements kotlin.jvm.functions.Function0 {
    // selects which activity lambda is run
    public final int switching_field;
    public final IntercomArticleActivity this$0;

    public ArticleActivitySupplier(IntercomArticleActivity intercomArticleActivity, int switchingField) {
        this.switching_field = switchingField;
        this.this$0 = intercomArticleActivity;
    }

    @Override
    public final Object invoke() {
        // The activity is the only argument in every case, and the target's return value becomes
        // invoke's result unchanged.
        switch (this.switching_field) {
            case 0:
                return IntercomArticleActivity$onCreate$1$1$2.a(this.this$0);
            case 1:
                return IntercomArticleActivity$onCreate$1$1$3.d(this.this$0);
            case 2:
                return IntercomArticleActivity$onCreate$1$1$3.c(this.this$0);
            case 3:
                return IntercomArticleActivity$onCreate$1$1$3.h(this.this$0);
            case 4:
                return IntercomArticleActivity$onCreate$1$1$3.g(this.this$0);
            case 5:
                return IntercomArticleActivity.i(this.this$0);
            default:
                return IntercomArticleActivity.j(this.this$0);
        }
    }
}
