/*
 * Puts many unrelated orderings into one Comparator, chosen by the kind passed to the constructor.
 * compare casts both arguments to the type that kind expects, so a mismatched kind fails with
 * ClassCastException. Most kinds pass one key from each side to h5_2.f. The date kinds use
 * Date.compareTo, and some view and task kinds combine several fields. longOrder is a shared
 * instance for kind 25.
 */
package app.sort;

import android.view.View;

import com.google.android.gms.internal.measurement.h5_2;

import de.talmeria.common.data.food.EatenFoodsOfDay;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.user.CardioActDate;
import de.talmeria.common.data.user.CardioGoalDate;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.WeightDate;

import app.teldavo.DrataVioOverviewCategory;

import items.Listener;
import items.IndexedEntry;
import items.ResponseDelivery;
import items.Outline;
import items.PositionedEntry;
import items.KeyedEntry;
import items.InjuryRegionOption;

import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

import t4.w0;

public final class ItemComparator
        implements Comparator {


    // Selects which comparison compare() applies.
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        long longValue;
        long longValue2;
        switch (this.kind) {
            case 0:
                return h5_2.f(((items.OrderedEntry) o).key, ((items.OrderedEntry) o2).key);
            case 1:
                return h5_2.f(((items.SortedRecord) o).key, ((items.SortedRecord) o2).key);
            case 2:
                return h5_2.f(((ResponseDelivery) o).key, ((ResponseDelivery) o2).key);
            case 3:
                return h5_2.f(((Outline) o).key, ((Outline) o2).key);
            case 4:
                return h5_2.f(((IndexedEntry) o).key, ((IndexedEntry) o2).key);
            case 5:
                return h5_2.f(((PositionedEntry) o).key, ((PositionedEntry) o2).key);
            case 6:
                return h5_2.f(((KeyedEntry) o).key, ((KeyedEntry) o2).key);
            case 7:
                return h5_2.f(((InjuryRegionOption) o).key, ((InjuryRegionOption) o2).key);
            case 8:
                // A file that does not exist, or cannot be read, reports 0 from lastModified and
                // is compared using that 0.
                return h5_2.f(((File) o).lastModified(), ((File) o2).lastModified());
            case 9:
                // Calls getTime directly, so the finish date must not be null here; kind 10 is the
                // variant that accepts null.
                return h5_2.f(((TrainingDay) o).getFinishDate().getTime(), ((TrainingDay) o2).getFinishDate().getTime());
            case 10:
                // Passes o2's value first, the reverse of kind 9. A missing finish date becomes
                // Long.MAX_VALUE, so a day with no finish date and a day finished at 1000 give
                // h5_2.f(MAX_VALUE, 1000) when the unfinished day is o2.
                Date finishDate = ((TrainingDay) o2).getFinishDate();
                if (finishDate != null) {
                    longValue2 = finishDate.getTime();
                } else {
                    longValue2 = Long.MAX_VALUE;
                }
                Date finishDate2 = ((TrainingDay) o).getFinishDate();
                if (finishDate2 != null) {
                    longValue = finishDate2.getTime();
                } else {
                    longValue = Long.MAX_VALUE;
                }
                return h5_2.f(longValue2, longValue);
            case 11:
                MacroDate macroDate = (MacroDate) o;
                MacroDate macroDate2 = (MacroDate) o2;
                // A null date on either side makes the pair compare as equal; kinds 12 to 17
                // follow the same rule.
                if (macroDate.getDate() == null || macroDate2.getDate() == null) {
                    return 0;
                }
                return macroDate.getDate().compareTo(macroDate2.getDate());
            case 12:
                CardioActDate cardioActDate = (CardioActDate) o;
                CardioActDate cardioActDate2 = (CardioActDate) o2;
                if (cardioActDate.getDate() == null || cardioActDate2.getDate() == null) {
                    return 0;
                }
                return cardioActDate.getDate().compareTo(cardioActDate2.getDate());
            case 13:
                EatenFoodsOfDay eatenFoodsOfDay = (EatenFoodsOfDay) o;
                EatenFoodsOfDay eatenFoodsOfDay2 = (EatenFoodsOfDay) o2;
                if (eatenFoodsOfDay.getDate() == null || eatenFoodsOfDay2.getDate() == null) {
                    return 0;
                }
                return eatenFoodsOfDay.getDate().compareTo(eatenFoodsOfDay2.getDate());
            case 14:
                WeightDate weightDate = (WeightDate) o;
                WeightDate weightDate2 = (WeightDate) o2;
                if (weightDate.getDate() == null || weightDate2.getDate() == null) {
                    return 0;
                }
                return weightDate.getDate().compareTo(weightDate2.getDate());
            case 15:
                // Repeats kind 11 exactly.
                MacroDate macroDate3 = (MacroDate) o;
                MacroDate macroDate4 = (MacroDate) o2;
                if (macroDate3.getDate() == null || macroDate4.getDate() == null) {
                    return 0;
                }
                return macroDate3.getDate().compareTo(macroDate4.getDate());
            case 16:
                CardioGoalDate cardioGoalDate = (CardioGoalDate) o;
                CardioGoalDate cardioGoalDate2 = (CardioGoalDate) o2;
                if (cardioGoalDate.getDate() == null || cardioGoalDate2.getDate() == null) {
                    return 0;
                }
                return cardioGoalDate.getDate().compareTo(cardioGoalDate2.getDate());
            case 17:
                WeightDate weightDate3 = (WeightDate) o;
                WeightDate weightDate4 = (WeightDate) o2;
                if (weightDate3.getDate() == null || weightDate4.getDate() == null) {
                    return 0;
                }
                // Repeats kind 14 exactly.
                return weightDate3.getDate().compareTo(weightDate4.getDate());
            case 18:
                // Compares the ordinals of getInfo, which follow the declaration order of those
                // enum constants.
                return h5_2.f(((DrataVioOverviewCategory) o).getInfo().ordinal(), ((DrataVioOverviewCategory) o2).getInfo().ordinal());
            case 19:
                View view = (View) o;
                View view2 = (View) o2;
                WeakHashMap tags = w0.a;
                float depth = t4.n0_2.g(view);
                float depth2 = t4.n0_2.g(view2);
                // The larger float from t4.n0_2.g sorts first, so the order is descending.
                // Example: 4f against 2f returns -1, and equal values give 0.
                if (depth > depth2) {
                    return -1;
                }
                return depth < depth2 ? 1 : 0;
            case 20:
                return ((fb.c_2) o).b - ((fb.c_2) o2).b;
            case 21:
                fb.d_2 params = (fb.d_2) ((View) o).getLayoutParams();
                fb.d_2 params2 = (fb.d_2) ((View) o2).getLayoutParams();
                boolean leftFlag = params.a;
                // A view whose params have a set sorts after a view whose params do not; ties are
                // ordered by e, ascending.
                if (leftFlag != params2.a) {
                    return leftFlag ? 1 : -1;
                }
                return params.e - params2.e;
            case 22:
                return h5_2.f(((Listener) o).key, ((Listener) o2).key);
            case 23:
                int[] values = (int[]) o;
                int[] values2 = (int[]) o2;
                // Only the first element of each array is compared, ascending.
                return values[0] - values2[0];
            case 24:
                ka.m_2 task = (ka.m_2) o;
                ka.m_2 task2 = (ka.m_2) o2;
                // Tasks with a non-null d come first, then a true before a false, then larger b
                // first, then smaller c first. Example: both d non-null and both a true, with b of
                // 3 and 5, gives 5-3=2, so the task with b 5 comes first.
                if ((task.d == null) == (task2.d == null)) {
                    boolean leftPriority = task.a;
                    if (leftPriority == task2.a) {
                        int i = task2.b - task.b;
                        if (i != 0) {
                            return i;
                        }
                        int i2 = task.c - task2.c;
                        if (i2 != 0) {
                            return i2;
                        }
                        return 0;
                    }
                    return leftPriority ? -1 : 1;
                }
                return !(task.d == null) ? -1 : 1;
            case 25:
                // Plain ascending order of the boxed values; a null element throws
                // NullPointerException from longValue.
                return Long.compare(((Long) o).longValue(), ((Long) o2).longValue());
            case 26:
                // Orders views by their top edge, ascending.
                return ((View) o).getTop() - ((View) o2).getTop();
            case 27:
                return h5_2.f((Integer) ((Map.Entry) o).getKey(), (Integer) ((Map.Entry) o2).getKey());
            case 28:
                // Identical to kind 27; the keys must be Integer.
                return h5_2.f((Integer) ((Map.Entry) o).getKey(), (Integer) ((Map.Entry) o2).getKey());
            // Any kind not matched above, including a negative one, reads rank from RankedItem.
            default:
                return h5_2.f(((ranking.RankedItem) o).rank, ((ranking.RankedItem) o2).rank);
        }
    }

    public static final ItemComparator longOrder = new ItemComparator(25);
}
