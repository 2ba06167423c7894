package io.intercom.android.sdk.m5.components.avatar;

/**
 * Stand-in for an internal of the Intercom SDK (support chat, not served): the member the
 * decompiled code calls does nothing here.
 */
public final class AvatarIconKt {
    private AvatarIconKt() {
    }

    public static kotlin.Unit h(long value, androidx.compose.ui.graphics.drawscope.DrawScope target) {
        return kotlin.Unit.INSTANCE;
    }
}
