/*
 * Groups a database with a MenuContent, a BundleSource and a Room EntityUpsertAdapter built from
 * another MenuContent and BundleSource, all created in the constructor.
 */
package app.ralbetix;

import androidx.room.EntityUpsertAdapter;
import app.callbacks.Database;

public final class WorkoutPlannerBundle {
    public final Database database;
    public final BundleSource bundleFactory;
    public final EntityUpsertAdapter<Object> planner;
    public final MenuContent sectionFactory;

    public WorkoutPlannerBundle(Database database) {
        this.database = database;
        this.sectionFactory = new MenuContent(0);
        this.bundleFactory = new BundleSource(0);
        // Room's EntityUpsertAdapter takes an insertion adapter first and an update adapter
        // second; these are separate instances from sectionFactory and bundleFactory.
        this.planner = new EntityUpsertAdapter<>(new MenuContent(1), new BundleSource(1));
    }
}
