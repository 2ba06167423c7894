package de.talmeria.common.data.training;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The trained muscle groups. The size is a relative weight of the group (1 is a small muscle such as
 * the biceps); the id is the server's name of it; the group helpers return a new list on every
 * call, so callers may add to it.
 */
public enum Muscle {
    Abs(1.5f, "Bauch"),
    Quad(3f, "Quadrizeps"),
    Triceps(1.5f, "Trizeps"),
    Hamstring(2.5f, "Beinbeuger"),
    Biceps(1f, "Bizeps"),
    Chest(2.5f, "Brust"),
    Glute(3f, "Gesäß"),
    Back(3f, "Latissimus"),
    Backextensor(1.5f, "Unterer Rücken"),
    Calve(1f, "Waden"),
    Sidedelt(1f, "Seitliche Schulter"),
    Frontdelt(1f, "Vordere Schulter"),
    Reardelt(1f, "Hintere Schulter"),
    UpperBack(2f, "Oberer Rücken"),
    Traps(1.5f, "Trapez"),
    Adductor(1.5f, "Adduktoren"),
    Forearm(1f, "Unterarme");

    private final float size;
    private final String germanName;

    Muscle(float size, String germanName) {
        this.size = size;
        this.germanName = germanName;
    }

    public float getSize() {
        return size;
    }

    /** The id the server names the muscle by: the constant's name in lower case ("upperback"). */
    public String getId() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The muscle's German name, as the German catalog shows it. */
    public String getGermanName() {
        return germanName;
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
