/*
 * Packs many small no-argument actions over one mutable state holder into a single Function0, with
 * the id chosen at construction deciding what invoke does. Some ids write a fixed value or flip a
 * Boolean, some read the value and return it or a check on it, and some wrap a stored function in
 * a new list-style object. Cases that read the value cast it without checking, so the state must
 * hold the type the id expects.
 */
package app.ui;

import app.cells.EffectList;
import app.compose.ItemList;
import app.screens.Screen;
import dratavio.ui.RunningSessionState;
import dratavio.ui.SessionCategory;
import dratavio.ui.WorkoutPhase;
import app.tiles.TileList;
import app.ui3.StateToken;

import compose.MutableStateHolder;
import compose.ReadableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import java.util.List;

import measure.LayoutHolder;

public final class StateActions implements Function0 {
    public final MutableStateHolder state;
    public final int id;

    public StateActions(MutableStateHolder state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1 and 7 read a Function1 from the state and pass it to a new cursor or list
        // object, so each call returns a fresh instance.
        switch (this.id) {
            case 0:
                return new ListCursor((Function1) this.state.getValue());
            case 1:
                return new EffectList((Function1) this.state.getValue());
            // Invokes the stored factory and returns its result cast to ItemList, leaving the
            // state unchanged.
            case 2:
                return (ItemList) ((Function0) this.state.getValue()).invoke();
            // Toggle: a null value throws when unboxed, so the state must hold a Boolean before
            // the first call. Ids 20, 23 and 25 repeat this same flip.
            case 3:
                MutableStateHolder mutableStateHolder = this.state;
                mutableStateHolder.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                MutableStateHolder mutableStateHolder2 = this.state;
                Unit unit = Unit.INSTANCE;
                mutableStateHolder2.setValue(unit);
                return unit;
            // The current value is dereferenced first, so null fails here; on success a new
            // StateToken object replaces it every time.
            case 5:
                MutableStateHolder mutableStateHolder3 = this.state;
                ((StateToken) mutableStateHolder3.getValue()).getClass();
                mutableStateHolder3.setValue(new StateToken());
                return Unit.INSTANCE;
            // Returns the held value cast to LayoutHolder without changing the state.
            case 6:
                return (LayoutHolder) this.state.getValue();
            case 7:
                return new TileList((Function1) this.state.getValue());
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Ids 8 to 16, 18, 19, 21 and 22 write fixed values, and some repeat another id's
            // write: 10 and 11 set the same screen, and 8 and 12 both clear the state.
            case 9:
                this.state.setValue(Screen.MUSIC_SELECTION);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Screen.DETAIL_SCREEN);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Screen.DETAIL_SCREEN);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Reads a RunningSessionState and reports whether its phase is PAUSE, leaving the
            // state unchanged.
            case 17:
                return Boolean.valueOf(((RunningSessionState) this.state.getValue()).phase == WorkoutPhase.PAUSE);
            case 18:
                this.state.setValue(SessionCategory.GENERAL);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(SessionCategory.MUSIC);
                return Unit.INSTANCE;
            case 20:
                MutableStateHolder mutableStateHolder4 = this.state;
                mutableStateHolder4.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                MutableStateHolder mutableStateHolder5 = this.state;
                mutableStateHolder5.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder5.getValue()).booleanValue()));
                return Unit.INSTANCE;
            // Stores the current wall-clock time in milliseconds as a boxed Long.
            case 24:
                Long time = System.currentTimeMillis();
                this.state.setValue(time);
                return Unit.INSTANCE;
            case 25:
                MutableStateHolder mutableStateHolder6 = this.state;
                mutableStateHolder6.setValue(Boolean.valueOf(!((Boolean) mutableStateHolder6.getValue()).booleanValue()));
                return Unit.INSTANCE;
            // The only case that checks the holder for null; in that case it returns null instead
            // of throwing.
            case 26:
                ReadableState holder = this.state;
                if (holder != null) {
                    return (List) holder.getValue();
                }
                return null;
            // Unboxing makes a null value throw, so when this returns, the result is a non-null
            // Boolean taken unchanged from the state.
            case 27:
                Boolean bool = (Boolean) this.state.getValue();
                bool.booleanValue();
                return bool;
            // Id 28 and every unmatched id hand the holder itself to DatePickerQuestionKt.i or
            // DatePickerQuestionKt.f and return their result.
            case 28:
                return DatePickerQuestionKt.i(this.state);
            default:
                return DatePickerQuestionKt.f(this.state);
        }
    }
}
