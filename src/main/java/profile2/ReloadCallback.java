package profile2;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.ActionCallback;

/**
 * Reloads the profile fragment's content whenever the action fires.
 */
public final class ReloadCallback implements ActionCallback {
    public final ProfileFragment fragment;

    public ReloadCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onAction() {
        this.fragment.updateContent();
    }
}
