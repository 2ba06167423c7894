package de.talmeria.common.data.training;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The trained muscle groups. The size is a relative weight of the group (1 is a small muscle such as
 * the biceps); the group helpers return a new list on every call, so callers may add to it.
 */
public enum Muscle {
    Abs(1.5f),
    Quad(3f),
    Triceps(1.5f),
    Hamstring(2.5f),
    Biceps(1f),
    Chest(2.5f),
    Glute(3f),
    Back(3f),
    Backextensor(1.5f),
    Calve(1f),
    Sidedelt(1f),
    Frontdelt(1f),
    Reardelt(1f),
    UpperBack(2f),
    Traps(1.5f),
    Adductor(1.5f),
    Forearm(1f);

    private final float size;

    Muscle(float size) {
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    /** Chest, front and side delts, triceps. */
    public static ArrayList<Muscle> getUpperBodyMusclesPush() {
        return new ArrayList<>(Arrays.asList(Chest, Frontdelt, Sidedelt, Triceps));
    }

    /** Lats, upper back, rear delts, biceps, traps, forearms. */
    public static ArrayList<Muscle> getUpperBodyMusclesPull() {
        return new ArrayList<>(Arrays.asList(Back, UpperBack, Reardelt, Biceps, Traps, Forearm));
    }

    public static ArrayList<Muscle> getUpperBodyMuscles() {
        ArrayList<Muscle> res = getUpperBodyMusclesPush();
        res.addAll(getUpperBodyMusclesPull());
        return res;
    }

    public static ArrayList<Muscle> getLowerBodyMuscles() {
        return new ArrayList<>(Arrays.asList(Quad, Hamstring, Glute, Calve, Adductor));
    }

    /** Abs and lower back: trained on every kind of day. */
    public static ArrayList<Muscle> getMidBodyMuscles() {
        return new ArrayList<>(Arrays.asList(Abs, Backextensor));
    }

    /** Push day: the upper-body pushers and the quads. */
    public static ArrayList<Muscle> getPushMuscles() {
        ArrayList<Muscle> res = getUpperBodyMusclesPush();
        res.add(Quad);
        return res;
    }

    /** Pull day: the upper-body pullers and the hamstrings. */
    public static ArrayList<Muscle> getPullMuscles() {
        ArrayList<Muscle> res = getUpperBodyMusclesPull();
        res.add(Hamstring);
        return res;
    }
}
