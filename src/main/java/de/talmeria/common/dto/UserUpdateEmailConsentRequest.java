/*
 * Carries a single email-consent flag as a boxed Boolean, so null stays distinct from false.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

public class UserUpdateEmailConsentRequest {

    @Expose
    public Boolean emailConsent;

    public Boolean getEmailConsent() {
        return emailConsent;
    }

    public void setEmailConsent(Boolean emailConsent) {
        this.emailConsent = emailConsent;
    }
}
