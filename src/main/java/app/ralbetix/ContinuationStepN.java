/*
 * Re-enters DrataVioRepository.saveBundle on resume through its static form. Its public fields
 * hold a DtoDrataVioBundle, a DtoDrataVioWorkout, a DtoDrataVioWorkoutSection, three Iterators,
 * nine ints and two longs, so saveBundle can reach them through this object beside result and
 * label.
 */
package app.ralbetix;

import de.talmeria.common.dto.dratavio.DtoDrataVioBundle;
import de.talmeria.common.dto.dratavio.DtoDrataVioWorkout;
import de.talmeria.common.dto.dratavio.DtoDrataVioWorkoutSection;
import qp.c_2;

import java.util.Iterator;

// Suspended state of DrataVioRepository.saveBundle.
public final class ContinuationStepN extends c_2 {
    public DrataVioRepository L$0;
    public DtoDrataVioBundle L$1;
    public Iterator L$2;
    public DtoDrataVioWorkout L$3;
    public Iterator L$4;
    public DtoDrataVioWorkoutSection L$5;
    public Iterator L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public int I$6;
    public int I$7;
    public int I$8;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final DrataVioRepository this$0;

    public ContinuationStepN(DrataVioRepository drataVioRepository, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = drataVioRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The bundle argument is null and the int is 0; this continuation is passed last.
        return DrataVioRepository.saveBundle(this.this$0, null, 0, this);
    }
}
