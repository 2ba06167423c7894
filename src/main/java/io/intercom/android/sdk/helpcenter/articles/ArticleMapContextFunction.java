/*
 * Adapts a four-argument article call to a one-argument Kotlin Function1: the id, activity and map
 * fixed at construction are joined with the Context passed to invoke.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.content.Context;

import java.util.Map;

public final class ArticleMapContextFunction implements kotlin.jvm.functions.Function1 {
    public final String $articleId;
    /**
     * Typed as Object, but the constructor only ever sets it from a Map, so the cast in invoke
     * holds.
     */
    public final Object $articleMap;
    public final IntercomArticleActivity this$0;

    public ArticleMapContextFunction(String articleId, IntercomArticleActivity intercomArticleActivity, Map articleMap) {
        this.$articleId = articleId;
        this.this$0 = intercomArticleActivity;
        this.$articleMap = articleMap;
    }

    @Override
    public final Object invoke(Object context) {
        // The argument must be a Context or the cast throws.
        return IntercomArticleActivity$onCreate$1$1$3.b(this.$articleId, this.this$0, (Map) this.$articleMap, (Context) context);
    }
}
