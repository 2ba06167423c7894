/*
 * Maps the colour roles of a ColorScheme to one another and makes the scheme available through a
 * composition local. contentColorFor checks a fixed list of background roles in order and returns
 * the foreground role paired with the first match. currentContentColor runs contentColorFor
 * against the scheme consumed from LocalColorScheme. colorOf and currentColor turn a
 * ColorSchemeKeyTokens constant into the matching scheme field. defaultColorScheme builds a
 * complete scheme from DefaultColorTokens, and a bit mask decides which of its ten colour
 * arguments are dropped.
 */
package app.ui3;

import app.dispatch.Size2;
import compose.ActivityLocal;
import compose.Composer;
import compose.ComposerImpl;
import defaults.LocalDefault;
import errors.InvalidSoundException;
import tokens.ColorSchemeKeyTokens;
import tokens.DefaultColorTokens;

/**
 * The class is abstract and has only static members, so it acts as a namespace. Its static block
 * creates both locals when the class is first initialised.
 */
public abstract class ColorTokens {
    /**
     * Holds the ColorScheme that currentContentColor and currentColor read through
     * ComposerImpl.consume. Both methods cast the consumed value to ColorScheme, so anything
     * provided under this local must be a ColorScheme.
     */
    public static final ActivityLocal LocalColorScheme;
    /**
     * A content-colour local with its own default factory, separate from the one behind
     * LocalColorScheme.
     */
    public static final ActivityLocal LocalContentColor;

    static {
        // Each local gets its own LocalDefault instance, so the two defaults are produced
        // independently.
        LocalDefault defaultFactory = new LocalDefault(11);
        LocalColorScheme = new ActivityLocal(defaultFactory);
        LocalDefault defaultFactory2 = new LocalDefault(12);
        LocalContentColor = new ActivityLocal(defaultFactory2);
    }

    /**
     * Compares color with each role through Size2.matches in the listed order and returns the
     * paired on-role of the first match. When two roles hold the same value, the earlier one wins.
     * For example, if primary and surface both hold colour X, contentColorFor(scheme, X) returns
     * onPrimary, not onSurface. A fixed role and its dim variant always share one on-fixed colour.
     */
    public static final long contentColorFor(ColorScheme scheme, long color) {
        // These five values are read once up front. onSurface and the three on-fixed values are
        // each returned by more than one branch below.
        long primary = scheme.primary;
        long onTertiaryFixed = scheme.onTertiaryFixed;
        long onSecondaryFixed = scheme.onSecondaryFixed;
        long onPrimaryFixed = scheme.onPrimaryFixed;
        long onSurface = scheme.onSurface;
        if (Size2.matches(color, primary)) {
            return scheme.onPrimary;
        }
        if (Size2.matches(color, scheme.secondary)) {
            return scheme.onSecondary;
        }
        if (Size2.matches(color, scheme.tertiary)) {
            return scheme.onTertiary;
        }
        if (Size2.matches(color, scheme.background)) {
            return scheme.onBackground;
        }
        if (Size2.matches(color, scheme.error)) {
            return scheme.onError;
        }
        if (Size2.matches(color, scheme.primaryContainer)) {
            return scheme.onPrimaryContainer;
        }
        if (Size2.matches(color, scheme.secondaryContainer)) {
            return scheme.onSecondaryContainer;
        }
        if (Size2.matches(color, scheme.tertiaryContainer)) {
            return scheme.onTertiaryContainer;
        }
        if (Size2.matches(color, scheme.errorContainer)) {
            return scheme.onErrorContainer;
        }
        if (Size2.matches(color, scheme.inverseSurface)) {
            return scheme.inverseOnSurface;
        }
        // From here on, eight surface roles return onSurface. Only surfaceVariant, checked next,
        // has its own pair, onSurfaceVariant.
        if (Size2.matches(color, scheme.surface)) {
            return onSurface;
        }
        if (Size2.matches(color, scheme.surfaceVariant)) {
            return scheme.onSurfaceVariant;
        }
        if (Size2.matches(color, scheme.surfaceBright)) {
            return onSurface;
        }
        if (Size2.matches(color, scheme.surfaceContainer)) {
            return onSurface;
        }
        if (Size2.matches(color, scheme.surfaceContainerHigh)) {
            return onSurface;
        }
        if (Size2.matches(color, scheme.surfaceContainerHighest)) {
            return onSurface;
        }
        if (Size2.matches(color, scheme.surfaceContainerLow)) {
            return onSurface;
        }
        if (Size2.matches(color, scheme.surfaceContainerLowest)) {
            return onSurface;
        }
        if (Size2.matches(color, scheme.surfaceDim)) {
            return onSurface;
        }
        // The fixed roles are checked last, so a colour equal to both a fixed role and an earlier
        // role resolves to the earlier role's pair.
        if (Size2.matches(color, scheme.primaryFixed)) {
            return onPrimaryFixed;
        }
        if (Size2.matches(color, scheme.primaryFixedDim)) {
            return onPrimaryFixed;
        }
        if (Size2.matches(color, scheme.secondaryFixed)) {
            return onSecondaryFixed;
        }
        if (Size2.matches(color, scheme.secondaryFixedDim)) {
            return onSecondaryFixed;
        }
        if (Size2.matches(color, scheme.tertiaryFixed)) {
            return onTertiaryFixed;
        }
        if (Size2.matches(color, scheme.tertiaryFixedDim)) {
            return onTertiaryFixed;
        }
        int unusedMarker = Size2.marker;
        // Reached only when none of the 25 compared roles matched.
        return Size2.unspecified;
    }

