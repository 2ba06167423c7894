// Stand-in for a library-internal use of androidx.collection's mutable scatter set by the Compose
// runtime (the sets of entries the remember/forget dispatcher tracks); only the members the hub
// names (app.clicks.RegenerationQuestController's dispatcher role).
package compose5;

import java.util.HashSet;

public final class Listener {
    private final HashSet<Object> elements = new HashSet<>();

    public boolean contains(Object element) {
        return elements.contains(element);
    }

    public boolean remove(Object element) {
        return elements.remove(element);
    }

    public void clear() {
        elements.clear();
    }
}
