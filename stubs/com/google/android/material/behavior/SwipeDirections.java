// Holder: the swipe direction of Material's SwipeDismissBehavior (a package-private field with no
// getter); TaggedDispatcher's dismiss command reads it as Material's own command does.
package com.google.android.material.behavior;

public final class SwipeDirections {
    private SwipeDirections() {
    }

    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
