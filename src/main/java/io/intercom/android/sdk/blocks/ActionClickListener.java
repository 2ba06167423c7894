/*
 * Routes one click to one of six handlers picked by the integer fixed at construction, using three
 * captured values typed as Object whose meaning depends on that integer. Most branches either open
 * a PopupMenu anchored on a view and hand menu picks to a RowMenuListener or TrainingMenu, or
 * toggle one element in a selection set and refresh the matching UI. Each branch casts the
 * captured values to the types it expects, so the constructor arguments must match the selector or
 * the click throws ClassCastException.
 */
package io.intercom.android.sdk.blocks;

import app.food.RowMenuListener;

import app.data.misc.MixedTaskHolder;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import app.changeplan.CardAdapter;
import app.changeplan.EquipmentCardViewHolder;

import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.user.ChartPref;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Callback2;

import app.health.util.HealthUtils;

import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import training6.TrainingMenu;

import app.onboarding3.Navigator;

import experiments.FeatureFlag;
import experiments.ParticipantGroup;

import alteno.AlteNoAdapter;
import alteno.TrainStatViewHolder;

import app.exercise.view.ExerciseListAdapter;
import app.exercise.view.ExerciseViewHolder;

import app.quest.QuestSummaryDialog;

import app.exercises.filter.FilterSelectionFragment;

public final class ActionClickListener implements View.OnClickListener {
    // selects which click handler this instance runs
    public final int switching_field;
    /**
     * The captured values are cast by the branch in onClick; for example, selector 2 expects an
     * AlteNoAdapter, a TrainStatViewHolder and a ChartPref in this order.
     */
    public final Object v$1;
    public final Object v$2;
    public final Object v$3;

    public ActionClickListener(int i, Object first, Object second, Object third) {
        this.switching_field = i;
        this.v$1 = first;
        this.v$2 = second;
        this.v$3 = third;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 4 have their own case; every other value, negatives included, runs the
        // movement-filter toggle in default.
        switch (this.switching_field) {
            case 0:
                // Passes the captured image view, web view and string to VideoFile.a together with
                // the clicked view; this case does nothing else.
                VideoFile.a((ImageView) this.v$1, (WebView) this.v$2, (String) this.v$3, view);
                return;
            case 1:
                Activity activity = (Activity) this.v$1;
                TextView textView = (TextView) this.v$2;
                FragmentActivity coreActivity = (CoreAct) this.v$3;
                // Only group B of the FOLLOW_ALONG_WORKOUTS split test gets the training_switch
                // popup anchored on the text view; the activity must then also be a
                // FragmentActivity for the cast below to succeed.
                if (HealthUtils.getOrAssignSplitTestVariant(activity, FeatureFlag.FOLLOW_ALONG_WORKOUTS) == ParticipantGroup.B) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    PopupMenu popupMenu = new PopupMenu(fragmentActivity, textView);
                    popupMenu.inflate(R.menu.training_switch);
                    popupMenu.setOnMenuItemClickListener(new TrainingMenu(fragmentActivity));
                    popupMenu.show();
                    return;
                }
                // the value is not used
                int navigatorId = Navigator.NO_FLAGS;
                // Every other group gets a QuestSummaryDialog built with 1, shown on the CoreAct's
                // support fragment manager under the tag mdQuestChangeFragment.
                new QuestSummaryDialog(1).show(coreActivity.getSupportFragmentManager(), "mdQuestChangeFragment");
                return;
            case 2:
                AlteNoAdapter chartAdapter = (AlteNoAdapter) this.v$1;
                TrainStatViewHolder chartViewHolder = (TrainStatViewHolder) this.v$2;
                ChartPref chartPref = (ChartPref) this.v$3;
                // The popup is anchored on the holder's contextButton, and RowMenuListener is
                // built with selector 12 plus the adapter, the pref and the holder.
                PopupMenu chartMenu = new PopupMenu(chartAdapter.getContext(), chartViewHolder.contextButton);
                chartMenu.getMenuInflater().inflate(R.menu.popup_menu_alteno, chartMenu.getMenu());
                chartMenu.setOnMenuItemClickListener(new RowMenuListener(12, chartAdapter, chartPref, chartViewHolder));
                chartMenu.show();
                return;
            case 3:
                CardAdapter cardAdapter = (CardAdapter) this.v$1;
                RecyclerView.ViewHolder viewHolder = (EquipmentCardViewHolder) this.v$2;
                Callback2 callback2 = (Callback2) this.v$3;
                // Read before the set changes; RecyclerView gives NO_POSITION (-1) if the holder
                // is not bound at this moment.
                int position = viewHolder.getBindingAdapterPosition();
                MixedTaskHolder mixedTaskHolder = (MixedTaskHolder) cardAdapter.data;
                // With no MixedTaskHolder in the adapter's data the click is ignored and no row is
                // refreshed.
                if (mixedTaskHolder != null) {
                    Set set = (Set) mixedTaskHolder.secondary;
                    // Toggles membership of the captured Callback2 and calls sendSelectedIds after
                    // either change: with the set {A}, clicking A leaves {} and clicking B leaves
                    // {A, B}.
                    if (set.contains(callback2)) {
                        set.remove(callback2);
                        mixedTaskHolder.sendSelectedIds();
                    } else {
                        set.add(callback2);
                        mixedTaskHolder.sendSelectedIds();
                    }
                    cardAdapter.notifyItemChanged(position);
                    return;
                }
                return;
            case 4:
                ExerciseListAdapter exerciseListAdapter = (ExerciseListAdapter) this.v$1;
                ExerciseCatalogEntry exerciseCatalogEntry = (ExerciseCatalogEntry) this.v$2;
                ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) this.v$3;
                // With a null resource no popup is built; otherwise the menu is inflated from it,
                // anchored on the holder's options view and given RowMenuListener selector 13.
                Integer menuRes = exerciseListAdapter.getMenuResId();
                if (menuRes != null) {
                    PopupMenu exerciseMenu = new PopupMenu(exerciseViewHolder.itemView.getContext(), exerciseViewHolder.getOptionsView());
                    exerciseMenu.getMenuInflater().inflate(menuRes.intValue(), exerciseMenu.getMenu());
                    exerciseMenu.setOnMenuItemClickListener(new RowMenuListener(13, exerciseListAdapter, exerciseCatalogEntry, exerciseViewHolder));
                    exerciseMenu.show();
                    return;
                }
                return;
            default:
                FilterSelectionFragment filterSelectionFragment = (FilterSelectionFragment) this.v$1;
                TextView movementView = (TextView) this.v$2;
                View rootView = (View) this.v$3;
                // The text view's tag must be a MainMovements value, and its membership in the
                // fragment's filter set decides the branch: a tag already in the set is removed
                // and the view gets the false style, while a missing tag is added and the view
                // gets the true style.
                if (filterSelectionFragment.filter.getMainMovements().contains((MainMovements) movementView.getTag())) {
                    filterSelectionFragment.filter.getMainMovements().remove((MainMovements) movementView.getTag());
                    FilterSelectionFragment.applyToggleStyle(false, movementView, rootView.getContext());
                } else {
                    filterSelectionFragment.filter.getMainMovements().add((MainMovements) movementView.getTag());
                    FilterSelectionFragment.applyToggleStyle(true, movementView, rootView.getContext());
                }
                // checkListener runs after both add and remove, once the set and the style agree.
                filterSelectionFragment.checkListener();
                return;
        }
    }
}
