/*
 * Two-valued flag recording whether an account is paid: Yes or No.
 */
package de.talmeria.common.data.user.accountdata;

public enum Paid {
    Yes,
    No
}
