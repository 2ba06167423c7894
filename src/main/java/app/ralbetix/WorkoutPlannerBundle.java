package app.ralbetix;

import ji.h_2;
import app.callbacks.w_2;

public final class WorkoutPlannerBundle {
    public final w_2 database;
    public final BundleSource bundleFactory;
    public final h_2 planner;
    public final MenuContent sectionFactory;

    public WorkoutPlannerBundle(w_2 database) {
        this.database = database;
        this.sectionFactory = new MenuContent(0);
        this.bundleFactory = new BundleSource(0);
        this.planner = new h_2(new MenuContent(1), new BundleSource(1));
    }
}
