/*
 * Handles the notification request dialog's buttons. Variant 0 asks the activity for the
 * post-notifications permission with request code 0, if there is an activity. Every variant then
 * dismisses the dialog.
 */
package dialogs;

import android.app.Activity;
import android.view.View;

import preferences.NotificationSettings;

public final class PermissionRequestClickListener implements View.OnClickListener {
   public final int variant;
   public final NotificationRequestDialog dialog;

   public PermissionRequestClickListener(NotificationRequestDialog dialog, int variant) {
      this.variant = variant;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      int variant = this.variant;
      NotificationRequestDialog dialog = this.dialog;
      Activity activity;
      switch (variant) {
         case 0:
            activity = dialog.getActivity();
            // With no activity, no permission request is made, but the dialog still closes.
            if (activity != null) {
               new NotificationSettings(activity);
               activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
            }

            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
      }
   }
}
