/*
 * Immutable value holding one set's reps, weight and rir, with equality, hashing and text form all
 * built from those three fields.
 */
package app.training.ui;

public final class BasicSetData {
    public final int reps;
    public final float weight;
    public final float rir;

    /**
     * The constructor takes weight, rir, reps in that order, which differs from the field order,
     * so callers must pass weight first and reps last.
     */
    public BasicSetData(float weight, float rir, int reps) {
        this.reps = reps;
        this.weight = weight;
        this.rir = rir;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BasicSetData)) return false;
        var that = (BasicSetData) other;
        if (this.reps != that.reps) return false;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which agrees with
        // Float.hashCode below.
        if (Float.compare(this.weight, that.weight) != 0) {
            return false;
        } else {
            return Float.compare(this.rir, that.rir) == 0;
        }
    }

    @Override
    public final int hashCode() {
        var result = Integer.hashCode(this.reps);
        result = result * 31 + Float.hashCode(this.weight);
        result = result * 31 + Float.hashCode(this.rir);
        return result;
    }

    @Override
    public final String toString() {
        return "BasicSetData(reps=" + this.reps + ", weight=" + this.weight + ", rir=" + this.rir + ")";
    }
}
