package k5;

/** Stand-in: see ed.f_2 (an unknown library's wrapper around ed.f_2). */
public final class a_2 {
    public final ed.f_2 source;

    public a_2(ed.f_2 source) {
        this.source = source;
    }
}
