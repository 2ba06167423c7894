// Stand-in for a library-internal class of the Compose runtime (a remembered observer that
// depends on other remembered entries); only the members the hub names
// (app.clicks.RegenerationQuestController.containsInvalidation).
package compose2;

import compose4.CheckedChangeListener;

public class DerivedStateRecord implements androidx.compose.runtime.RememberObserver {
    /** The entries this observer depends on. */
    public final CheckedChangeListener dependencies = new CheckedChangeListener(new Object[16]);

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
    }

    @Override
    public void onAbandoned() {
    }
}
