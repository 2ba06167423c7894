/*
 * A stateless EmptyMarker exposed as one shared instance in INSTANCE.
 */
package app.training3;

import markers.EmptyMarker;

public final class EmptyLambda implements EmptyMarker {
    public static final EmptyLambda INSTANCE = new EmptyLambda();
}
