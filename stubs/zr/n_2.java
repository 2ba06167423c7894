package zr;

/** One subscriber with one of its methods on the bus (zr.d_2); c turns false once unregistered. */
public final class n_2 {
    public final Object a;
    public final l_2 b;
    public volatile boolean c;

    public n_2(Object subscriber, l_2 method) {
        this.a = subscriber;
        this.b = method;
        this.c = true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof n_2)) {
            return false;
        }
        n_2 that = (n_2) other;
        return a == that.a && b.equals(that.b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() + b.hashCode();
    }
}
