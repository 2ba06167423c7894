package app.dorretix;

import de.talmeria.common.data.training.Muscle;

import enums.EntryList;

public abstract class MuscleUi {
    /**
     * Built once, at class init, from Muscle.values().
     */
    public static final EntryList MUSCLES =
            com.bumptech.glide.d_2.i(Muscle.values());
}
