/*
 * Fragment that shows recipes in three horizontal lists: breakfast, main meals and others.
 * onCreateView loads the recipes for the device language and keeps those that fit the user's
 * vegetarian or vegan preference. It sorts them by meal type and shuffles each list with a seed
 * from the rounded day count since first login, so the order holds while that count stays the
 * same. Choosing a recipe opens a detail dialog filled by SimpleRecipeDetailFragment. The import
 * menu item shows only when the menu was inflated and the language resolves to German.
 */
package de.pelnomex.tim.pelnomex.mfc_act.nutrition_recipes;

import app.network2.ServerConfig;

import analytics.json.FeatureTag;

import tools.TourSection;
import app.tracking.AnalyticsLogger;
import app.tracking.AnalyticsEvent;

import nutrition.recipes.SimpleRecipeDetailFragment;

import nutrition.recipes.OnRecipeSelectedListener;
import nutrition.recipes.SimpleRecipeAdapter;

import tour.TourGuide;

import app.onboarding4.EdgeToEdgeUtils;

import common.CommonHelpers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.H1_2;

import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.Language;
import de.talmeria.common.data.SimpleRecipe;
import de.talmeria.common.data.User;
import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import snapping.RecipeSnapHelper;

import app.headers.BackwardCompat;

public class NutRecipes extends Fragment implements OnRecipeSelectedListener {
    public final String logTag = FeatureTag.RECIPE_SIMPLE.getLabel();

    public NutRecipes() {
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recipes, container, false);

