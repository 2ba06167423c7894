/*
 * Always returns 0.0f; it only requires owner to be non-null, since getClass throws on null.
 */
package app.ui3;

public final class ProgressFractionProvider implements d1.q0_2 {
    public final ScrollOwner owner;

    public ProgressFractionProvider(ScrollOwner scrollOwner) {
        this.owner = scrollOwner;
    }

    @Override
    public final float invoke() {
        this.owner.getClass();
        return 0.0f;
    }
}
