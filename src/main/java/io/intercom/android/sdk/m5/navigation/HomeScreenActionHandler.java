/*
 * Lets the home screen trigger navigation with one argument. The captured z_2 value is passed
 * first and the argument second to one of four callbacks chosen by kind.
 */
package io.intercom.android.sdk.m5.navigation;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.models.Conversation;

import w9.z_2;

import kotlin.jvm.functions.Function1;

// Shared lambda class: kind selects which home screen callback is run.
public final class HomeScreenActionHandler implements Function1 {
    public final z_2 navController;

    public HomeScreenActionHandler(z_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Kinds 0 and 3 both take a String but call different targets, a and b. Swapping these
            // two kind values therefore changes behaviour without any cast failure.
            case 0:
                return HomeScreenDestinationKt$homeScreen$1.a(this.navController, (String) arg);
            case 1:
                return HomeScreenDestinationKt$homeScreen$1.j(this.navController, (Conversation) arg);
            case 2:
                return HomeScreenDestinationKt$homeScreen$1.g(this.navController, (TicketType) arg);
            default:
                return HomeScreenDestinationKt$homeScreen$1.b(this.navController, (String) arg);
        }
    }

    public final int kind;
}
