package io.intercom.android.sdk.identity;

/** Stand-in (see io.intercom.android.sdk.Intercom): who logs in to the support chat. */
public final class Registration {
    private String email;

    public static Registration create() {
        return new Registration();
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }
}
