/*
 * Click handler for a yes/no pair of views: type 0 records true, any other type records false, and
 * the owner is then asked to highlight the selection.
 */
package app.callbacks2;

import android.view.View;

import java.io.Serializable;

public final class ToggleClickListener implements View.OnClickListener {
    public final QuestFragment owner;
    public final View primaryView;
    public final View secondaryView;

    public ToggleClickListener(QuestFragment owner, View primaryView, View secondaryView, final int type) {

        this.type = type;
        this.owner = owner;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Boolean maybeValue = Boolean.TRUE;
                final Serializable stored = this.owner.answer;
                // The owner's answer must be null or a Boolean, since it is cast; setAnswer is
                // skipped when the stored object is already Boolean.TRUE, so repeated taps on the
                // same choice do not set it again.
                if (stored == null) {
                    this.owner.setAnswer(maybeValue);
                } else if ((Boolean) stored != maybeValue) {
                    this.owner.setAnswer(maybeValue);
                }
                // The highlight is refreshed on every click, even when the answer did not change,
                // with the views in the same order for both types.
                this.owner.highlightSelection(this.primaryView, this.secondaryView);
                break;
            default:
                Boolean other = Boolean.FALSE;
                final Serializable existing = this.owner.answer;
                if (existing == null) {
                    this.owner.setAnswer(other);
                } else if ((Boolean) existing != other) {
                    this.owner.setAnswer(other);
                }
                this.owner.highlightSelection(this.primaryView, this.secondaryView);
                break;
        }
    }

    public final int type;

}
