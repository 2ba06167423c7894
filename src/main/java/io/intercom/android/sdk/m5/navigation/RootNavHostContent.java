/*
 * Adapts the root navigation host's two-argument composable entry points. The first argument is
 * cast to f1.o_2 and the second is unboxed to an int, then both are forwarded with the captured
 * intent, c.o_2 value and flags. Kind 0 calls b, and any other kind calls a.
 */
package io.intercom.android.sdk.m5.navigation;

import android.content.Intent;

import kotlin.jvm.functions.Function2;

// Shared lambda class: kind selects which root nav host content is run.
public final class RootNavHostContent implements Function2 {
    public final Intent intent;
    public final int kind;

    public RootNavHostContent(Intent intent, c.o_2 policy, int flags, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.policy = policy;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        f1.o_2 composer = (f1.o_2) first;
        // A null second argument makes this unboxing throw NullPointerException.
        int intValue = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return IntercomRootNavHostKt.b(this.intent, this.policy, this.flags, composer, intValue);
            default:
                return IntercomRootNavHostKt.a(this.intent, this.policy, this.flags, composer, intValue);
        }
    }

    public final c.o_2 policy;
    public final int flags;
}