        // Only users who don't track macros get the tour help, and the same flag decides whether
        // the recipes menu is inflated.
        if (!((User) H1_2.n().y).getMiscData().getWantsToTrackMacros()) {
            TourGuide.show(requireActivity(), getString(R.string.nutrition), TourSection.NUTRITION, R.id.recipe_tour_help, 0, true);
        }
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.RECI_OP, null, null);

        ArrayList<SimpleRecipe> breakfastRecipes = new ArrayList<>();
        ArrayList<SimpleRecipe> mainRecipes = new ArrayList<>();
        ArrayList<SimpleRecipe> otherRecipes = new ArrayList<>();

        // If the language lookup returns null, English is used.
        Language language = Objects.requireNonNullElse(Language.getByLanguageCodeOrDefault(Locale.getDefault().getLanguage()), Language.ENGLISH);
        ArrayList<SimpleRecipe> allRecipes = DatenbankDummy.getSimpleRecipes(language);
        Log.d(logTag, "onCreateView: allRecipes=" + allRecipes);
        for (SimpleRecipe simpleRecipe : allRecipes) {
            User user = (User) H1_2.n().y;
            // recipe type 0 contains meat, 1 is vegetarian, 2 is vegan
            final Boolean recipeValidForUser;
            // Meat recipes need the user to be neither vegetarian nor vegan, and vegetarian ones
            // need the user not to be vegan. Vegan ones fit everyone, so a vegetarian user keeps
            // types 1 and 2.
            if (simpleRecipe.getType().equals(0)) {
                recipeValidForUser = !user.getMiscData().getmReq().getUserMealPreferences().isVegetarian()
                        && !user.getMiscData().getmReq().getUserMealPreferences().isVegan();
            } else if (simpleRecipe.getType().equals(1)) {
                recipeValidForUser = !user.getMiscData().getmReq().getUserMealPreferences().isVegan();
            } else if (simpleRecipe.getType().equals(2)) {
                recipeValidForUser = Boolean.TRUE;
            } else {
                Log.d(logTag, "recipeValidForUser NULL!: simpleRecipe=" + simpleRecipe);
                // An unknown type gives null, which the check below treats like false, so the
                // recipe is dropped.
                recipeValidForUser = null;
            }
            if (recipeValidForUser != null && recipeValidForUser) {
                int mealType = simpleRecipe.getMealType();
                // Meal type 0 is breakfast, 1 is main and 2 is other. Any other value is logged
                // and the recipe is dropped.
                switch (mealType) {
                    case 0:
                        breakfastRecipes.add(simpleRecipe);
                        break;
                    case 1:
                        mainRecipes.add(simpleRecipe);
                        break;
                    case 2:
                        otherRecipes.add(simpleRecipe);
                        break;
                    default:
                        Log.d(logTag, "getMealType NULL!: simpleRecipe=" + simpleRecipe);
                        break;
                }
            }
        }

        User user = (User) H1_2.n().y;
        // Counts the days from first login to the test values' date in ServerConfig.zone.
        final var cdatum = user.getAccountdata().getFirstLogin();
        final var fakeDate = user.getTestValues().getDate();
        final double daysBetween = BackwardCompat.daysBetween(cdatum, fakeDate, ServerConfig.zone);
        // Rounding gives a whole-number seed, so 12.4 days and 11.6 days both seed 12.
        final long roundedDaysBetween = Math.round(daysBetween);
        // One Random serves all three shuffles in a fixed order. Each list's order therefore
        // depends on the seed and on the sizes of the lists shuffled before it.
        final Random rng = new Random(roundedDaysBetween);
        Collections.shuffle(breakfastRecipes, rng);
        Collections.shuffle(mainRecipes, rng);
        Collections.shuffle(otherRecipes, rng);

        setupRecipeList(rootView, breakfastRecipes, R.id.breakfast);
        setupRecipeList(rootView, mainRecipes, R.id.mainMeal);
        setupRecipeList(rootView, otherRecipes, R.id.otherMeal);
        return rootView;
    }

    /**
     * layout is the id of a RecyclerView inside view. The list scrolls horizontally, snaps through
     * RecipeSnapHelper(0), and reports a selection back to this fragment's onRecipeSelected.
     */
    public final void setupRecipeList(View view, ArrayList recipes, int layout) {
        RecyclerView recyclerView = view.findViewById(layout);
        SimpleRecipeAdapter adapterRec = new SimpleRecipeAdapter(getContext(), recipes, this);
        recyclerView.setAdapter(adapterRec);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        RecipeSnapHelper swipeHelper = new RecipeSnapHelper(0);
        swipeHelper.attachTo(recyclerView);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // When this is skipped, findItem in onPrepareOptionsMenu returns null and the null check
        // there leaves the item alone.
        if (!((User) H1_2.n().y).getMiscData().getWantsToTrackMacros()) {
            inflater.inflate(R.menu.recipes_menu, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem importRecipes = menu.findItem(R.id.action_import_recipes);
        if (importRecipes != null) {
            // The import item is visible only when the device language resolves to German.
            importRecipes.setVisible(Language.getByLanguageCodeOrDefault(Locale.getDefault().getLanguage()) == Language.GERMAN);
        }
    }

    @Override
    public final void onRecipeSelected(SimpleRecipe recipe) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext(), 2132017493);
        View recipeDialogView = this.getLayoutInflater().inflate(R.layout.recipe_detail, (ViewGroup) null, false);
        builder.setView(recipeDialogView);
        AlertDialog recipeDetailsDialog = builder.create();
        // Logs the show event with the recipe's id.
        AnalyticsLogger.logBasicEvent(AnalyticsEvent.RECI_SH, "ID", recipe.getId());

        // The detail view is filled before the dialog is shown.
        SimpleRecipeDetailFragment.bindRecipeDetail(recipe, recipeDialogView, this.requireActivity(), recipeDetailsDialog);

        // AlertDialog installs its content when it is created, which show() triggers, so the
        // window and view lookups below come after it.
        recipeDetailsDialog.show();
        Window window = recipeDetailsDialog.getWindow();
        EdgeToEdgeUtils.applyEdgeToEdge(null, window);
        View detailLayout = recipeDetailsDialog.findViewById(R.id.recipe_detail_layout);
        View topView = recipeDetailsDialog.findViewById(R.id.recipe_detail_layout);
        ArrayList topViews = new ArrayList(1);
        View bottomView = recipeDetailsDialog.findViewById(R.id.recipe_detail_constraint);
        ArrayList bottomViews = new ArrayList(1);
        // The detail layout takes the top insets, and recipe_detail_constraint takes the bottom
        // insets.
        EdgeToEdgeUtils.applyInsets(detailLayout, CommonHelpers.listWith(topView, topViews, topView, topViews), CommonHelpers.listWith(bottomView, bottomViews, bottomView, bottomViews));
    }

}
