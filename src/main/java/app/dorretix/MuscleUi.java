/*
 * Holds a static entry list over every Muscle constant, built once when the class loads.
 */
package app.dorretix;

import de.talmeria.common.data.training.Muscle;

import kotlin.enums.EnumEntries;

public abstract class MuscleUi {
    public static final EnumEntries<Muscle> MUSCLES =
            com.bumptech.glide.d_2.i(Muscle.values());
}
