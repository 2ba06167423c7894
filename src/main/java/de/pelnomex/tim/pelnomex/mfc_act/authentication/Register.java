/*
 * Registration screen host. It tells its base class that this screen is a registration flow. On
 * creation it records whether the launching intent came from the login screen, registers a
 * back-press callback bound to this activity, and hands f_2.a a composable wrapping
 * RegisterScreenContent. The static routeAfterLogin picks the next screen from the current user's
 * progress. If the count of finished quest kats equals the total, onboarding starts; otherwise
 * Login is opened through Navigator.
 */
package de.pelnomex.tim.pelnomex.mfc_act.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.AppUtilsKt;
import app.core.AppTaskHandler;
import app.auth.RegisterScreenContent;
import app.auth.StateHolderViewModel;
import app.onboarding3.Navigator;
import app.ui2.ActionTask;

import d.f_2;

import de.talmeria.common.data.MFCQuestIDHelpers;
import de.talmeria.common.data.User;
import de.talmeria.core.service.restful.AppController;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class Register extends StateHolderViewModel {
    public static final int INITIAL_STATE;
    /**
     * Set once in onCreate. It is false whenever the intent, its extras or the key are missing.
     */
    public boolean cameFromLogin;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final boolean isRegistration() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean fromLogin;

        // getExtras returns null when the intent carries no extras, so both are checked before the
        // boolean is read.
        if (intent != null && intent.getExtras() != null) {
            fromLogin = intent.getExtras().getBoolean("cameFromLogin", false);
        } else {
            fromLogin = false;
        }
        cameFromLogin = fromLogin;
        ActionTask backCallback = new ActionTask(6,this);
        // With this activity as lifecycle owner, the callback is only active while the activity is
        // started and is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        RegisterScreenContent content = new RegisterScreenContent(this, 0);
        f_2.a(this, ComposableLambdaKt.composableLambdaInstance(-1733903294, true, content));
    }

    public static final void routeAfterLogin(Register register) {
        // The current user comes from the second slot of the AppTaskHandler singleton. It must be
        // set, or getMiscData below fails.
        User user = (User) AppTaskHandler.getInstance().second;
        int questAmount = MFCQuestIDHelpers.getNumberOfKats(user);
        // The test is exact equality. With 4 kats and 4 finished, onboarding starts; with 3
        // finished, or any count other than 4, Login opens.
        if (user.getMiscData().getFinishedQuestKats() == questAmount) {
            AppUtilsKt.startOnboarding(register);
        } else {
            Context baseContext = AppController.localizedContext;
            Class clazz = Login.class;
            Navigator.startActivityWithFlags(true, baseContext, clazz, register);
        }
    }
}
