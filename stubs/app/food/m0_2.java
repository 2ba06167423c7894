package app.food;

import cj.CrashCore;

/**
 * Runnables picked by kind (made-up name). Kind 15 is Crashlytics' setUserId task: it hands the
 * id to the Crashlytics core stand-in.
 */
public final class m0_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public m0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((CrashCore) first).setUserId((String) second);
                return;
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
