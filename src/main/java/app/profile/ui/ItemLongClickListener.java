/*
 * Handles long presses on list items in one of two ways, chosen by kind. Kind 0 treats the owner
 * as a QuestSummaryAdapter and forwards the item id to its host's onItemLongClick. Any other kind
 * opens an ExerciseInfoDialog for the id, shown through the activity held by the owner.
 */
package app.profile.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.exercises.filter.ExerciseScoreFragment;
import exerciseinfo.ExerciseInfoDialog;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int id;

    public ItemLongClickListener(RecyclerView.Adapter owner, int id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                Object obj = this.owner;
                int itemId = this.id;
                // The casts require kind 0 to be built with a QuestSummaryAdapter whose host is a
                // BodyStatDetailFragment; any other pair throws ClassCastException.
                Object host = ((QuestSummaryAdapter) obj).host;
                ((BodyStatDetailFragment) host).onItemLongClick(itemId);
                // Returning true consumes the long press.
                return true;
            default:
                Object obj2 = this.owner;
                int exerciseId = this.id;
                FragmentActivity activity = ((ExerciseScoreFragment) obj2).activity;
                ExerciseInfoDialog dialog = new ExerciseInfoDialog();
                Bundle bundle = new Bundle();
                // The id travels in the dialog's arguments under the key exerciseId.
                bundle.putInt("exerciseId", exerciseId);
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), "exercise_info_dialog");
                // Returning false leaves the long press unconsumed, so the view's other long-click
                // handling can still run.
                return false;
        }
    }
}
