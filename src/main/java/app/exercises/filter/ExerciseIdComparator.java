/*
 * Orders exercise IDs, boxed as Integer, by looking each one up in the current exercise catalog
 * and delegating to an ExerciseCatalogEntryComparatorSwapEx built from the stored flag.
 */
package app.exercises.filter;

import app.common.ExerciseCatalogs;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.ExerciseCatalogEntryComparatorSwapEx;

import java.util.Comparator;

public final class ExerciseIdComparator implements Comparator {
    public final int flag;

    public ExerciseIdComparator(int preferredFlag) {
        this.flag = preferredFlag;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // An element that is not an Integer throws ClassCastException here.
        ExerciseCatalogEntry entry1 = ExerciseCatalogs.currentCatalog().get(((Integer) o1).intValue());
        ExerciseCatalogEntry entry2 = ExerciseCatalogs.currentCatalog().get(((Integer) o2).intValue());
        return new ExerciseCatalogEntryComparatorSwapEx(this.flag).compare(entry1, entry2);
    }
}
