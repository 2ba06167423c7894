/*
 * Implements a no-argument function that builds a new object on each call, choosing by $id: 0
 * yields a DrataVioRepository and any other value a WorkoutPlannerBundle, both over the same
 * stored database.
 */
package app.ralbetix;

import de.pelnomex.tim.pelnomex.mfc_act.follow_along.persistence.DrataVioDatabase_Impl;
import kotlin.jvm.functions.Function0;

// Creates a DrataVioRepository (id 0) or a WorkoutPlannerBundle for the given database.
public final class ServiceFactory implements Function0<Object> {
    public final int $id;
    public final DrataVioDatabase_Impl database;

    public ServiceFactory(DrataVioDatabase_Impl drataVioDatabase_Impl, int i) {
        this.$id = i;
        this.database = drataVioDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return new DrataVioRepository(this.database);
            // Covers every id except 0, so 1 and -1 both yield a WorkoutPlannerBundle.
            default:
                return new WorkoutPlannerBundle(this.database);
        }
    }
}
