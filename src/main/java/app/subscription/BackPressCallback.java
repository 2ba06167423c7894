/*
 * Subclass of z_2 that passes the enabled flag to its superclass and leaves b() empty.
 */
package app.subscription;

import app.ui2.z_2;

public final class BackPressCallback extends z_2 {

    public BackPressCallback(boolean isEnabled) {
        super(isEnabled);
    }

    // Intentionally does nothing.
    @Override
    public final void b() {
    }
}
