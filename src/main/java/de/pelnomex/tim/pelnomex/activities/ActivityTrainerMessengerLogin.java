/*
 * Login screen for the trainer messenger. The continue button is wired through an
 * ActivityClickListener, and loginTrainerMessengerClick sends the typed chat password to the
 * configured messenger URL, with the response passed to a ResponseCallback.
 */
package de.pelnomex.tim.pelnomex.activities;

import base.BaseActivity;

import callbacks.ResponseCallback;

import server.ApiRequest;
import server.AppConfig;
import server.RequestErrorListener;

import listeners.ActivityClickListener;

import insets.InsetsUtil;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import common.CommonHelpers;

import de.pelnomex.tim.pelnomex.R;

import network.Requests;

import java.util.ArrayList;
import java.util.Collections;

public class ActivityTrainerMessengerLogin extends BaseActivity {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_trainer_messenger);
        Button b_login = (Button) findViewById(R.id.b_chat_continue);
        b_login.setOnClickListener(new ActivityClickListener(1,this));
        InsetsUtil.enableEdgeToEdge(this);
        View loginLayout = findViewById(R.id.activity_trainer_messeger_login);
        View topView = findViewById(R.id.activity_trainer_messeger_login);
        ArrayList topViews = new ArrayList(1);
        // Only top insets are applied, and the login layout is both the padded view and the top
        // target.
        InsetsUtil.applyInsets(loginLayout, CommonHelpers.listWith(topView, topViews, topView, topViews), Collections.EMPTY_LIST);
    }

    public void loginTrainerMessengerClick(View view) {
        String input_chatPassword = ((EditText)findViewById(R.id.chatPassword)).getText().toString();

        // the password is sent as a query parameter and must be URL-encoded
        Object[] formatArgs = {Uri.encode(input_chatPassword)};
        Object config = AppConfig.INSTANCE;

        // Appends "?pw=%1$s" to trainerMessengerUrl and fills in the encoded password. For
        // example, "a b" becomes "a%20b".
        String url = String.format(CommonHelpers.concat(new StringBuilder(), AppConfig.trainerMessengerUrl, "?pw=%1$s"), formatArgs);
        // Callback code 4 with this activity receives the response, and errors go to
        // RequestErrorListener.
        ApiRequest jsonObjectRequest = new ApiRequest(url, new ResponseCallback(4, this), new RequestErrorListener());
        // The request is handed to the queue, and nothing in this method waits for its result.
        Requests.enqueue(jsonObjectRequest);
    }

}
