/*
 * Names who created a message: the system, a user or a trainer.
 */
package de.talmeria.common.data.user.message;

public enum Creators {
    System,
    User,
    Trainer;
}
