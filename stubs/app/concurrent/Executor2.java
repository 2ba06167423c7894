// app.concurrent.Executor2: a library-internal kind-switch object under a made-up name that
// TypedValue2.buildConfig constructs (kind 25) before it throws; only its constructor is named.
package app.concurrent;

public final class Executor2 {
    public final int kind;

    public Executor2(int kind) {
        this.kind = kind;
    }
}
