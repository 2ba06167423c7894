// Stand-in: Compose's IntSize boxed (a = the packed width/height) under a made-up name.
package r3;

public final class j_2 {
    public final long a;

    public j_2(long a) {
        this.a = a;
    }
}
