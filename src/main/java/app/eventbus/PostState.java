/*
 * Mutable holder of a list, a value and two flags, with no behavior.
 */
package app.eventbus;

import java.util.ArrayList;

public final class PostState {
    public boolean active;
    public boolean delivering;
    public final ArrayList items = new ArrayList();
    public Object value;
}
