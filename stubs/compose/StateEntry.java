// Stand-in for a library-internal class of the Compose runtime (the holder of one remembered
// observer in the remember/forget dispatcher); only the members the hub names
// (app.clicks.RegenerationQuestController's dispatcher role).
package compose;

import androidx.compose.runtime.RememberObserver;

public final class StateEntry {
    public final RememberObserver observer;

    public StateEntry(RememberObserver observer) {
        this.observer = observer;
    }
}
