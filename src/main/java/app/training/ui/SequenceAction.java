/*
 * Zero-argument action that invokes first, then second, and returns Unit; each callback's result
 * is discarded.
 */
package app.training.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs two callbacks one after the other. */
public final class SequenceAction implements Function0 {
    public final int classId;
    public final Function0 $first;
    public final Function0 $second;

    public SequenceAction(Function0 first, Function0 second, int classId) {
        this.classId = classId;
        this.$first = first;
        this.$second = second;
    }

    @Override
    public final Object invoke() {
        // Every branch does the same thing, so classId has no effect. If first throws, second is
        // not run.
        switch (this.classId) {
            case 0: {
                this.$first.invoke();
                this.$second.invoke();
                break;
            }
            case 1: {
                this.$first.invoke();
                this.$second.invoke();
                break;
            }
            default: {
                this.$first.invoke();
                this.$second.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
