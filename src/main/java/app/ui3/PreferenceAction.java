/*
 * Performs one of three deferred actions, chosen by the case index, using the stored int value
 * against the stored target. It either moves an IndexState to that index, writes false to a
 * notification preference keyed by the value, or reads the entry at that index from a
 * LayoutResult.
 */
package app.ui3;

import analytics.json.PrefKey;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import preferences.NotificationSettings;
import text.LayoutResult;

public final class PreferenceAction implements Function0 {
    public final int caseIndex;
    public final int value;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    IndexState state = (IndexState) this.target;
                    int current = state.current();
                    int requested = this.value;
                    // The update is skipped when the state already holds the requested index.
                    if (requested != current) {
                        state.update(requested);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SharedPreferences.Editor editor = ((NotificationSettings) this.target).preferences.edit();
                    // The key is the prefix label followed by the value in decimal, so value 5
                    // gives the label plus "5". Each value therefore has its own flag.
                    editor.putBoolean(PrefKey.KEY_AVAILABLE_WEIGHTS_WARNING_PREFIX.getLabel() + this.value, false);
                    // apply queues the write asynchronously and returns at once.
                    editor.apply();
                    return Unit.INSTANCE;
                }
            default:
                return ((LayoutResult) ((androidx.datastore.preferences.protobuf.m_2) this.target).e).content.valueAt(this.value);
        }
    }

    public PreferenceAction(Object target, int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.value = value;
    }

    public PreferenceAction(int value, IndexState target) {
        this.caseIndex = 0;
        this.value = value;
        this.target = target;
    }
}
