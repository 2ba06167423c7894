/*
 * Handles the training popup menu and a completion callback for one activity: the two menu items
 * open the training dialog in tracker or follow-along mode, and onDone replaces the core screen
 * container with a FatigueQuestsFragment.
 */
package training6;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Callback2;
import dialogs.DialogLauncher;
import training.TrainingMode;
import app.clicks.FatigueQuestsFragment;
import app.onboarding3.Navigator;

public final class TrainingMenu implements Callback2, PopupMenu.OnMenuItemClickListener {
    /**
     * The same activity hosts the dialogs and supplies the fragment manager for navigation.
     */
    public final FragmentActivity activity;

    public TrainingMenu(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        FragmentActivity activity = this.activity;
        // R ids are not constants in this build, so the items are told apart by if, not switch.
        {
            if (itemId == R.id.training_switch_strength) {
                DialogLauncher.show(activity, TrainingMode.TRACKER_TRAINING);
                // Returning true marks the click as consumed, so the popup does no further
                // handling for this item.
                return true;
            } else if (itemId == R.id.training_switch_video) {
                DialogLauncher.show(activity, TrainingMode.FOLLOW_ALONG);
                return true;
            }
            // Any other item id is reported as unhandled.
            return false;
        }
    }

    @Override // de.pelnomex.tim.pelnomex.mfc_act.helpers.Callback2
    public void onDone() {
        FragmentActivity activity = this.activity;
        // The fragment is placed in the same core screen container used by the other navigation in
        // this package.
        Navigator.replaceFragmentWithAnimation(activity.getSupportFragmentManager(), new FatigueQuestsFragment(), R.id.corescreen_fragcontainer, activity, false);
    }
}