    /**
     * The composer must be a ComposerImpl, or the cast on the first line throws. The scheme lookup
     * and the fallback choice happen inside a group opened with key 89374938, so both consume
     * calls are recorded under that group before it is closed.
     */
    public static final long currentContentColor(long color, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(89374938);
        long contentColor = contentColorFor((ColorScheme) composerImpl.consume(ColorTokens.LocalColorScheme), color);
        // The sentinel value 16 falls back to the locally provided content colour
        long result = contentColor == 16L ? ((Size2) composerImpl.consume(Callback2.localContentColor)).value : contentColor;
        composerImpl.endNode(false);
        return result;
    }

    /**
     * Each listed ColorSchemeKeyTokens constant returns the scheme field of the same name. A
     * constant with no case throws InvalidSoundException, and a null token throws
     * NullPointerException from the enum switch.
     */
    public static final long colorOf(ColorScheme scheme, ColorSchemeKeyTokens token) {
        switch (token) {
            case Background:
                return scheme.background;
            case Error:
                return scheme.error;
            case ErrorContainer:
                return scheme.errorContainer;
            case InverseOnSurface:
                return scheme.inverseOnSurface;
            case InversePrimary:
                return scheme.inversePrimary;
            case InverseSurface:
                return scheme.inverseSurface;
            case OnBackground:
                return scheme.onBackground;
            case OnError:
                return scheme.onError;
            case OnErrorContainer:
                return scheme.onErrorContainer;
            case OnPrimary:
                return scheme.onPrimary;
            case OnPrimaryContainer:
                return scheme.onPrimaryContainer;
            case OnSecondary:
                return scheme.onSecondary;
            case OnSecondaryContainer:
                return scheme.onSecondaryContainer;
            case OnSurface:
                return scheme.onSurface;
            case OnSurfaceVariant:
                return scheme.onSurfaceVariant;
            case SurfaceTint:
                return scheme.surfaceTint;
            case OnTertiary:
                return scheme.onTertiary;
            case OnTertiaryContainer:
                return scheme.onTertiaryContainer;
            case Outline:
                return scheme.outline;
            case OutlineVariant:
                return scheme.outlineVariant;
            case Primary:
                return scheme.primary;
            case PrimaryContainer:
                return scheme.primaryContainer;
            case Scrim:
                return scheme.scrim;
            case Secondary:
                return scheme.secondary;
            case SecondaryContainer:
                return scheme.secondaryContainer;
            case Surface:
                return scheme.surface;
            case SurfaceVariant:
                return scheme.surfaceVariant;
            case SurfaceBright:
                return scheme.surfaceBright;
            case SurfaceContainer:
                return scheme.surfaceContainer;
            case SurfaceContainerHigh:
                return scheme.surfaceContainerHigh;
            case SurfaceContainerHighest:
                return scheme.surfaceContainerHighest;
            case SurfaceContainerLow:
                return scheme.surfaceContainerLow;
            case SurfaceContainerLowest:
                return scheme.surfaceContainerLowest;
            case SurfaceDim:
                return scheme.surfaceDim;
            case Tertiary:
                return scheme.tertiary;
            case TertiaryContainer:
                return scheme.tertiaryContainer;
            case PrimaryFixed:
                return scheme.primaryFixed;
            case PrimaryFixedDim:
                return scheme.primaryFixedDim;
            case OnPrimaryFixed:
                return scheme.onPrimaryFixed;
            case OnPrimaryFixedVariant:
                return scheme.onPrimaryFixedVariant;
            case SecondaryFixed:
                return scheme.secondaryFixed;
            case SecondaryFixedDim:
                return scheme.secondaryFixedDim;
            case OnSecondaryFixed:
                return scheme.onSecondaryFixed;
            case OnSecondaryFixedVariant:
                return scheme.onSecondaryFixedVariant;
            case TertiaryFixed:
                return scheme.tertiaryFixed;
            case TertiaryFixedDim:
                return scheme.tertiaryFixedDim;
            case OnTertiaryFixed:
                return scheme.onTertiaryFixed;
            case OnTertiaryFixedVariant:
                return scheme.onTertiaryFixedVariant;
            default:
                throw new InvalidSoundException(0);
        }
    }

