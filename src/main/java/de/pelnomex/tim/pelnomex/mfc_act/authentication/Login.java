/*
 * Login screen host. It tells its base class that this screen is not a registration flow. On
 * creation it logs, runs the base setup, enables edge-to-edge drawing, and hands f_2.a a
 * composable lambda that wraps LoginScreenContent.
 */
package de.pelnomex.tim.pelnomex.mfc_act.authentication;

import android.os.Bundle;

import app.auth.LoginScreenContent;
import app.auth.StateHolderViewModel;

import app.onboarding4.EdgeToEdgeUtils;

import d.f_2;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.AppLogger;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class Login extends StateHolderViewModel {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
    @Override
    public final boolean isRegistration() {
        return false;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The log entry is written before super.onCreate, so it appears before any base-class
        // setup runs.
        AppLogger.logUserState("Login onCreate start");
        super.onCreate(savedInstanceState);
        EdgeToEdgeUtils.setupEdgeToEdge(this);
        LoginScreenContent content = new LoginScreenContent(this, 0);
        f_2.a(this, ComposableLambdaKt.composableLambdaInstance(-444612532, true, content));

    }

}
