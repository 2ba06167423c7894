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
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 4:
                ((CrashCore) first).setCustomKey((String) second, (String) third);
                return;
            case 6: // the HTTP client's answer handed to its callback on the callback executor
                ((gs.h_2<Object>) second).onResponse(first instanceof gs.e_2 ? (gs.e_2<Object>) first : new gs.e_2<>(), (gs.q0_2<Object>) third);
                return;
            case 7:
                ((gs.h_2<Object>) second).onFailure(first instanceof gs.e_2 ? (gs.e_2<Object>) first : new gs.e_2<>(), (Throwable) third);
                return;
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
