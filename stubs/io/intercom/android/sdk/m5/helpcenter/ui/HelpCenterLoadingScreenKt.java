package io.intercom.android.sdk.m5.helpcenter.ui;

/**
 * Stand-in for an internal of the Intercom SDK (support chat, not served): the member the
 * decompiled code calls does nothing here.
 */
public final class HelpCenterLoadingScreenKt {
    private HelpCenterLoadingScreenKt() {
    }

    public static kotlin.Unit c(long value, android.content.Context target) {
        return kotlin.Unit.INSTANCE;
    }
}
