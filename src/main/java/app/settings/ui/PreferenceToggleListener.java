/*
 * Saves a switch's new checked state under the stored key through AppUtils.saveBtStyleSetting;
 * both mode branches make the same call, so mode does not change the outcome.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import app.callbacks.AppUtils;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
	public final int mode;
	public final String key;

	public PreferenceToggleListener(String str, int i) {
		this.mode = i;
		this.key = str;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		switch (this.mode) {
			case 0:
				AppUtils.saveBtStyleSetting(this.key, z);
				return;
			default:
				AppUtils.saveBtStyleSetting(this.key, z);
				return;
		}
	}
}
