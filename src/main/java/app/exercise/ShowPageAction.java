/*
 * Function2 whose invoke casts its first argument to o_2 and calls CommonUtils.ExerciseFormPager
 * with the stored kind, the timestamp and u_2.I(1) as the changed value. It ignores the second
 * argument and returns Unit.
 */
package app.exercise;

import f1.o_2;
import f1.u_2;

import kotlin.jvm.functions.Function2;

import app.util4.CommonUtils;

import kotlin.Unit;

public final class ShowPageAction implements Function2 {
    public final int kind;
    public final long timestamp;

    public ShowPageAction(long timestamp, int arity, int __constructor_marker)
    {
        this.kind = arity;
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg)
    {
        final o_2 composer = (o_2) composerArg;
        switch (kind)
        {
            default:
                int changed = u_2.I(1);
                CommonUtils.ExerciseFormPager(kind, timestamp, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
