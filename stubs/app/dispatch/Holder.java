package app.dispatch;

/** Stand-in (made-up name): a scheduling callback picked by kind for an event transport. */
public final class Holder {
    public final int kind;

    public Holder(int kind) {
        this.kind = kind;
    }
}
