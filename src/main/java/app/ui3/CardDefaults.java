/*
 * Holds card spacing constants and builds the color sets and content padding that cards use. The
 * default color sets are built from the scheme's color tokens the first time they are needed for a
 * ColorSchemeHolder, then cached in fields of that holder. colors, disabledColors and tintedColors
 * take the holder from the composer's LocalColorScheme and copy a cached set with the caller's
 * values. In these helpers, bits in the trailing int argument mark which arguments fall back to
 * their defaults.
 */
package app.ui3;

import compose.Composer;
import compose.ComposerImpl;
import app.dispatch.Size2;
import androidx.compose.foundation.layout.PaddingValues;
import layout.SizeModifier;
import tokens.CardSpacing;
import tokens.CardTokens;
import tokens.ColorRoles;
import tokens.ContentTokens;
import tokens.DisabledTokens;
import tokens.Sizes;

public abstract class CardDefaults {
    public static final float CardHeight;
    public static final float IconSize;
    public static final PaddingValues LargePadding;
    public static final PaddingValues SmallPadding;
    public static final float SpacerSize;

    static {
        float f = CardSpacing.start;
        float f2 = CardSpacing.end;
        float f16 = 16;
        float f3 = Sizes.Medium;
        float f8 = 8;
        SmallPadding = new PaddingValues(f, f8, f2, f8);
        SizeModifier.paddingValues(f16, f8, f2, f8);
        float f12 = 12;
        LargePadding = new PaddingValues(f12, f8, f12, f8);
        SizeModifier.paddingValues(f12, f8, f16, f8);
        CardHeight = 58;
        IconSize = Sizes.Medium;
        SpacerSize = Sizes.Small;
    }

    /**
     * j is always used as given. Bits 2, 4 and 8 of i reset j2, j3 and j4 to Size2.Unspecified
     * before they are passed to copy on the scheme's default card colors. For example, i = 6
     * resets j2 and j3 and keeps the caller's j4.
     */
    public static ColorSet colors(long j, long j2, long j3, long j4, ComposerImpl composerImpl, int i) {
        if ((i & 2) != 0) {
            j2 = Size2.Unspecified;
        }
        if ((i & 4) != 0) {
            j3 = Size2.Unspecified;
        }
        if ((i & 8) != 0) {
            j4 = Size2.Unspecified;
        }
        return defaultColors((ColorSchemeHolder) composerImpl.consume(ColorTokens.LocalColorScheme)).copy(j, j2, j3, j4);
    }

    /**
     * Each set bit of i, from 1 through 16, replaces the matching argument with its CardTokens
     * default. With i = 9 only f and f4 take defaults; with i = 0 all five caller values are kept.
     */
    public static ContentPaddingValues contentPadding(float f, float f2, float f3, float f4, float f5, int i) {
        if ((i & 1) != 0) {
            f = CardTokens.topStart;
        }
        if ((i & 2) != 0) {
            f2 = CardTokens.topEnd;
        }
        if ((i & 4) != 0) {
            f3 = CardTokens.bottomEnd;
        }
        if ((i & 8) != 0) {
            f4 = CardTokens.bottomStart;
        }
        if ((i & 16) != 0) {
            f5 = CardTokens.all;
        }
        return new ContentPaddingValues(f, f2, f3, f4, f5);
    }

    /**
     * Builds the set once and stores it in holder.cardColors, so later calls with the same holder
     * return that same instance. The third and fourth colors are their token colors with
     * CardTokens.disabledAlpha and surfaceAlpha applied.
     */
    public static ColorSet defaultColors(ColorSchemeHolder holder) {
        ColorSet colorSet = holder.cardColors;
        if (colorSet == null) {
            long colorOf = ColorTokens.colorOf(holder, CardTokens.containerColor);
            long colorOf2 = ColorTokens.colorOf(holder, CardTokens.contentColor);
            long colorOf3 = ColorTokens.colorOf(holder, CardTokens.disabledColor);
            long applyAlpha = Size2.applyAlpha(CardTokens.disabledAlpha, colorOf3);
            long colorOf4 = ColorTokens.colorOf(holder, CardTokens.surfaceColor);
            colorSet = new ColorSet(colorOf, colorOf2, applyAlpha, Size2.applyAlpha(CardTokens.surfaceAlpha, colorOf4));
            holder.cardColors = colorSet;
        }
        return colorSet;
    }

    /**
     * Uses the same build-once cache, in holder.primaryColors. The first and third slots are
     * Transparent, the second is the scheme's Primary role, and the fourth is the content color
     * with contentAlpha applied.
     */
    public static ColorSet primaryColors(ColorSchemeHolder holder) {
        ColorSet colorSet = holder.primaryColors;
        if (colorSet == null) {
            long j = Size2.Transparent;
            long colorOf = ColorTokens.colorOf(holder, ColorRoles.Primary);
            long colorOf2 = ColorTokens.colorOf(holder, ContentTokens.contentColor);
            colorSet = new ColorSet(j, colorOf, j, Size2.applyAlpha(ContentTokens.contentAlpha, colorOf2));
            holder.primaryColors = colorSet;
        }
        return colorSet;
    }

    /**
     * Keeps its own cache in holder.disabledColors. Callers can only supply the first two colors,
     * because the last two copy arguments are always Unspecified.
     */
    public static ColorSet disabledColors(long j, long j2, ComposerImpl composerImpl) {
        long j3 = Size2.Unspecified;
        ColorSchemeHolder holder = (ColorSchemeHolder) composerImpl.consume(ColorTokens.LocalColorScheme);
        ColorSet colorSet = holder.disabledColors;
        if (colorSet == null) {
            long j4 = Size2.Transparent;
            colorSet = new ColorSet(j4, ColorTokens.colorOf(holder, DisabledTokens.containerColor), j4, Size2.applyAlpha(DisabledTokens.alpha, ColorTokens.colorOf(holder, DisabledTokens.contentColor)));
            holder.disabledColors = colorSet;
        }
        return colorSet.copy(j, j2, j3, j3);
    }

    /**
     * Bit 1 of i resets j to Unspecified, while j2 is always passed as given. The last two copy
     * arguments are Unspecified, applied over the cached primaryColors set.
     */
    public static ColorSet tintedColors(long j, long j2, Composer composer, int i) {
        if ((i & 1) != 0) {
            j = Size2.Unspecified;
        }
        long j3 = Size2.Unspecified;
        return primaryColors((ColorSchemeHolder) ((ComposerImpl) composer).consume(ColorTokens.LocalColorScheme)).copy(j, j2, j3, j3);
    }
}
