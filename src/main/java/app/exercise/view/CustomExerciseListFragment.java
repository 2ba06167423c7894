/*
 * Full-screen dialog fragment that lists the user's custom exercises, each resolved to its entry
 * in the current exercise catalog and sorted by name. onCreate takes the user from
 * AppTaskHandler's shared instance and builds the adapter from loadEntries, so the user must be
 * set before any load. onCreateView then binds that adapter to the RecyclerView and keeps the
 * empty-state view. refresh, reached through Refreshable, reloads entries into the same adapter
 * and needs onCreateView to have run, since it touches emptyView.
 */
package app.exercise.view;

import analytics.onboarding.MixpanelHelpers;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ExerciseCatalogs;
import app.core.AppTaskHandler;
import app.onboarding4.EdgeToEdgeUtils;
import app.subscription.ClickDispatcher;

import elvoro.BaseFragment;

import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.CustomExercise;
import de.pelnomex.tim.mfc.R;

import app.util.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomExerciseListFragment extends BaseFragment implements Refreshable {
    public ExerciseListAdapter adapter;
    public View emptyView;
    public final String tag = CustomExerciseListFragment.class.getSimpleName();
    public User user;

    public CustomExerciseListFragment() {
        super(R.layout.fragment_mdlist_custom_exercises);
        setHasOptionsMenu(true);
    }

    /**
     * Looks up each custom exercise's new ID in the current catalog; hidden exercises and those
     * without a catalog entry are logged and skipped, so the result can be shorter than the user's
     * custom exercise list.
     */
    public final ArrayList loadEntries() {
        ArrayList arrayList = new ArrayList();
        for (CustomExercise customExercise : this.user.getTrainData().getCustomExercises()) {
            ExerciseCatalogEntry exerciseCatalogEntry = ExerciseCatalogs.currentCatalog().get(customExercise.getNewID());
            if (exerciseCatalogEntry == null || customExercise.isHidden()) {
                Log.w(this.tag, "Cannot find entry for custom exerise " + customExercise.getName() + " (ID: " + customExercise.getNewID() + ")");
            } else {
                arrayList.add(exerciseCatalogEntry);
            }
        }
        // Mode 0 compares entry names with String.compareTo, so the order is case-sensitive and
        // uppercase names sort before lowercase ones.
        Collections.sort(arrayList, new ExerciseSortComparator(0));
        return arrayList;
    }

    @Override
    public final void refresh() {
        ExerciseListAdapter exerciseListAdapter = this.adapter;
        ArrayList entries = loadEntries();
        // The adapter's list is replaced wholesale, so a full data-set change is signalled rather
        // than per-item updates.
        exerciseListAdapter.entries = entries;
        this.adapter.notifyDataSetChanged();
        // 8 is View.GONE and 0 is View.VISIBLE, so the empty-state view shows only when no entries
        // were found.
        this.emptyView.setVisibility(this.adapter.entries.size() > 0 ? 8 : 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read from the second field of the shared handler instance; loadEntries dereferences it
        // on the next line, so this assignment must come first.
        this.user = (User) AppTaskHandler.getInstance().second;
        this.adapter = new ExerciseListAdapter(this, loadEntries());
        MixpanelHelpers.trackSimpleEvent("open_custom_exercise_list");
        // Style 0 is DialogFragment.STYLE_NORMAL; the style has to be set here, before the dialog
        // is created.
        setStyle(0, R.style.MY_FULLSCREENDIALOG);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.getWindow().getAttributes().windowAnimations = R.style.FragmentAnimationsFromRight;
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        String string = getString(R.string.customExercisesTitle);
        showCloseButton();
        setToolbarTitle(string);
        getToolbarViews().setRightButton(getString(R.string.action_create), new ClickDispatcher(1, this));
        View findViewById = view.findViewById(R.id.customExercisesNoResult);
        this.emptyView = findViewById;
        // Applies the same empty-state rule as refresh, so the first display is already correct.
        findViewById.setVisibility(this.adapter.entries.size() > 0 ? 8 : 0);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.customExercisesList);
        recyclerView.setAdapter(this.adapter);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList viewList = new ArrayList(1);
        List views = StringFormatter.listWith(view, viewList, view, viewList);
        ArrayList recyclerViewList = new ArrayList(1);
        // The root view and the RecyclerView are each wrapped in a list built by
        // StringFormatter.listWith and passed to the edge-to-edge insets listener.
        EdgeToEdgeUtils.applyInsetsListener(view, views, StringFormatter.listWith(recyclerView, recyclerViewList, recyclerView, recyclerViewList));
        return view;
    }
}
