/*
 * Collects flow values by writing each one into state through w1_2.setValue. emit returns
 * Unit.INSTANCE directly, so each value is handled without suspending.
 */
package app.state;

import f1.v1_2;
import f1.w1_2;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class StateWriter implements FlowCollector {

    public final v1_2 state;

    public final int kind;

    public StateWriter(v1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // kind only picks the branch: all four branches are identical. state must be a w1_2, or
        // the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((w1_2)this.state).setValue(value);
                break;
            case 1:
                ((w1_2)this.state).setValue(value);
                break;
            case 2:
                ((w1_2)this.state).setValue(value);
                break;
            default:
                ((w1_2)this.state).setValue(value);
                break;
        }

        return Unit.INSTANCE;
    }
}
