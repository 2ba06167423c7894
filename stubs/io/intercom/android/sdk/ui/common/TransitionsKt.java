package io.intercom.android.sdk.ui.common;

/**
 * Stand-in for an internal of the Intercom SDK (support chat, not served): the member the
 * decompiled code calls does nothing here.
 */
public final class TransitionsKt {
    private TransitionsKt() {
    }

    public static kotlin.Unit a(int number, Integer id) {
        return kotlin.Unit.INSTANCE;
    }
}
