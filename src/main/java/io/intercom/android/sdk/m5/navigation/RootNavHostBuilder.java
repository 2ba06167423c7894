/*
 * Supplies the builder callback for the root navigation host. When invoked with an x_2 argument,
 * it hands that argument to the root host's graph-building lambda together with the captured z_2,
 * o_2, CoroutineScope and activity args. The captured values are set once at construction and
 * reused on every call.
 */
package io.intercom.android.sdk.m5.navigation;

import app.ui2.o_2;

import kotlinx.coroutines.CoroutineScope;

import w9.x_2;
import w9.z_2;

import kotlin.jvm.functions.Function1;

public final class RootNavHostBuilder implements Function1 {
    public final IntercomRootActivityArgs activityArgs;

    public RootNavHostBuilder(z_2 navController, IntercomRootActivityArgs activityArgs, o_2 policy, CoroutineScope scope) {
        this.navController = navController;
        this.policy = policy;
        this.scope = scope;
        this.activityArgs = activityArgs;
    }

    @Override
    public final Object invoke(Object arg) {
        IntercomRootActivityArgs intercomRootActivityArgs = this.activityArgs;
        // An argument that is not an x_2 throws ClassCastException here, before any graph work
        // starts.
        x_2 navGraphBuilder = (x_2) arg;
        return IntercomRootNavHostKt$IntercomRootNavHost$2.a(this.navController, this.policy, this.scope, intercomRootActivityArgs, navGraphBuilder);
    }

    public final z_2 navController;
    public final o_2 policy;
    public final CoroutineScope scope;
}
