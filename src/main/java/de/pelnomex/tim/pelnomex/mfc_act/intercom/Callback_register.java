/*
 * Receives the outcome of an Intercom status call. Success writes only a debug line under the
 * IntercomHelper tag. Failure sends the error's code and message, joined by a space, to the shared
 * ErrorReporter.
 */
package de.pelnomex.tim.pelnomex.mfc_act.intercom;

import android.util.Log;

import de.talmeria.common.data.User;

import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;

import reporting.ErrorReporter;

/** The answer to IntercomHelper's login and user update (kind 0): logged, a failure reported. */
public final class Callback_register implements IntercomStatusCallback {
    public final int kind;
    public final User user;

    /**
     * Both values are kept as given; neither callback method reads them.
     */
    public Callback_register(int kind, User user) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public void onSuccess() {
        Log.d("IntercomHelper", "Intercom call succeeded");
    }

    @Override
    public void onFailure(IntercomError error) {
        ErrorReporter.getInstance().log("Intercom call failed: " + error.getErrorCode() + " " + error.getErrorMessage());
    }
}
