/*
 * Shows the replacement candidates for one exercise in a training plan and hands the user's pick
 * to a swap bottom sheet. onCreate reads the swapped-out catalog ID from the arguments and fills
 * candidateIds through loadCandidates before the base onCreate runs. onCreateView then binds the
 * header views and calls setSwapMode(false), which makes getItems return the candidates. The
 * fragment is its own ExerciseListHost: it supplies single selection, no toolbar and the candidate
 * IDs. A selection arrives in onItemSelected, which logs an analytics event and opens
 * SwapExerciseSheet with swapController as its callback.
 */
package app.exercises.filter;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import analytics.onboarding.AppScreen;
import analytics.onboarding.MixpanelHelpers;
import app.common.ExerciseCatalogs;
import app.core.AppTaskHandler;
import app.headers.IntegerComparator;
import app.onboarding4.EdgeToEdgeUtils;
import app.settings.ui.UnitToggleListener;
import app.subscription.ClickDispatcher;
import app.training.ExerciseSwapFragment;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.training.day.Exercise;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.OptionsButton;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.SwapExerciseSheet;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;
import util.ScopeFactory;
import app.util4.ExceptionUtils;
import app.util.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SwapExerciseFragment extends BaseExerciseListFragment implements ExerciseListHost {

    /**
     * Catalog IDs offered as replacements, in the order built by loadCandidates. It stays null if
     * loadCandidates threw in onCreate before assigning it.
     */
    public ArrayList candidateIds;
    /**
     * Catalog ID of the exercise being replaced, read from the "swappedExerciseId" argument. It is
     * 0 if that argument is missing, since Bundle.getInt defaults to 0.
     */
    public int swappedExerciseId;

    /**
     * Header views toggled by setSwapMode. They are bound in onCreateView, so setSwapMode must not
     * run before that.
     */
    public View compExSumSwapView, bestTvView, arrowView;
    /**
     * When true, getItems returns null and the swap header is shown instead of the best-match
     * label and arrow.
     */
    public boolean swapMode = false;

    public OptionsButton optionsButton;

    /**
     * Owner of the training position being edited. onItemSelected reads its loading flag, user and
     * position and passes it to the bottom sheet as callback, so it must be set before any item is
     * selected.
     */
    public ExerciseSwapFragment swapController;

    public SwapExerciseFragment() {
        // Stores this fragment in the inherited listHost field, making it its own
        // ExerciseListHost.
        listHost = this;
    }

    @Override
    public final SelectionType getType() {
        return SelectionType.SINGLE_SELECTION;
    }

    @Override
    public final ToolbarMode getToolbarMode() {
        return ToolbarMode.NONE;
    }

    @Override
    public final List getItems() {

        // In swap mode the list gets null instead of the candidates, the same value the
        // ExerciseListHost default returns.
        if (swapMode) {
            return null;
        } else {
            return candidateIds;
        }
    }

    // algorithm to load the replacement exercise candidates and store them into candidateIds
    public final void loadCandidates() {

        // possibility 1: first, see if there are many similar exercises, same primary mover and same main movement.
        User ex = (User) AppTaskHandler.getInstance().second;

        ExerciseCatalogHandler.ExerciseCatalog catal = ExerciseCatalogs.currentCatalog();
        ExerciseCatalogEntry swappedOut = catal.get(swappedExerciseId);

        // These two values are the match keys for both search passes.
        Muscle primMover = swappedOut.getPrimaryMover();
        MainMovements movementType = swappedOut.getMovementType();

        // similar exercises in the fullCatalog. With the same primary mover and movement
        ArrayList similarOnes = new ArrayList();
        // First pass: every catalog entry matching both keys contributes its new ID. This can
        // include the swapped-out exercise itself, which is removed after sorting.
        for (ExerciseCatalogEntry entry : catal.getFullCatalog()) {
            if (entry.getPrimaryMover().equals(primMover) && entry.getMovementType().equals(movementType)) {
                similarOnes.add(entry.getNewID());
            }
        }

        // possibility 2: relax movement type
        if (similarOnes.size() == 0) {
            // Second pass, run only when the first found nothing. The movement check is kept
            // whenever the swapped-out exercise has a movement type, so this pass only adds
            // entries when that type is null, and then it takes every entry with the same primary
            // mover.
            for (ExerciseCatalogEntry entry : catal.getFullCatalog()) {
                int curId = entry.getNewID();
                if (catal.get(curId).getPrimaryMover().equals(primMover)) {
                    // if a movement type is set, only those with the same main movement are taken
                    if (movementType == null || (catal.get(curId).getMovementType().equals(movementType))) {
                        similarOnes.add(curId);
                    }
                }
            }
        }

        // sort the candidate ids
        Collections.sort(similarOnes, new IntegerComparator());

        // remove the swapped-out exercise from the replacement candidates
        similarOnes.remove(Integer.valueOf(swappedExerciseId));

        // IDs the user's training data reports as excluded for this user; each one is dropped from
        // the candidates.
        List excludeIds = ex.getTrainData().ggetExcludedExIdsRespectingEquipmentAndExMuscles(ex);
        for (Object o : excludeIds) {
            // Kept as an Integer so that List.remove(Object) removes this ID by value; an int
            // would call remove(int) and delete by position instead.
            Integer i = (Integer) o;
            similarOnes.remove(i);
        }

        //***** find out best match by preferred setting

        int newId = swappedOut.getFlag();
        // Ranks the candidates by the swapped-out entry's flag through ExerciseIdComparator.
        // List.sort is stable, so candidates that the comparator ranks equal keep the order of the
        // earlier IntegerComparator sort.
        Comparator prefComparator = new ExerciseIdComparator(newId);
        similarOnes.sort(prefComparator);

        // An empty result still replaces candidateIds, and a message saying no replacement is
        // available is shown on the fragment's context.
        if (similarOnes.size() == 0) {
            ExceptionUtils.makeText(getContext(), R.string.training_swap_exercise_no_available, 1).show();
        }

        this.candidateIds = similarOnes;

    }

    /**
     * Switching modes changes which header views are visible, scrolls the list back to the first
     * row and reloads it, since getItems returns a different value in each mode.
     */
    public final void setSwapMode(boolean mode) {
        swapMode = mode;
        if (swapMode) {
            compExSumSwapView.setVisibility(View.VISIBLE);
            bestTvView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
        } else {
            compExSumSwapView.setVisibility(View.GONE);
            bestTvView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
        }
        recyclerView.scrollToPosition(0);
        reloadList();
    }

    @Override
    public final boolean onItemSelected(int position) {
        // While the controller is loading, the selection is ignored; either way the method returns
        // false.
        if (!swapController.loading) {
            // The exercise at the controller's training position is resolved from the user's
            // training data, and its catalog ID is the one being replaced.
            Exercise exerciseToSwap = swapController.trainingPosition.resolveExercise(swapController.user.getTrainData());

            // Get current exercise details
            int currentId = exerciseToSwap.getExerciseCatalogID();
            ExerciseCatalogEntry currentExercise = ExerciseCatalogs.currentCatalog().get(currentId);
            // The incoming position value is used directly as a catalog ID: for this lookup, as
            // the new ID in the event and as the sheet's selected option.
            ExerciseCatalogEntry newExercise = ExerciseCatalogs.currentCatalog().get(position);

            // Names sent with the analytics event are always built for the German locale, whatever
            // the device language.
            Locale locale = Locale.GERMAN;
            String oldName = ExerciseCatalogs.exerciseTitle(currentExercise, locale);
            String newName = ExerciseCatalogs.exerciseTitle(newExercise, locale);

            AppScreen appScreen = AppScreen.TRAININGVIEW;

            String oldPrimMover = ScopeFactory.localizedName(currentExercise.getPrimaryMover(), locale);
            String newPrimMover = ScopeFactory.localizedName(newExercise.getPrimaryMover(), locale);

            // The event "replace_exercise" carries the old and new names, IDs and primary movers,
            // with the training view label as its location.
            HashMap map = new HashMap();
            map.put("old_exercise_name", oldName);
            map.put("new_exercise_name", newName);
            StringFormatter.putIdPair(currentId, map, "old_exercise_id", position, "new_exercise_id");
            map.put("event_location", appScreen.getLabel());
            map.put("new_primary_mover", newPrimMover);
            map.put("old_primary_mover", oldPrimMover);
            MixpanelHelpers.trackEvent("replace_exercise", map);

            // Show swap exercise bottom sheet
            SwapExerciseSheet bottomSheet = new SwapExerciseSheet();
            // The sheet gets the resolved exercise, the chosen catalog ID and swapController as
            // its callback. It is shown on the controller's parent fragment manager rather than on
            // this fragment's.
            bottomSheet.exercise = exerciseToSwap;
            bottomSheet.selectedOption = position;
            bottomSheet.callback = swapController;
            bottomSheet.show(swapController.getParentFragmentManager(), "SwapExerciseBottomSheet");
            return false;
        }
        return false;
    }

    @Override
    public final boolean isSwapMode() {
        return swapMode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Bundle args = requireArguments();
        swappedExerciseId = args.getInt("swappedExerciseId");
        // Candidates are loaded before the base onCreate runs. Any exception is only printed,
        // leaving candidateIds as it was.
        try {
            loadCandidates();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. The lookups below expect it to contain the options
        // button, the header views and the swapped-out holder.
        View ret = super.onCreateView(inflater, container, savedInstanceState);

        optionsButton = (OptionsButton)ret.findViewById(R.id.exerciseListOptions);
        optionsButton.setVisibility(View.VISIBLE);
        // Option changes go to a UnitToggleListener built with this fragment and code 2.
        optionsButton.setOnOptionsChangedListener(new UnitToggleListener(this, 2));

        compExSumSwapView = ret.findViewById(R.id.exerciselist_compexsumswap);

        bestTvView = ret.findViewById(R.id.exerciselist_besttv);
        arrowView = ret.findViewById(R.id.exerciselist_arrowiv);

        // One ClickDispatcher, built with code 6, serves both the best-match label and its arrow.
        ClickDispatcher td = new ClickDispatcher(6, this);
        bestTvView.setOnClickListener(td);
        arrowView.setOnClickListener(td);

        // Must follow the three lookups above, since setSwapMode changes the visibility of those
        // views.
        setSwapMode(false);


        //***** show the exercise being swapped out
        {
            // Shows the swapped-out exercise in its own holder and hides the
            // exerciselist_compexsumholder view.
            View swappedOutHolder = ret.findViewById(R.id.swappedout_exercise_holder);
            swappedOutHolder.setVisibility(View.VISIBLE);
            View compExSum = ret.findViewById(R.id.exerciselist_compexsumholder);
            compExSum.setVisibility(View.GONE);
            View swappedOutLayout = swappedOutHolder.findViewById(R.id.swappedout_exercise_layout);

            // Adjusts the image margins of the swapped-out card and sets its title to 16 sp.
            UiHelper.setViewMarginsDp(swappedOutLayout.findViewById(R.id.texCardImage), 8, 0, 0, getResources());
            ((TextView)swappedOutLayout.findViewById(R.id.texCardTitle)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


            // The card's image is chosen by the swapped-out catalog ID.
            ExerciseImages.setExerciseImageByIndex(swappedExerciseId, swappedOutLayout);
        }


        // Insets are applied through EdgeToEdgeUtils with no excluded views and a list built
        // around the receVCompEx view.
        List excludedViewsFromInsets = java.util.Collections.emptyList();
        View compExView = ret.findViewById(R.id.receVCompEx);
        ArrayList insetViews = new ArrayList(1);
        EdgeToEdgeUtils.applyInsetsListener(ret, excludedViewsFromInsets,
            StringFormatter.addToList(compExView, insetViews, compExView, insetViews));

        return ret;
    }
}
