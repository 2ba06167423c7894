package persistence;

import app.core.AppTaskHandler;
import de.talmeria.common.data.User;

/** Saving the current user, under the name the subscription screens use; AppTaskHandler does the work. */
public final class UserStore {
    private UserStore() {
    }

    public static void saveUser(User user) {
        AppTaskHandler.getInstance().saveUserLocal(user);
    }
}
