/*
 * Carries login credentials and the operating system of the login, keyed by email through
 * RequestWithUserID, and can copy them onto a User.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;

public class LoginRequest implements RequestWithUserID
{
    @Expose private String email;
    @Expose private String password;
    @Expose private String lastLoginOS;


    public LoginRequest()
    {
    }


    public String getEmail()
    {
        return email;
    }


    public String getLastLoginOS()
    {
        return lastLoginOS;
    }


    public String getPassword()
    {
        return password;
    }


    /**
     * Uses the email as the user ID.
     */
    @Override
    public String getUserID()
    {
        return email;
    }


    public void setEmail(String email)
    {
        this.email = email;
    }


    public void setLastLoginOS(String lastLoginOS)
    {
        this.lastLoginOS = lastLoginOS;
    }


    public void setPassword(String password)
    {
        this.password = password;
    }


    @Override
    public String toString()
    {
        // the password is masked so it never ends up in logs
        return "LoginRequest{" + "email='" + email + '\'' + ", password='" + "****" + '\'' + ", lastLoginOS='"
                + lastLoginOS + '\'' + '}';
    }


    /**
     * Sets the email and password on the user every time, overwriting earlier values even with
     * null. The login OS is stored only when the user already has account data. Otherwise it is
     * dropped without error, since this method never creates account data.
     */
    public void writeValuesInUser(User user)
    {
        user.setEmail(getEmail());
        user.setPassword(getPassword());
        if (user.getAccountdata() != null)
        {
            user.getAccountdata().setLastLoginOS(getLastLoginOS());
        }
    }


    public LoginRequest(String email, String password, String lastLoginOS)
    {
        this.email = email;
        this.password = password;
        this.lastLoginOS = lastLoginOS;
    }
}
