package app.common;

import de.talmeria.common.data.User;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for receiving user data updates.
 */
public interface UserCallback {
    /**
     * Called when user data is loaded or updated.
     *
     * @param user The updated user data
     */
    void onUserLoaded(@NotNull User user);
}
