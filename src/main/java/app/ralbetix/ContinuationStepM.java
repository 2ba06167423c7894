/*
 * Re-enters DrataVioRepository.loadWorkoutDetail on resume, calling its static form with this$0
 * and this object. The public fields hold two Workout values, four Collections, two Iterators, a
 * Section, an Exercise2, an Object, a long and five ints, so loadWorkoutDetail can reach them here
 * beside result and label.
 */
package app.ralbetix;

import app.teldavo.Exercise2;
import app.teldavo.Section;
import app.teldavo.Workout;
import qp.c_2;

import java.util.Collection;
import java.util.Iterator;

// Suspended state of DrataVioRepository.loadWorkoutDetail.
public final class ContinuationStepM extends c_2 {
    public DrataVioRepository L$0;
    public Workout L$1;
    public Workout L$10;
    public Collection L$11;
    public Collection L$2;
    public Iterator L$3;
    public Section L$4;
    public Object L$5;
    public Collection L$6;
    public Collection L$7;
    public Iterator L$8;
    public Exercise2 L$9;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int label;
    public Object result;
    public final DrataVioRepository this$0;

    public ContinuationStepM(DrataVioRepository drataVioRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The long parameter is passed as 0L; the repository goes in first as the receiver
        // argument.
        return DrataVioRepository.loadWorkoutDetail(this.this$0, 0L, this);
    }
}
