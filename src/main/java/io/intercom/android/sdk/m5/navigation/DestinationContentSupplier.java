/*
 * Binds a z_2 value to one of eight no-argument callbacks. Kind 0 targets the conversation
 * destination, kinds 1 through 6 the home screen, and the rest the messages destination. The z_2
 * value is the only data passed, and each invoke forwards it unchanged.
 */
package io.intercom.android.sdk.m5.navigation;

import w9.z_2;

import kotlin.jvm.functions.Function0;

// Shared lambda class: kind selects which destination callback is run.
public final class DestinationContentSupplier implements Function0 {
    public final int kind;
    public final z_2 navController;

    public DestinationContentSupplier(z_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ConversationDestinationKt$conversationDestination$11.g(this.navController);
            case 1:
                return HomeScreenDestinationKt$homeScreen$1.m(this.navController);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.o(this.navController);
            case 3:
                return HomeScreenDestinationKt$homeScreen$1.h(this.navController);
            case 4:
                return HomeScreenDestinationKt$homeScreen$1.n(this.navController);
            case 5:
                return HomeScreenDestinationKt$homeScreen$1.l(this.navController);
            case 6:
                return HomeScreenDestinationKt$homeScreen$1.r(this.navController);
            // Reached for kind 7 and for any value outside 0 to 6, including negatives, so an
            // out-of-range kind runs the messages callback without any error.
            default:
                return MessagesDestinationKt$messagesDestination$7.i(this.navController);
        }
    }
}
