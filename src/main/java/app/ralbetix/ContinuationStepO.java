/*
 * Re-enters DrataVioRepository.updateWorkoutDuration on resume, keeping a Workout in L$0 and an
 * int in I$0 beside result and label.
 */
package app.ralbetix;

import app.teldavo.Workout;
import qp.c_2;

// Suspended state of DrataVioRepository.updateWorkoutDuration.
public final class ContinuationStepO extends c_2 {
    public int label;
    public Workout L$0;
    public int I$0;
    public Object result;
    public final DrataVioRepository this$0;

    public ContinuationStepO(DrataVioRepository drataVioRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the workout and 0 for the int, with only this continuation carrying
        // state.
        return this.this$0.updateWorkoutDuration(null, 0, this);
    }
}
