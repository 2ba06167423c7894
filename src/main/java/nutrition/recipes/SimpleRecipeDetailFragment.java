/*
 * Shows one SimpleRecipe in full, either as a fragment screen or as an AlertDialog, and both
 * routes fill the same layout through the static bindRecipeDetail. That method sets the picture,
 * title, rounded macros, kcal and cooking time. It then builds two parallel HTML line lists,
 * amounts with units and ingredient names, from the sorted ingredients. toFraction turns amounts
 * that lack a plain unit into mixed fractions. The dialog route also logs an analytics event and
 * applies edge-to-edge insets after showing.
 */
package nutrition.recipes;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.l_2;

import analytics.json.FeatureTag;
import app.compose.IngredientComparator;
import app.common.MiscUtils;
import app.onboarding4.EdgeToEdgeUtils;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;
import app.tracking.BottomNavTab;
import app.tracking.UiHelper;
import app.util4.CommonUtils;

import de.talmeria.common.data.Ingredient;
import de.talmeria.common.data.SimpleRecipe;
import de.pelnomex.tim.mfc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SimpleRecipeDetailFragment extends Fragment {

    public SimpleRecipeDetailFragment() {
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    // approximates the value by a continued fraction, e.g. 1.5 -> "1 1/2"
    public static String toFraction(double value) {
        // Negative input is formatted as its absolute value with a leading minus.
        if (value < 0) {
            return "-" + toFraction(-value);
        }

        // num1/den1 hold the latest convergent and num2/den2 the one before; the seeds 1/0 and 0/1
        // make the first convergent floor(value)/1.
        double num1 = 1, num2 = 0;
        double den1 = 0, den2 = 1;

        double x = value;

        // Trace 1.5: the first pass gives 1/1 and x becomes 2; the second gives 3/2 and x becomes
        // Infinity; the error is then 0, so the loop stops.
        do {
            double floor = Math.floor(x);
            double num3 = floor * num1 + num2;
            num2 = num1;
            num1 = num3;
            double den3 = floor * den1 + den2;
            den2 = den1;
            den1 = den3;
            // Once x is whole, x - floor is 0 and x becomes Infinity; the convergent then matches
            // value, so the exit check ends the loop.
            x = 1 / (x - floor);
        } while (Math.abs(value - num1 / den1) > 0.001 * value);

        // The tolerance is relative, 0.001 * value; for 0 the first convergent 0/1 matches exactly
        // and the result is "0/1".
        int numerator = (int) Math.round(num1);
        int denominator = (int) Math.round(den1);

        // An exact 1 comes out as 1/1 and returns here.
        if (numerator == denominator)
            return "1";

        String wholePart = "";
        // Moves whole units out of an improper fraction by repeated subtraction; the loop stops
        // once numerator <= denominator.
        if (numerator > denominator) {
            int wholeNumber = 0;

            while (numerator > denominator) {
                numerator -= denominator;
                wholeNumber++;
            }

            wholePart = MiscUtils.concatThreeParts(wholeNumber, "", " ");
        }

        // Reached for whole values above 1: 2.0 gives 2/1, the loop leaves 1/1 with wholeNumber 1,
        // and the whole number is recovered from wholePart minus its last character and raised to
        // 2.
        if (numerator == denominator) {
            int nextWholeNumber = Integer.parseInt(wholePart.substring(0, wholePart.length() - 1)) + 1;
            return String.valueOf(nextWholeNumber);
        }

        return wholePart + numerator + "/" + denominator;
    }

    /**
     * Static so that the fragment and the dialog share it; recipeDetailDialog is only handed to
     * the close button's listener, and the fragment passes null.
     */
    public static void bindRecipeDetail(SimpleRecipe simpleRecipe, View rootView, Activity activity, AlertDialog recipeDetailDialog) {
        // bind the different controls to the data
        ImageView picV = rootView.findViewById(R.id.mdnutsimplerecipesdetail_pic);
        final String TAG = FeatureTag.RECIPE_SIMPLE.getLabel();
        // Set pic
        String picIDStr = "simplerecipepic_" + simpleRecipe.getId();
        int picID = activity.getResources().getIdentifier(picIDStr, "drawable", "de.pelnomex.tim.mfc");
        // Unlike the adapter, a missing picture is only logged, since in both routes this view was
        // just inflated and holds no earlier image.
        if (picID != 0) {
            Glide.with(activity.getApplicationContext()).load(picID).into(picV);
        } else {
            Log.d(TAG, "picID NULL! fragment_mdsimplerecipe_detail : simpleRecipe=" + simpleRecipe);
        }

        final TextView title = rootView.findViewById(R.id.mdnutsimplerecipesdetail_title);
        title.setText(simpleRecipe.getName());

        final TextView prot = rootView.findViewById(R.id.mdnutsimplerecipesdetail_prot);
        // Macros are rounded to whole grams before formatting.
        prot.setText(activity.getString(R.string.xG, Math.round(simpleRecipe.getMacros().getProtein())));

        final TextView carbs = rootView.findViewById(R.id.mdnutsimplerecipesdetail_carbs);
        carbs.setText(activity.getString(R.string.xG, Math.round(simpleRecipe.getMacros().getCarb())));

        final TextView fat = rootView.findViewById(R.id.mdnutsimplerecipesdetail_fat);
        fat.setText(activity.getString(R.string.xG, Math.round(simpleRecipe.getMacros().getFat())));

        final TextView kcal = rootView.findViewById(R.id.mdnutsimplerecipesdetail_kcal);
        kcal.setText(activity.getString(R.string.xKcal, UiHelper.formatThousands(Math.round(simpleRecipe.getMacros().getKcal()))));

        final TextView time = rootView.findViewById(R.id.mdnutsimplerecipesdetail_time);
        time.setText(activity.getString(R.string.xMin, simpleRecipe.getCookingTime().toString()));

        final String PRINTF_LONG_ING = "%.5f %" + activity.getString(R.string.xG);
        String.format(Locale.CANADA, PRINTF_LONG_ING, simpleRecipe.getMacros().getProtein());

        // ings_amountunit
        TextView ings_amountunit = rootView.findViewById(R.id.mdnutsimplerecipesdetail_ings_amountunit);
        // ings_name
        TextView ings_namef = rootView.findViewById(R.id.mdnutsimplerecipesdetail_ings_names);

        // The list is sorted in place by IngredientComparator, so the returned list object itself
        // ends up reordered.
        ArrayList<Ingredient> sortedIngs = simpleRecipe.getIngredients();

        // sort ingredients according to order they should appear in the list
        Collections.sort(sortedIngs,new IngredientComparator(25));

        String ings_amountunitStr = "";
        String ings_namesStr = "";
        // Builds two strings whose rows line up, amounts with units and names, with <br/> only
        // between entries.
        for (int i = 0; i < sortedIngs.size(); i++) {
            final Ingredient currIng = sortedIngs.get(i);
            String oldamountunitStr;
            // A negative amount hides the number and leaves only the unit text.
            if (currIng.getAmount() < 0) {
                oldamountunitStr = "";
            } else {
                // decimals for ordinary units, fractions for amounts without unit, packs and spoons
                if (currIng.getUnit().length() != 0 &&
                        !currIng.getUnit().equalsIgnoreCase(activity.getString(R.string.pack)) &&
                        !currIng.getUnit().equalsIgnoreCase(activity.getString(R.string.x5ml)) &&
                        !currIng.getUnit().equalsIgnoreCase(activity.getString(R.string.x15ml))) {
                    Float amount = currIng.getAmount();
                    String thrMax_1Digit = "0";
                    // Within 0.01 of a whole number no decimals are shown, e.g. 2.004 -> "2";
                    // otherwise one decimal, e.g. 1.75 -> "1.8".
                    if (Math.abs(Math.round(amount) - amount) < 0.01F) {
                        thrMax_1Digit = "0";
                    } else
                        thrMax_1Digit = "0.0";
                    DecimalFormat numberFormat = new DecimalFormat(thrMax_1Digit);
                    oldamountunitStr = numberFormat.format(amount);
                } else {
                    // An empty unit or the pack, x5ml or x15ml strings go through toFraction, e.g.
                    // 0.5 -> "1/2".
                    oldamountunitStr = "" + toFraction(currIng.getAmount());
                }
            }
            // end amount display
            oldamountunitStr += " " + currIng.getUnit();
            // The unit is appended even when the number is empty, which leaves a leading space.
            ings_amountunitStr += oldamountunitStr;
            ings_namesStr = ings_namesStr + currIng.getName();

            if (i < sortedIngs.size() - 1) {
                // concatenate with new line char except after the last item
                ings_amountunitStr = ings_amountunitStr + "<br/>";
                ings_namesStr = ings_namesStr + "<br/>";
            }
            Log.d(TAG, "ingredient.getName()=" + currIng.getName());
        }
        Log.d(TAG, " simpleRecipe.getIngredients()=" + sortedIngs);
        Log.d(TAG, " ings_name=" + ings_namesStr);

        // show the ingredient lists
        ings_amountunit.setText(Html.fromHtml(ings_amountunitStr));
        // Html.fromHtml turns the <br/> separators into line breaks, so both columns show one
        // ingredient per line.
        ings_namef.setText(Html.fromHtml(ings_namesStr));

        // directions
        final TextView desc = (TextView) rootView.findViewById(R.id.mdnutsimplerecipesdetail_desc);
        // The directions are stored as HTML markup and rendered the same way.
        desc.setText(Html.fromHtml(simpleRecipe.getDirections()));

        final ImageButton close = rootView.findViewById(R.id.mdnutsimplerecipesdetail_close);
        close.setOnClickListener(new l_2(3, recipeDetailDialog));
    }

    public static void showRecipeDetailDialog(FragmentActivity activity, SimpleRecipe simpleRecipe) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.FinDialog);
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent because the dialog, not a container, hosts the view.
        View dialogView = inflater.inflate(R.layout.fragment_mdsimplerecipe_detail, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog recipeDetailDialog = alertDialogBuilder.create();

        AnalyticsLogger.logBasicEvent(AnalyticsEvent.RECI_SH, "ID", simpleRecipe.getId());

        bindRecipeDetail(simpleRecipe, dialogView, activity, recipeDetailDialog);
        // Showing must come first, since findViewById on the dialog and the window setup below
        // rely on the content that show() creates.
        recipeDetailDialog.show();
        EdgeToEdgeUtils.applyEdgeToEdge(null, recipeDetailDialog.getWindow());
        // apply the window insets to the dialog content
        EdgeToEdgeUtils.applyInsetsListener(
                recipeDetailDialog.findViewById(R.id.mdnutsimplerecipesdetail_root),
                List.of(recipeDetailDialog.findViewById(R.id.mdnutsimplerecipesdetail_root)),
                List.of(recipeDetailDialog.findViewById(R.id.mdnutsimplerecipesdetail_scroll))
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the recipe to show is passed in the arguments
        Bundle args = getArguments();
        // Requires arguments holding a SimpleRecipe under "simpleRecipe"; missing arguments or a
        // missing key cause a NullPointerException here or at the next use.
        SimpleRecipe simpleRecipe = (SimpleRecipe) args.get("simpleRecipe");

        final View rootView = inflater.inflate(R.layout.fragment_mdsimplerecipe_detail, container, false);

        // setup the toolbar
        CommonUtils.configureToolbar(getActivity(), simpleRecipe.getName(), BottomNavTab.NUTRITION, R.id.navd_nut_and_today, 0, true);

        // bind the different controls to the data
        bindRecipeDetail(simpleRecipe, rootView, getActivity(), null);

        return rootView;
    }

}
