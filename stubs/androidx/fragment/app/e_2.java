package androidx.fragment.app;

import cj.CrashCore;

/**
 * Runnables picked by kind (made-up name, no class of the fragment library). Kind 4 is
 * Crashlytics' setCustomKey task on the Crashlytics core stand-in. Other kinds: add them here.
 */
public final class e_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public e_2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((CrashCore) first).setCustomKey((String) second, (String) third);
                return;
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
