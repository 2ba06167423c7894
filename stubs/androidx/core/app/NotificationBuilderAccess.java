// Reaches NotificationCompat.Builder's notification under construction (package-private to other
// packages; the trial-end notification sets its icon, defaults and flags there before build()).
package androidx.core.app;

import android.app.Notification;

public final class NotificationBuilderAccess {
    private NotificationBuilderAccess() {
    }

    public static Notification notificationOf(NotificationCompat.Builder builder) {
        return builder.mNotification;
    }
}
