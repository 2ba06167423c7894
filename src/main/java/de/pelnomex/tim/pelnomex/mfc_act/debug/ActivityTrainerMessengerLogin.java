/*
 * Debug screen with a password field for trainer messenger login. onCreate binds a button to
 * ClickDispatcher and applies insets to the root view. loginTrainerMessengerClick reads the field
 * when clicked and builds a one-entry body under the key "pw". It queues a GsonRequest to
 * ServerConfig's trainer login URL, with MultiCallback bound to this activity handling the reply.
 */
package de.pelnomex.tim.pelnomex.mfc_act.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.callbacks2.MultiCallback;
import app.common.DailyCheckinActivity;
import app.network2.DrataVioApi;
import app.network2.GsonRequest;
import app.network2.ServerConfig;
import app.network3.MultiStateHolder;
import app.onboarding4.EdgeToEdgeUtils;
import app.subscription.ClickDispatcher;

import de.pelnomex.tim.mfc.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Debug screen that sends a password for trainer messenger login in the request body.
 */
public class ActivityTrainerMessengerLogin extends DailyCheckinActivity {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_messenger_login);
        Button dcbutton = findViewById(R.id.trainerdcbutton);
        dcbutton.setOnClickListener(new ClickDispatcher(3, this));

        EdgeToEdgeUtils.setupEdgeToEdge(this);
        // use edge-to-edge-utils to handle insets
        View trainerLoginRoot = findViewById(R.id.trainerLoginRoot);
        // The root view is the only entry in the first list, and the second list is empty.
        EdgeToEdgeUtils.applyInsetsListener(trainerLoginRoot, List.of(findViewById(R.id.trainerLoginRoot))
                , List.of()
        );
    }

    /**
     * A public method taking a View is the form Android requires for a handler named in a layout's
     * onClick attribute.
     */
    public void loginTrainerMessengerClick(View view) {
        // The field is read at click time, so an empty field sends an empty password.
        EditText pwView = findViewById(R.id.pwForTrainerLogin);
        // Sent in the body, so the password stays out of the URL and the logs that print it.
        Map<String, String> body = Collections.singletonMap("pw", pwView.getText().toString());
        Object serverEnv = ServerConfig.environment;

        MultiCallback listener = new MultiCallback(9, this);
        DrataVioApi api = new DrataVioApi();
        String finalUrl = ServerConfig.trainerLoginUrl;
        // The GsonRequest receives the URL, the body, the reply listener and a fresh DrataVioApi
        // instance.
        GsonRequest request = new GsonRequest(finalUrl,body,listener,api);
        MultiStateHolder.addToRequestQueue(request,true);
    }
}
