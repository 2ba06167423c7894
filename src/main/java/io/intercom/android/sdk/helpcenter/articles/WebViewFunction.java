/*
 * Adapts IntercomArticleActivity$onCreate$1$1$3.a to a Kotlin Function1 by casting its one
 * argument to WebView and returning the result.
 */
package io.intercom.android.sdk.helpcenter.articles;

import android.webkit.WebView;

public final class WebViewFunction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object webView) {
        return IntercomArticleActivity$onCreate$1$1$3.a((WebView) webView);
    }
}
