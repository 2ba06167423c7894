/*
 * Sends a password-reset request and mirrors its progress in two observable states. loadingState
 * is a coroutine flow and uiState is Compose state; setLoading always writes both together.
 * executePasswordReset first stamps the static lastResetTime and raises loading. It then builds
 * the endpoint URL, a v2 content type and an Accept-Language header from the device locale, and
 * queues a JSON body holding the trimmed email through MultiStateHolder. Either callback clears
 * loading before showing its toast, and only the success path closes the activity.
 */
package de.pelnomex.tim.pelnomex.mfc_act.authentication;

import android.os.Bundle;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.HashMap;
import java.util.Locale;

import app.auth.AuthUiState;
import app.errors.RequestErrorCallback;
import app.errors.RequestErrorHandler;
import app.network2.DrataVioApi;
import app.network2.Endpoints;
import app.network2.UserJsonRequest;
import app.network3.MultiStateHolder;
import app.util2.AppStateHolder;
import de.pelnomex.tim.mfc.R;
import kotlin.collections.SetsKt;

import app.auth.PasswordResetScreenContent;

import app.common.MfcBaseActivity;

import d.f_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Activity hosting the password-reset screen, whose content lives in
 * {@code app.auth.PasswordResetScreenContent}.
 */
public final class PasswordResetActivity extends MfcBaseActivity {
    public static final int DEFAULT_MODE;
    /**
     * Flow copy of the loading flag. setLoading keeps it equal to the loading value inside
     * uiState.
     */
    public final MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** What the screen shows: whether the reset request runs. */
    public final MutableState<AuthUiState> uiState = SnapshotStateKt.mutableStateOf(new AuthUiState(false, SetsKt.emptySet()), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Static, so it is shared by all instances. It holds the wall-clock time in milliseconds of
     * the latest attempt and is 0 until the first call.
     */
    public static long lastResetTime = 0;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PasswordResetScreenContent content = new PasswordResetScreenContent(this, 0);
        f_2.a(this, ComposableLambdaKt.composableLambdaInstance(-319437684, true, content));
    }

    /**
     * Asks the server to mail a reset link for this email (the screen's reset button). The answer
     * closes the screen with a notice; an unknown email or a failed request leaves it open and says
     * so.
     */
    public final void executePasswordReset(String email) {
        // Stamped before the request is queued, so failed attempts are recorded as well as
        // successful ones.
        lastResetTime = System.currentTimeMillis();
        // Loading is raised before the request starts, and each callback below lowers it again.
        setLoading(true);
        String url = DrataVioApi.resolveUrl(Endpoints.startPasswordResetUrl);
        AppStateHolder headers = AppStateHolder.buildHeaders("application/vnd.pelnomex.startpasswordresetrequest.v2+json;charset=UTF-8");
        headers.putAcceptLanguage(Locale.getDefault().getLanguage());
        HashMap<String, String> body = new HashMap<>();
        body.put("email", email.trim());
        RequestErrorCallback onError = new RequestErrorCallback() {
            @Override
            public void onError(String message) {
                // Loading is cleared and the activity stays open, so the user can submit again.
                setLoading(false);
                Toast.makeText(PasswordResetActivity.this, R.string.reset_password_failed, Toast.LENGTH_LONG).show();
            }
        };
        MultiStateHolder.addRequest(new UserJsonRequest(1, url, String.class, body, response -> {
            setLoading(false);
            Toast.makeText(this, R.string.reset_password_sent, Toast.LENGTH_LONG).show();
            // Loading is cleared before finish, so the state is consistent even if observers read
            // it while the screen closes.
            finish();
        }, new RequestErrorHandler(onError, url, true), headers), true);
    }

    /**
     * The only place in this class that changes the loading flag. Each call also replaces the UI
     * state's set with an empty one.
     */
    private void setLoading(boolean loading) {
        loadingState.setValue(loading);
        uiState.setValue(new AuthUiState(loading, SetsKt.emptySet()));
    }

}
