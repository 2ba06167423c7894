package io.intercom.android.sdk.survey.block;

/**
 * Stand-in for an internal of the Intercom SDK (support chat, not served): the member the
 * decompiled code calls does nothing here.
 */
public final class TextBlockKt {
    private TextBlockKt() {
    }

    public static kotlin.Unit g(long value, androidx.compose.ui.graphics.drawscope.DrawScope target) {
        return kotlin.Unit.INSTANCE;
    }
}
