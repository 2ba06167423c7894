/*
 * Runs a stored action when invoked with a failure, but only while the guard reports it has not
 * completed. Both case indices behave the same way.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FailureHandler implements Function1 {
    public final Function0 action;
    public final ShapeProvider guard;
    public final int caseIndex;

    public FailureHandler(ShapeProvider guard, Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.guard = guard;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        int caseIndex = this.caseIndex;
        // The argument is cast to Throwable and is not used otherwise, so null passes but any
        // other type throws ClassCastException.
        Throwable error = (Throwable) o;
        switch (caseIndex) {
            case 0:
                if (!this.guard.isCompleted()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.guard.isCompleted()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
