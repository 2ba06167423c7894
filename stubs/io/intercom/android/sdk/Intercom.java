package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Intercom support-chat SDK, which no registry serves and whose server can't be
 * reached here. It keeps what the app hands it (the logged-in user, attributes, events, the
 * screens it asked to show) in memory and answers every call at once with success; there is no
 * conversation, so the unread count stays 0.
 */
public final class Intercom {
    private static Intercom client;

    private final String appId;
    private final List<UnreadConversationCountListener> unreadListeners = new CopyOnWriteArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final List<IntercomSpace> presented = new ArrayList<>();
    private Registration registration;
    private boolean loggedIn;
    private Map<String, Object> attributes;

    private Intercom(String appId) {
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(appId);
    }

    public static synchronized Intercom client() {
        if (client == null) {
            client = new Intercom(null);
        }
        return client;
    }

    public void loginUnidentifiedUser(IntercomStatusCallback callback) {
        registration = null;
        loggedIn = true;
        callback.onSuccess();
    }

    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        this.registration = registration;
        loggedIn = true;
        callback.onSuccess();
    }

    public void updateUser(UserAttributes userAttributes, IntercomStatusCallback callback) {
        attributes = userAttributes.getAttributes();
        callback.onSuccess();
    }

    public void logEvent(String name) {
        events.add(name);
    }

    public void logout() {
        loggedIn = false;
        registration = null;
        attributes = null;
    }

    /** Records the screen the app asked for; the chat screens themselves are not part of this build. */
    public void present(IntercomSpace space) {
        Log.i("Intercom", "present " + space + " (support chat is not available here)");
        presented.add(space);
    }

    public int getUnreadConversationCount() {
        return 0;
    }

    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
        unreadListeners.add(listener);
    }

    public void removeUnreadConversationCountListener(UnreadConversationCountListener listener) {
        unreadListeners.remove(listener);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public Registration getRegistration() {
        return registration;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public List<IntercomSpace> getPresentedSpaces() {
        return presented;
    }
}
