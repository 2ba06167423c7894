package de.pelnomex.tim.pelnomex.mfc_act.authentication;

import android.os.Bundle;

import app.auth.PasswordResetScreenContent;

import app.common.MfcBaseActivity;

import d.f_2;

import n1.e_2;

import nq.h1_2;
import nq.s1_2;

/**
 * Activity hosting the password-reset screen, whose content lives in
 * {@code app.auth.PasswordResetScreenContent}.
 */
public final class PasswordResetActivity extends MfcBaseActivity {
    public static final int DEFAULT_MODE;
    /**
     * The loading flag starts false, so the screen opens without a loading state.
     */
    public final s1_2 loadingState = h1_2.c(Boolean.FALSE);
    /**
     * Static, so it is shared by all instances and outlives activity recreation within the
     * process. It starts at 0.
     */
    public static long lastResetTime = 0;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PasswordResetScreenContent content = new PasswordResetScreenContent(this, 0);
        f_2.a(this, new e_2(content,true,-319437684));
    }

}
