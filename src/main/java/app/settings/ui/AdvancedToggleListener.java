/*
 * Forwards a switch's new checked state into the NotificationSettings held by the owning
 * AdvancedTrainingFragment.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import preferences.NotificationSettings;

/**
 * Mode 0 writes the RIR prompt and any other mode writes keep-display-on, the two settings
 * AdvancedTrainingFragment reads.
 */
public final class AdvancedToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final AdvancedTrainingFragment owner;
	public final int mode;

	public AdvancedToggleListener(AdvancedTrainingFragment advancedTrainingFragment, int i) {
		this.mode = i;
		this.owner = advancedTrainingFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		switch (this.mode) {
			case 0:
				// settings is read from the owner at each change, so it must already be set. The
				// fragment assigns it in onCreate, which runs before onCreateView attaches this
				// listener.
				NotificationSettings notificationSettings = this.owner.settings;
				notificationSettings.setRirPrompt(z);
				break;
			default:
				NotificationSettings notificationSettings2 = this.owner.settings;
				notificationSettings2.setKeepDisplayOn(z);
				break;
		}
	}
}
