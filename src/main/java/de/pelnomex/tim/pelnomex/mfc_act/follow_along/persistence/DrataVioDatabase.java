/*
 * Abstract Database subtype whose two abstract getters supply a DrataVioRepository and, as the
 * section DAO, a WorkoutPlannerBundle.
 */
package de.pelnomex.tim.pelnomex.mfc_act.follow_along.persistence;

import app.callbacks.Database;

import app.ralbetix.DrataVioRepository;
import app.ralbetix.WorkoutPlannerBundle;

public abstract class DrataVioDatabase extends Database {
    public abstract DrataVioRepository getDrataVioDao();
    public abstract WorkoutPlannerBundle getSectionDao();
}
