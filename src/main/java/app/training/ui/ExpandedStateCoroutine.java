/*
 * Persists whether an exercise card is expanded, using the SharedPreferences of an
 * ExpandSettingsStore and a Compose MutableState shared with the caller. classId 0 copies the
 * stored flag into the state, and any other classId writes the state's current value back. The
 * preference key is the entry's newID as text, or "-1" when the entry is null, so all entry-less
 * cards share one key. invoke builds a fresh instance through create and runs its body at once;
 * the body has no suspension point.
 */
package app.training.ui;

import analytics.json.PrefKey;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import de.talmeria.common.data.ExerciseCatalogEntry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * classId 0 loads the stored expanded state of an exercise card, classId 1 stores it.
 */
public final class ExpandedStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int classId;
    public final ExerciseCatalogEntry $entry;
    public final MutableState<Boolean> $expanded;
    public final ExpandSettingsStore $expandSettingsStore;

    public ExpandedStateCoroutine(ExpandSettingsStore expandSettingsStore, ExerciseCatalogEntry exerciseCatalogEntry, MutableState mutableState, Continuation continuation, int classId) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, continuation);
        this.classId = classId;
        this.$expandSettingsStore = expandSettingsStore;
        this.$entry = exerciseCatalogEntry;
        this.$expanded = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        switch (this.classId) {
            case 0: {
                MutableState<Boolean> expanded = this.$expanded;
                // Each launch gets a new instance with the same captured store, entry and state.
                // Only classId 0 is kept; any other value becomes 1.
                return new ExpandedStateCoroutine(this.$expandSettingsStore, this.$entry, expanded, continuation, 0);
            }
            default: {
                MutableState<Boolean> expanded = this.$expanded;
                return new ExpandedStateCoroutine(this.$expandSettingsStore, this.$entry, expanded, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        switch (this.classId) {
            case 0: {
                ExpandedStateCoroutine coroutine = (ExpandedStateCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The body finishes within this call; its return value is dropped and Unit is
                // returned.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ExpandedStateCoroutine coroutine = (ExpandedStateCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState<Boolean> expanded = this.$expanded;
        ExerciseCatalogEntry exerciseCatalogEntry = this.$entry;
        ExpandSettingsStore expandSettingsStore = this.$expandSettingsStore;
        switch (this.classId) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ti.b_2.u(obj);
                int newID = exerciseCatalogEntry != null ? exerciseCatalogEntry.getNewID() : -1;
                // The lookup order is the per-exercise key, then the global key, then true. For
                // example, for newID 42 with neither key stored, the card starts expanded.
                SharedPreferences prefs = expandSettingsStore.preferences;
                // a card without its own entry falls back to the global expanded setting
                expanded.setValue(prefs.getBoolean(String.valueOf(newID),
                        prefs.getBoolean(PrefKey.KEY_EXERCISE_UI_EXPANDED.getLabel(), true)));
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ti.b_2.u(obj);
                int newID = exerciseCatalogEntry != null ? exerciseCatalogEntry.getNewID() : -1;
                // The value saved is whatever the state holds when the coroutine runs, not when it
                // was created.
                boolean isExpanded = expanded.getValue();
                SharedPreferences.Editor editor = expandSettingsStore.preferences.edit();
                // Only the per-exercise key is written; the global fallback key is left as it was.
                editor.putBoolean(String.valueOf(newID), isExpanded);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after this sees the new value.
                editor.apply();
                return unit;
            }
        }
    }
}
