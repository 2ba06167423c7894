/*
 * A confirm-dialog listener: its negative button sends the user from the HealthConnectDialog
 * fragment to Health Connect settings, choosing the intent by platform API level.
 */
package healthconnect2;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.health.connect.client.HealthConnectClient;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.ConfirmListener;

public final class HealthConnectSettingsLauncher implements ConfirmListener {

    public final HealthConnectDialog dialog;

    public HealthConnectSettingsLauncher(HealthConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onNegativeClick() {
        int i;

        i = Build.VERSION.SDK_INT;
        // The dialog is used as a Fragment, so startActivity goes through the fragment and
        // requires it to be attached to its host.
        final Fragment activity = dialog;

        // Below API 34 the action from HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS is opened; from 34 on, the platform permission
        // screen is opened for the package named below.
        if (i < 34) {
            String action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS;
            activity.startActivity(new Intent(action));
        } else {
            // Only SecurityException falls back to the settings action; any other failure from
            // startActivity is not caught here, and neither is a failure of the fallback start.
            try {
                String pkg = "android.intent.extra.PACKAGE_NAME";
                // The package name is a fixed literal and is not read from the context.
                String pkgName = "com.example.trainerapp";

                final Intent intent0 = new Intent("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS");
                final Intent intent = intent0.putExtra(pkg, pkgName);
                activity.startActivity(intent);
            }
            catch (SecurityException e) {

                String action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS;
                activity.startActivity(new Intent(action));
            }
        }
    }
}
