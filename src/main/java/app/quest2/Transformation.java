/*
 * Holds four int fields, name, image, fromKg and toKg, with equality, a hash and a text form built
 * from all four.
 */
package app.quest2;

public final class Transformation {
    public final int name;
    public final int image;
    public final int fromKg;
    public final int toKg;

    public Transformation(final int name, final int image, final int fromKg, final int toKg) {
        this.name = name;
        this.image = image;
        this.fromKg = fromKg;
        this.toKg = toKg;
    }

    /**
     * Equal only to another Transformation whose four ints are all the same.
     */
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Transformation && this.name == ((Transformation)o).name && this.image == ((Transformation)o).image && this.fromKg == ((Transformation)o).fromKg && this.toKg == ((Transformation)o).toKg);
    }

    public final int hashCode() {
        // Folding starts from name times 31; for example, name 2 gives 62. ka.b_2.b then folds in
        // image and fromKg before toKg's hash is added.
        final int nameHash = Integer.hashCode(this.name) * 31;
        final int imageHash = ka.b_2.b(this.image, nameHash, 31);
        final int fromKgHash = ka.b_2.b(this.fromKg, imageHash, 31);
        return Integer.hashCode(this.toKg) + fromKgHash;
    }

    public final String toString() {
        return ka.b_2.r("Transformation(name=", this.name, ", image=", ", fromKg=", this.image).append(this.fromKg).append(", toKg=").append(this.toKg).append(")").toString();
    }
}