    /**
     * Unlike currentContentColor, this opens no group of its own. The composer must still be a
     * ComposerImpl for the cast to succeed.
     */
    public static final long currentColor(ColorSchemeKeyTokens token, Composer composer) {
        ActivityLocal localColorScheme = ColorTokens.LocalColorScheme;
        return colorOf((ColorScheme) ((ComposerImpl) composer).consume(localColorScheme), token);
    }

    // Each set bit of mask selects the default token instead of the matching argument
    public static ColorScheme defaultColorScheme(long primary, long onPrimary, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long surfaceTint, long error, int mask) {
        // Bit 1 selects primary and bit 2 onPrimary. The bits 0x2000 through 0x80000 cover
        // background through surfaceTint, and 0x400000 covers error; bits in between have no
        // effect here. primary is overwritten in place first because the surfaceTint fallback
        // below reads it. With mask 0x80001, both primary and surfaceTint become
        // DefaultColorTokens.primary.
        if ((mask & 1) != 0) {
            primary = DefaultColorTokens.primary;
        }
        long onPrimaryValue = (mask & 2) != 0 ? DefaultColorTokens.onPrimary : onPrimary;
        // Roles that are not parameters always come from DefaultColorTokens, whatever the mask.
        long primaryContainer = DefaultColorTokens.primaryContainer;
        long onPrimaryContainer = DefaultColorTokens.onPrimaryContainer;
        long inversePrimary = DefaultColorTokens.inversePrimary;
        long secondary = DefaultColorTokens.secondary;
        long onSecondary = DefaultColorTokens.onSecondary;
        long secondaryContainer = DefaultColorTokens.secondaryContainer;
        long onSecondaryContainer = DefaultColorTokens.onSecondaryContainer;
        long tertiary = DefaultColorTokens.tertiary;
        long onTertiary = DefaultColorTokens.onTertiary;
        long tertiaryContainer = DefaultColorTokens.tertiaryContainer;
        long onTertiaryContainer = DefaultColorTokens.onTertiaryContainer;
        long backgroundValue = (mask & 0x2000) != 0 ? DefaultColorTokens.background : background;
        long onBackgroundValue = (mask & 0x4000) != 0 ? DefaultColorTokens.onBackground : onBackground;
        long surfaceValue = (0x8000 & mask) != 0 ? DefaultColorTokens.surface : surface;
        long onSurfaceValue = (0x10000 & mask) != 0 ? DefaultColorTokens.onSurface : onSurface;
        long surfaceVariantValue = (0x20000 & mask) != 0 ? DefaultColorTokens.surfaceVariant : surfaceVariant;
        long onSurfaceVariantValue = (0x40000 & mask) != 0 ? DefaultColorTokens.onSurfaceVariant : onSurfaceVariant;
        // A set 0x80000 bit makes surfaceTint copy the already resolved primary instead of a
        // default token. So a caller-supplied primary also becomes the surface tint.
        long surfaceTintValue = (0x80000 & mask) != 0 ? primary : surfaceTint;
        long inverseSurface = DefaultColorTokens.inverseSurface;
        long inverseOnSurface = DefaultColorTokens.inverseOnSurface;
        long errorValue = (mask & 0x400000) != 0 ? DefaultColorTokens.error : error;
        long onError = DefaultColorTokens.onError;
        long errorContainer = DefaultColorTokens.errorContainer;
        long onErrorContainer = DefaultColorTokens.onErrorContainer;
        long outline = DefaultColorTokens.outline;
        long outlineVariant = DefaultColorTokens.outlineVariant;
        long scrim = DefaultColorTokens.scrim;
        long surfaceBright = DefaultColorTokens.surfaceBright;
        long surfaceContainer = DefaultColorTokens.surfaceContainer;
        long surfaceContainerHigh = DefaultColorTokens.surfaceContainerHigh;
        long surfaceContainerHighest = DefaultColorTokens.surfaceContainerHighest;
        long surfaceContainerLow = DefaultColorTokens.surfaceContainerLow;
        long surfaceContainerLowest = DefaultColorTokens.surfaceContainerLowest;
        long surfaceDim = DefaultColorTokens.surfaceDim;
        long primaryFixed = DefaultColorTokens.primaryFixed;
        long primaryFixedDim = DefaultColorTokens.primaryFixedDim;
        long onPrimaryFixed = DefaultColorTokens.onPrimaryFixed;
        long onPrimaryFixedVariant = DefaultColorTokens.onPrimaryFixedVariant;
        long secondaryFixed = DefaultColorTokens.secondaryFixed;
        long secondaryFixedDim = DefaultColorTokens.secondaryFixedDim;
        long onSecondaryFixed = DefaultColorTokens.onSecondaryFixed;
        long onSecondaryFixedVariant = DefaultColorTokens.onSecondaryFixedVariant;
        long tertiaryFixed = DefaultColorTokens.tertiaryFixed;
        long tertiaryFixedDim = DefaultColorTokens.tertiaryFixedDim;
        long onTertiaryFixed = DefaultColorTokens.onTertiaryFixed;
        long onTertiaryFixedVariant = DefaultColorTokens.onTertiaryFixedVariant;
        // Every argument is a long passed by position, and surfaceDim comes before the
        // surface-container roles. This list must follow the ColorScheme constructor's parameter
        // order exactly, because swapping two entries still compiles but quietly exchanges their
        // roles.
        return new ColorScheme(primary, onPrimaryValue, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                onTertiaryContainer, backgroundValue, onBackgroundValue, surfaceValue, onSurfaceValue,
                surfaceVariantValue, onSurfaceVariantValue, surfaceTintValue, inverseSurface, inverseOnSurface,
                errorValue, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright,
                surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
                tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
    }
}
