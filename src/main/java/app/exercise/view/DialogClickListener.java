/*
 * One click listener class serves several buttons of a CustomExerciseFragment, choosing its
 * behaviour by the action code given at construction. Codes 0 and 1 both open a
 * BaseExerciseListFragment whose host is a CatalogFilter wrapping the fragment. Code 2 validates
 * the edited exercise, stores it in the user's train data, saves the user, refreshes the optional
 * listener and logs an analytics event. Any other code just dismisses the fragment. The save path
 * reads and writes the fragment's fields directly: exercise, baseExercise, user, listener,
 * eventLocation, creatingNew and discarded.
 */
package app.exercise.view;

import analytics.onboarding.AppScreen;
import analytics.onboarding.MixpanelHelpers;

import android.view.View;

import app.common.ExerciseCatalogs;
import app.core.AppTaskHandler;
import app.exercises.filter.BaseExerciseListFragment;

import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.user.CustomExercise;
import de.pelnomex.tim.mfc.R;

import filters.CatalogFilter;

import java.util.HashMap;
import java.util.Locale;

import app.util4.ExceptionUtils;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;

    public final CustomExerciseFragment fragment;

    public DialogClickListener(CustomExerciseFragment customExerciseFragment, int action) {
        this.action = action;
        this.fragment = customExerciseFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CustomExerciseFragment customExerciseFragment = this.fragment;
        switch (action) {
            case 0:
                CatalogFilter catalogFilter = new CatalogFilter(6, customExerciseFragment);
                BaseExerciseListFragment baseExerciseListFragment = new BaseExerciseListFragment();
                // The host is assigned straight to the field before show, so it is already in
                // place when the list opens.
                baseExerciseListFragment.listHost = catalogFilter;
                baseExerciseListFragment.show(customExerciseFragment.getParentFragmentManager(), "exercise_list_compare");
                return;
            // Same as case 0: both codes open the same list under the same tag.
            case 1:
                CatalogFilter compareFilter = new CatalogFilter(6, customExerciseFragment);
                BaseExerciseListFragment compareListFragment = new BaseExerciseListFragment();
                compareListFragment.listHost = compareFilter;
                compareListFragment.show(customExerciseFragment.getParentFragmentManager(), "exercise_list_compare");
                return;
            case 2:
                customExerciseFragment.applyChanges();
                // Saving requires a non-empty name and a chosen base exercise; otherwise a toast
                // is shown and nothing is stored or dismissed.
                if (customExerciseFragment.exercise.getName().isEmpty() || customExerciseFragment.baseExercise == null) {
                    ExceptionUtils.makeText(customExerciseFragment.getContext(), R.string.customExerciseInvalidToast, 1).show();
                    return;
                }
                customExerciseFragment.applyChanges();
                // Matching by new ID keeps one entry per ID: an existing custom exercise receives
                // the edited fields through copyFieldsFrom2nd, and only an unknown ID leads to
                // appending the edited exercise.
                CustomExercise customExercise = customExerciseFragment.user.getTrainData().getCustomExercise(customExerciseFragment.exercise.getNewID());
                if (customExercise != null) {
                    CustomExercise.copyFieldsFrom2nd(customExercise, customExerciseFragment.exercise);
                } else {
                    customExerciseFragment.user.getTrainData().getCustomExercises().add(customExerciseFragment.exercise);
                }
                AppTaskHandler.getInstance().saveUserLocal(customExerciseFragment.user);
                ExerciseCatalogs.clearOtherLanguageCatalogs();
                // The listener is optional; when present, it is refreshed only after the user has
                // been saved and other-language catalogs have been cleared.
                Refreshable refreshable = customExerciseFragment.listener;
                if (refreshable != null) {
                    refreshable.refresh();
                }
                AppScreen appScreen = customExerciseFragment.eventLocation;
                CustomExercise savedExercise = customExerciseFragment.exercise;
                ExerciseCatalogEntry exerciseCatalogEntry = customExerciseFragment.baseExercise;
                boolean creatingNew = customExerciseFragment.creatingNew;
                HashMap hashMap = new HashMap();
                if (exerciseCatalogEntry != null) {
                    // The similar exercise's title is always taken in German, whatever the UI
                    // language.
                    hashMap.put("similar_exercise_name", ExerciseCatalogs.exerciseTitle(exerciseCatalogEntry, Locale.GERMAN));
                    hashMap.put("similar_exercise_id", exerciseCatalogEntry.getNewID());
                }
                hashMap.put("exercise_name", savedExercise.getName());
                hashMap.put("exercise_description", savedExercise.getExplanation());
                // eventLocation must be non-null here, because getLabel is called on it without a
                // check.
                hashMap.put("event_location", appScreen.getLabel());
                hashMap.put("creating_new_exercise", Boolean.valueOf(creatingNew));
                MixpanelHelpers.trackEvent("save_custom_exercise", hashMap);
                // The flag is set before dismiss, so it already holds true during dismissal.
                customExerciseFragment.discarded = true;
                customExerciseFragment.dismiss();
                return;
            default:
                customExerciseFragment.dismiss();
                return;
        }
    }
}
