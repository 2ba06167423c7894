/*
 * Function2 that redraws the exercise form image. invoke casts its first argument to o_2 and calls
 * CommonUtils.ExerciseFormImage with the page index, modifier, Edge listener and count captured at
 * construction. The changed value it passes on comes from the stored flags with the lowest bit
 * set, run through u_2.I. The second argument is never read, and every kind takes the same path.
 */
package app.exercise;

import f1.o_2;
import f1.u_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.util4.CommonUtils;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.Edge;

import kotlin.Unit;

public final class RecomposeAction implements Function2
{
    public final int kind;
    public final int pageIndex;
    public final Modifier renderer;
    public final Edge listener;
    public final int flags;
    public final int count;

    public RecomposeAction(int pageIndex, Modifier renderer, Edge listener, int flags, int count, int arity)
    {
        this.kind = arity;
        this.pageIndex = pageIndex;
        this.renderer = renderer;
        this.listener = listener;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public Object invoke(Object composerArg, Object flagsArg)
    {
        switch (kind)
        {
            case 0:
            {
                final o_2 composer = (o_2) composerArg;
                // Setting bit 0 turns stored flags of 4 into 5, and stored flags of 5 stay 5,
                // before u_2.I is applied.
                final int changed = u_2.I(this.flags | 0b1);
                CommonUtils.ExerciseFormImage(this.pageIndex,this.renderer,this.listener,composer,changed, count);
                break;
            }
            default:
            {
                final o_2 composer = (o_2) composerArg;
                final int changed2 = u_2.I(this.flags | 0b1);
                CommonUtils.ExerciseFormImage(this.pageIndex,this.renderer,this.listener,composer,changed2, count);
                break;
            }
        }

        // Unit.INSTANCE is returned for every kind.
        return Unit.INSTANCE;
    }
}
