/*
 * Carries one email address and returns it both as the email and as the user identifier required
 * by RequestWithUserID.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

public class UserIdentificationDto implements RequestWithUserID {

    @Expose
    private String email;

    public UserIdentificationDto() {
    }

    public UserIdentificationDto(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    @Override
    public String getUserID() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // A null email prints as email='null'.
        return String.format("UserIdentificationDto{email='%s'}", new Object[]{this.email});
    }

}
