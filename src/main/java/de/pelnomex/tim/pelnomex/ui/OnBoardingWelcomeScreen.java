/*
 * Activity that, when created, logs the user state, records a "show_welcome_screen" analytics
 * event and sets its content to a composable lambda that wraps a WelcomeContent built from this
 * activity and 0.
 */
package de.pelnomex.tim.pelnomex.ui;

import android.os.Bundle;

import activity.ActivityHelper;

import analytics.onboarding.MixpanelHelpers;

import app.common.MfcBaseActivity;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import app.onboarding4.WelcomeContent;

public final class OnBoardingWelcomeScreen extends MfcBaseActivity {
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UiHelper.logUserState(" OnBoardingScreen onCreate");
        MixpanelHelpers.trackSimpleEvent("show_welcome_screen");

        WelcomeContent content = new WelcomeContent(this, 0);

        ActivityHelper.setContent(this, ComposableLambdaKt.composableLambdaInstance(-709274857, true, content));
    }
}
