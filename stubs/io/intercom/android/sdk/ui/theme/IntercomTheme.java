// Stand-in: the Intercom SDK's Compose theme (not served): a light theme whose colours are packed
// Compose colour values (sRGB, as androidx.compose.ui.graphics.Color holds them).
package io.intercom.android.sdk.ui.theme;

import androidx.compose.runtime.Composer;

public final class IntercomTheme {
    public static final IntercomTheme INSTANCE = new IntercomTheme();

    private IntercomTheme() {
    }

    static long color(int argb) {
        return ((long) argb & 0xffffffffL) << 32;
    }

    /**
     * Gives the fixed light palette whatever composer and changed are, unlike the SDK's theme,
     * which takes its colours from the composition it runs in.
     */
    public Colors getColors(Composer composer, int changed) {
        return Colors.LIGHT;
    }

    public static final class Colors {
        static final Colors LIGHT = new Colors(new TextColors(color(0xFF1A1A1A), color(0xFF737376)), new BaseColors(color(0xFFFFFFFF)));
        private final TextColors text;
        private final BaseColors base;

        Colors(TextColors text, BaseColors base) {
            this.text = text;
            this.base = base;
        }

        public TextColors getText() {
            return text;
        }

        public BaseColors getBase() {
            return base;
        }
    }

    public static final class TextColors {
        private final long defaultColor;
        private final long muted;

        TextColors(long defaultColor, long muted) {
            this.defaultColor = defaultColor;
            this.muted = muted;
        }

        public long getDefault_0d7_KjU() {
            return defaultColor;
        }

        public long getMuted_0d7_KjU() {
            return muted;
        }
    }

    public static final class BaseColors {
        private final long base;

        BaseColors(long base) {
            this.base = base;
        }

        public long getBase_0d7_KjU() {
            return base;
        }
    }
}
