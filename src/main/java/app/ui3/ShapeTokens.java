/*
 * Resolves a ShapeKeyTokens constant to a concrete shape. The shape comes either straight from the
 * Shapes set provided through LocalShapes or as a copy of one of its corner shapes with some
 * corners given zero size. currentShape consumes the set from the composer and passes it to
 * shapeFor, and topCorners serves the three Top variants.
 */
package app.ui3;

import app.dispatch.BasicShapes;
import app.dispatch.TextStyleHolder;
import compose.ActivityLocal;
import compose.Composer;
import compose.ComposerImpl;
import defaults.LocalDefault;
import errors.InvalidSoundException;
import shapes.CircleShapes;
import shapes.CornerShape;
import shapes.CornerSize;
import shapes.RoundedShape;
import tokens.ShapeKeyTokens;

public abstract class ShapeTokens {
    public static final ActivityLocal LocalShapes;

    static {
        LocalDefault defaultFactory = new LocalDefault(23);
        LocalShapes = new ActivityLocal(defaultFactory);
    }

    /**
     * CornerFull and CornerNone ignore the given set and return the shared circle and rectangle.
     * In each copy call, the mask has one bit set for every null corner argument. Nulls in
     * positions 2 and 3 give 6, nulls in positions 1 and 4 give 9, and nulls in positions 1 and 2
     * give 3.
     */
    public static final TextStyleHolder shapeFor(Shapes shapes, ShapeKeyTokens token) {
        switch (token) {
            case CornerExtraLarge:
                return shapes.extraLarge;
            case CornerExtraLargeIncreased:
                return shapes.extraLargeIncreased;
            case CornerExtraExtraLarge:
                return shapes.extraExtraLarge;
            case CornerExtraLargeTop:
                return topCorners(shapes.extraLarge);
            case CornerExtraSmall:
                return shapes.extraSmall;
            case CornerExtraSmallTop:
                return topCorners(shapes.extraSmall);
            case CornerFull:
                return CircleShapes.circle;
            case CornerLarge:
                return shapes.large;
            case CornerLargeIncreased:
                return shapes.largeIncreased;
            case CornerLargeEnd:
                {
                    CornerSize zero = CornerDefaults.zeroSize;
                    return CornerShape.copy(shapes.large, zero, null, null, zero, 6);
                }
            case CornerLargeTop:
                return topCorners(shapes.large);
            case CornerMedium:
                return shapes.medium;
            case CornerNone:
                return BasicShapes.rectangle;
            case CornerSmall:
                return shapes.small;
            case CornerLargeStart:
                {
                    CornerSize zero = CornerDefaults.zeroSize;
                    return CornerShape.copy(shapes.large, null, zero, zero, null, 9);
                }
            // Unlisted constants throw InvalidSoundException, and a null token throws
            // NullPointerException from the switch.
            default:
                throw new InvalidSoundException(0);
        }
    }

    public static final TextStyleHolder currentShape(ShapeKeyTokens token, Composer composer) {
        ActivityLocal localShapes = LocalShapes;
        return shapeFor((Shapes) ((ComposerImpl) composer).consume(localShapes), token);
    }

    /**
     * Zero size goes to the third and fourth corner arguments, and the first two are left null.
     */
    public static RoundedShape topCorners(CornerShape shape) {
        CornerSize zero = CornerDefaults.zeroSize;
        return CornerShape.copy(shape, null, null, zero, zero, 3);
    }
}
