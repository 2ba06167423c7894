/*
 * Lists the kinds of account a user can hold, from User to Tester.
 */
package de.talmeria.common.data.user.accountdata;

public enum AccountType {
    User,
    Trainer,
    Admin,
    Reporter,
    Developer,
    Tester
    ;

}
