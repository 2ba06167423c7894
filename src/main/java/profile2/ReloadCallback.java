/*
 * Callback that asks the ProfileFragment it holds to refresh its content each time onAction fires.
 */
package profile2;

import de.pelnomex.tim.pelnomex.mfc_act.helpers.ActionCallback;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.QuestionField;

public final class ReloadCallback implements ActionCallback, QuestionField {
    public final ProfileFragment fragment;

    public ReloadCallback(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onAction() {
        this.fragment.updateContent();
    }
}
