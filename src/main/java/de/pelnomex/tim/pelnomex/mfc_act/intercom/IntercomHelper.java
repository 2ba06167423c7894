/*
 * Connects the current app user to Intercom and logs named events there. registerUser first logs
 * the user in, identified by email when one is present and anonymous otherwise. It then builds the
 * custom attributes with IntercomUserAttributesBuilder and sends them with updateUser. sendEvent,
 * and trackEvent through it, forward an IntercomEvent2 key to logEvent.
 */
package de.pelnomex.tim.pelnomex.mfc_act.intercom;

import app.food.ResultCallback;
import analytics.json.FeatureTag;
import reporting.ErrorReporter;

import android.content.Context;
import android.util.Log;

import de.talmeria.common.data.User;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

/**
 * Enthält Hilfsfunktionen für die Nutzung von Intercom
 */
public abstract class IntercomHelper {
    public static void registerUser(User user, Context context) {
        Log.d("IntercomHelper", "Registering Intercom client");
        Callback_register callback = new Callback_register(0, user);
        String email = user.getEmail();
        // A null or empty email picks the anonymous login. Any non-empty email, even one of only
        // spaces, picks the identified login.
        if (email == null || email.isEmpty()) {
            Intercom.client().loginUnidentifiedUser(callback);
        } else {
            Registration registration = Registration.create().withEmail(user.getEmail());
            Intercom.client().loginIdentifiedUser(registration, callback);
        }
        IntercomUserAttributesBuilder builder1 = new IntercomUserAttributesBuilder(user, context, new ResultCallback(16, new Callback_register(0, user)));
        Log.d(FeatureTag.INTERCOM_BUILDER.getLabel(), "Building intercom user attributes");

        UserAttributes tmpAttrs;
        try {
            tmpAttrs = builder1.buildAttributes();
        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);

            tmpAttrs = new UserAttributes.Builder()
              .withName(user.getPrivateData().getFirstname())
              .withEmail(user.getEmail())
              .withCustomAttribute("errorCustomAttribute", e.getMessage() + " / " + e.fillInStackTrace())
              .build();
        }

        Log.d(FeatureTag.INTERCOM_BUILDER.getLabel(), "Built attributes: " + tmpAttrs.toString());
        // The cast throws ClassCastException unless the builder's callback value holds a
        // Callback_register.
        Callback_register tmpCallback2 = (Callback_register) builder1.callback.value;
        Intercom.client().updateUser(tmpAttrs, tmpCallback2);
    }



    public static void sendEvent(IntercomEvent2 event) {
        Log.d("IntercomHelper", "Sending event " + event.key);
        Intercom.client().logEvent(event.key);
    }

    /** The event under the name the follow-along session's finish and discard use. */
    public static void trackEvent(IntercomEvent2 event) {
        sendEvent(event);
    }
}
