/*
 * Lets callers read one user identifier from any request that implements it.
 */
package de.talmeria.common.dto;

public interface RequestWithUserID {
    public String getUserID();
}
