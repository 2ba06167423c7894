/*
 * Fills one page of the paged nutrition view, where each page stands for one period of days.
 * `onCreateView` inflates `rootView` and reads `pageIndex` and `totalPages`, and only then calls
 * `setupLists`, which depends on both. `setupLists` binds the goal header through
 * `bindMacroHeader`, then fills the per-day macro and step lists and the average line for the
 * period. Row clicks lead into `showAddDialog`, which needs the nutrition entitlement and a
 * passing Health Connect import check before it opens the add dialog. `onCreateView` also opens
 * `showWeekSummary` once for each newly reached summary tab, remembering the last tab shown in
 * shared preferences.
 */
package app.nutrition;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import analytics.json.FeatureTag;
import app.AppUtilsKt;
import app.clicks.ActionClickListener;
import app.core.AppTaskHandler;
import app.healthconnect.HealthConnectImportJob;
import app.onboarding3.Navigator;
import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;
import app.tracking.UiHelper;
import app.util.AppUtils;

import de.talmeria.common.data.Food;
import de.talmeria.common.data.User;
import de.talmeria.common.data.food.Mealname;
import de.talmeria.common.data.food.QuantifiedFoodNew;
import de.talmeria.common.data.food.TrackItem;
import de.talmeria.common.data.food.TrackItemType;
import de.talmeria.common.data.user.CardioAct;
import de.talmeria.common.data.user.CardioActDate;
import de.talmeria.common.data.user.CardioGoal;
import de.talmeria.common.data.user.CardioSteps;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcPieChart;

import prefs.PreferenceStore;

import app.headers.BackwardCompat;

import ui6.HealthConnectHelper;
import healthconnect2.HealthConnectPromptFragment;

import state.AppState;

import java.util.ArrayList;
import java.util.Date;

import compose.ComposableHelper;

public class NutritionPageFragment extends Fragment {

    /**
     * Set in `onCreateView` before `setupLists` runs; `setupLists` finds every view through it.
     */
    public View rootView;
    /**
     * Period index taken from the "page_index" argument. It selects the day range and the header
     * goals.
     */
    public int pageIndex;
    /**
     * Replaced with a new adapter on each call to `setupLists`.
     */
    public MacrosAdapter macrosAdapter;
    public int totalPages;

    /**
     * Loads each day of the period into two aligned lists, so that row `p` in either list belongs
     * to day `sd + p`. It attaches the adapters and click listeners, fills the average line and
     * the average-steps card, and finally sizes both lists.
     */
    public final void setupLists(){


        User user = (User) AppTaskHandler.getInstance().second;
        Boolean wantsToTrackActivity = ((User) AppTaskHandler.getInstance().second).getMiscData().getWantsToTrackActivity();
        View view = rootView;

        // The header is bound before the lists, and it can return early when there is no target
        // for this page.
        bindMacroHeader(pageIndex, view);
        int currentDayMacro = AppUtils.getDayIdForPeriod(pageIndex);
        int sd = currentDayMacro;
        // The day range is inclusive at both ends, from the period's first day id to its last.
        int currentEndDayMacro = AppUtils.getLastDayIndexOfPeriod(pageIndex);

        ListView lVmacros = ((ListView) rootView.findViewById(R.id.lVsimplenutlistmacros) );
        ListView lVactivity = ((ListView) rootView.findViewById(R.id.lVsimplenutliststeps));
        final ArrayList<Macros> cMacros = new ArrayList<Macros>();
        final ArrayList<ArrayList<? extends CardioAct>> cActivity = new ArrayList<ArrayList<? extends CardioAct>>();

            for (int i = currentDayMacro; i <= currentEndDayMacro; i++) {
                // Each day is brought up to date before its activity and macro entries are read by
                // day id.
                BackwardCompat.updateMacrosForDay(i, user);
                cActivity.add(((CardioActDate) user.getMiscData().getCardioDateList().get(i)).getAct());
                cMacros.add(((MacroDate) user.getMiscData().getMacroDateList().get(i)).getMacros());
            }

        // Sorting runs only after the loop, so the `get(i)` lookups above still use the list order
        // from before the sort.
        BackwardCompat.sortUserLists(user);
        macrosAdapter = new MacrosAdapter(getActivity(), cMacros, sd);
        lVmacros.setAdapter(macrosAdapter);

        // Both listeners receive `sd` and the same `cMacros`. The click listener's last argument
        // is 0 for the macro list and 1 for the steps list.
        lVmacros.setOnItemLongClickListener(new NutritionLongClickListener(this, cMacros, sd));

        lVmacros.setOnItemClickListener(new NutritionItemClickListener(this, sd, cMacros, 0));
        // The steps adapter takes `cMacros` for its row count and `cActivity` for its contents, so
        // both lists have the same number of rows.
        lVactivity.setAdapter(new StepsAdapter(getActivity(), cMacros, cActivity));
        lVactivity.setOnItemClickListener(new NutritionItemClickListener(this, sd, cMacros, 1));

        //Average line
        Macros average = (Macros) AppUtilsKt.buildMacroRange(currentDayMacro ,currentEndDayMacro).get(currentEndDayMacro-currentDayMacro+1);

        // The average comes from the `buildMacroRange` element just after the per-day entries, at
        // index `end − start + 1`, which is 7 for a seven-day period.
        View avgline = (View) rootView.findViewById(R.id.simplenut_avgLine);
        TextView tVkcal =(TextView) avgline.findViewById(R.id.tVkcal);
        TextView tVCarb =(TextView) avgline.findViewById(R.id.tVcarbs);
        TextView tVProt =(TextView) avgline.findViewById(R.id.tVprot);
        TextView tVFat =(TextView) avgline.findViewById(R.id.tVfat);

        // Average values are rounded to whole numbers, and kcal is also formatted with thousands
        // separators.
        tVkcal.setText(UiHelper.formatThousands(Math.round(average.getKcal())));
        tVCarb.setText(String.valueOf(Math.round(average.getCarb())));
        tVProt.setText(String.valueOf(Math.round(average.getProtein())));
        tVFat.setText(String.valueOf(Math.round(average.getFat())));

        tVkcal.setTextColor(getResources().getColor(R.color.textColorSecondary2));
        tVCarb.setTextColor(getResources().getColor(R.color.textColorSecondary2));
        tVProt.setTextColor(getResources().getColor(R.color.textColorSecondary2));
        tVFat.setTextColor(getResources().getColor(R.color.textColorSecondary2));
        avgline.findViewById(R.id.iv_avgicon).setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParamsave = (LinearLayout.LayoutParams) avgline.findViewById(R.id.iconholder).getLayoutParams();

        TextView tVsteps = (TextView) rootView.findViewById(R.id.tVstepsSingle);
        tVsteps.setTextColor(getResources().getColor(R.color.textColorSecondary2));
        View card = rootView.findViewById(R.id.nutstepcard);

        // The steps card is shown only when the user tracks activity.
        if (wantsToTrackActivity){
            // Average steps over the days that have step entries
            int cDivider=0;
            // `cSum` adds up every step entry, and `cDivider` counts the days that have at least
            // one entry. For example, days with [5000], [] and [3000, 1000] give 9000 / 2 = 4500.
            int cSum=0;
            for(ArrayList<? extends CardioAct> l : cActivity){
                if(l.size()>0) {
                    cDivider++;
                }
                for(CardioAct cAct : l){
                    cSum += ((CardioSteps) cAct).getStepCount().intValue();
                }
            }
            int cSteps = 0;
            // If no day has entries, the division is skipped and `cSteps` stays 0. That still
            // passes the check below, so "0" is shown.
            if(cDivider>0){
                cSteps = Math.round((float) cSum / (float) cDivider);
            }

            if (cSteps > -1) {
                tVsteps.setText(UiHelper.formatThousands(Math.round(cSteps)));
            } else {
                tVsteps.setText(R.string.fre);
            }
            card.setVisibility(View.VISIBLE);
        } else {
            card.setVisibility(View.GONE);
        }


        layoutParamsave.weight = 1.0f;


        // Runs after both adapters are set, so the sizing works on the rows just bound.
        UiHelper.setListViewHeightBasedOnChildren(lVmacros);
        UiHelper.setListViewHeightBasedOnChildren(lVactivity);
    }

    /**
     * Fills the goal header for `cPageIndex`. When the index equals `AppUtils.getPeriodCount()`,
     * it shows the no-target header and returns without binding goals. Otherwise it shows goal
     * macros from element 0 of `getMacrosAndCardioForDay`, then either a pie chart or a cardio
     * seek bar, depending on whether the user tracks activity.
     */
    public final void bindMacroHeader(int cPageIndex, View view){

        String NOTARGET = getString(R.string.nut_missingTargetExplanation);
        final int LASTDAYID_OF_PERIOD = AppUtils.getPeriodCount();

        CardView view_header = (CardView) view.findViewById(R.id.simplenut_stdheader);
        CardView view_header_notavail = (CardView) view.findViewById(R.id.simplenut_notavailheader);
        TextView noTargetView = (TextView) view.findViewById(R.id.tv_simplenut_goalheader_notavail);
        View targetView = view.findViewById(R.id.tv_simplenut_goalheader);

        if(cPageIndex == LASTDAYID_OF_PERIOD){
            view_header_notavail.setVisibility(View.VISIBLE);
            noTargetView.setVisibility(View.VISIBLE);
            view_header.setVisibility(View.GONE);
            targetView.setVisibility(View.GONE);
            noTargetView.setText(getString(R.string.nutrition_macros_target));
            TextView noTargetFull =(TextView)  view.findViewById(R.id.tv_simplenut_subheader_notavail);
            noTargetFull.setText(NOTARGET);
            return;
        } else {
            view_header_notavail.setVisibility(View.GONE);
            noTargetView.setVisibility(View.GONE);
            view_header.setVisibility(View.VISIBLE);
            targetView.setVisibility(View.VISIBLE);
        }

        Macros cGoalMacro = (Macros) AppUtils.getMacrosAndCardioForDay(cPageIndex).get(0);

        LinearLayout goalHeaderTextLayout = (LinearLayout) view.findViewById(R.id.goalHeaderText);
        LinearLayout goalHeaderNumberLayout = (LinearLayout) view.findViewById(R.id.goalHeaderNumbers);

        // The name cells in both header rows are cleared, because the header has no row label.
        View goalHeaderText = goalHeaderTextLayout.findViewById(R.id.tVfoodName);
        ((TextView)goalHeaderText).setText("");
        View foodName = goalHeaderNumberLayout.findViewById(R.id.tVfoodName);
        ((TextView)foodName).setText("");

        TextView numberKcal = (TextView) goalHeaderNumberLayout.findViewById(R.id.tVkcal);
        numberKcal.setText(UiHelper.formatThousands(Math.round(cGoalMacro.getKcal())));
        TextView numberProtein = (TextView) goalHeaderNumberLayout.findViewById(R.id.tVprot);
        numberProtein.setText(String.valueOf(Math.round(cGoalMacro.getProtein())));
        TextView numberCarbs = (TextView) goalHeaderNumberLayout.findViewById(R.id.tVcarbs);
        numberCarbs.setText(String.valueOf(Math.round(cGoalMacro.getCarb())));
        TextView numberFat = (TextView) goalHeaderNumberLayout.findViewById(R.id.tVfat);
        numberFat.setText(String.valueOf(Math.round(cGoalMacro.getFat())));

        numberKcal.setTextColor(getResources().getColor(R.color.textColorPrimary));
        // Color index 0 is used for protein, 1 for carbs and 2 for fat. The pie chart below gets
        // the same color array.
        int[] mColors = de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper.getMacroColors(getContext());
        numberProtein.setTextColor(mColors[0]);
        numberCarbs.setTextColor(mColors[1]);
        numberFat.setTextColor(mColors[2]);

        MfcPieChart pieChart = (MfcPieChart) view.findViewById(R.id.minPieChart);
        pieChart.setSliceData(ComposableHelper.getPieChartData(getContext()),de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper.getMacroColors(getContext()));
        // Value labels on each data set and the legend are turned off, and the chart animates over
        // 100 ms.
        for (Object set : pieChart.getData().getDataSets()) {
            ((com.github.mikephil.charting.data.DataSet) set).setDrawValues(false);
        }
        pieChart.getLegend().setEnabled(false);
        pieChart.setHoleRadius(60);
        pieChart.animateY(100, com.github.mikephil.charting.animation.Easing.EaseInOutExpo);
        TextView numberSteps= (TextView) goalHeaderNumberLayout.findViewById(R.id.tVsteps);
        numberSteps.setTextColor(getResources().getColor(R.color.textColorPrimary));

        LinearLayout.LayoutParams numberp = (LinearLayout.LayoutParams)foodName.getLayoutParams();
        LinearLayout.LayoutParams namep = (LinearLayout.LayoutParams)goalHeaderText.getLayoutParams();
        SeekBar sbCardio = (SeekBar) view.findViewById(R.id.sbCardPref);
        LinearLayout sbParent =(LinearLayout)  view.findViewById(R.id.sbCardPrefParent);



        // Activity mode hides the pie chart and name cells, shows the seek bar and icon holders,
        // and narrows the name cells to a weight of 0.36.
        if(((User)AppTaskHandler.getInstance().second).getMiscData().getWantsToTrackActivity()) {

            goalHeaderNumberLayout.findViewById(R.id.iv_stepicon).setVisibility(View.INVISIBLE);
            sbParent.setVisibility(View.VISIBLE);
            goalHeaderNumberLayout.findViewById(R.id.iconholder).setVisibility(View.VISIBLE);
            goalHeaderTextLayout.findViewById(R.id.iconholder).setVisibility(View.VISIBLE);
            numberp.weight = 0.36f;
            namep.weight = 0.36f;
            foodName.setVisibility(View.GONE);
            goalHeaderText.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);

            CardioGoal cGoal = (CardioGoal) AppUtils.getMacrosAndCardioForDay(cPageIndex).get(1);

            // The seek bar is active only for a cardio goal that exists and has kcal above 0.
            if(cGoal!=null && !(cGoal.getKcal()<=0)){
                // Steps are computed against the date of the last day of the previous period,
                // `cPageIndex - 1`.
                Date cDate = ((User) AppTaskHandler.getInstance().second).getAccountdata().getDateFromDayID(AppUtils.getLastDayIndexOfPeriod(cPageIndex-1));
                int init = Math.round(cGoal.getPref());

                final float KcalGoal = cGoal.getEndKcalByPref();
                // The step goal is rounded to the nearest hundred: 7349 becomes 73.49, rounds to
                // 73, and gives 7300.
                float cDfGoal1Perc = ((float)CardioSteps.getStepsByKcal(KcalGoal,(User) AppTaskHandler.getInstance().second ,cDate))*0.01f;
                final int stepGoal = Math.round(cDfGoal1Perc)*100;

                // The kcal of `KcalGoal` beyond `cGoal.getKcal()` are added as carbs at 4.1 kcal
                // per gram. For example, 200 g + (500 − 300) / 4.1 ≈ 248.8, which rounds to 249.
                final float carbs =cGoalMacro.getCarb()+((KcalGoal-cGoal.getKcal())/4.1f);
                final int roundGoal = Math.round(carbs);

                sbCardio.setProgress(init);
                sbCardio.setEnabled(true);
                sbCardio.setOnClickListener(null);
                sbCardio.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.textColorPrimary)));

                // The listener gets this fragment, the goal, the header view and the page index,
                // so it can act on this header when the slider moves.
                sbCardio.setOnSeekBarChangeListener(new CardioGoalSeekBarListener(this,cGoal,view,cPageIndex));


                // `bMacros` is built from `cGoalMacro`, takes the rounded carb goal, and supplies
                // all four displayed numbers. Kcal is read only after `setCarb`.
                Macros bMacros = new Macros(cGoalMacro);

                bMacros.setCarb(roundGoal);

                numberProtein.setText(String.valueOf(Math.round(bMacros.getProtein())));
                numberFat.setText(String.valueOf(Math.round(bMacros.getFat())));
                numberCarbs.setText(String.valueOf(Math.round(bMacros.getCarb())));
                numberKcal.setText(UiHelper.formatThousands(Math.round(bMacros.getKcal())));
                numberSteps.setText(UiHelper.formatThousands(Math.round(stepGoal)));

            } else{
                // Without a usable cardio goal, steps show " / ", the seek bar is disabled and
                // greyed, and tapping its parent shows the missing-target hint.
                numberSteps.setText(" / ");
                sbCardio.setEnabled(false);
                sbCardio.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.textColorSecondary)));

                final String hint = getString(R.string.nutSteps_missingTargetExplanation);
                view.findViewById(R.id.sbCardPrefParent).setOnClickListener(new HintClickListener(this,hint));

            }



        } else {
            // Without activity tracking, the seek bar and icon holders are hidden, and the pie
            // chart and full-width name cells (weight 1) are shown.
            sbCardio.setVisibility(View.GONE);
            sbParent.setVisibility(View.GONE);
            goalHeaderNumberLayout.findViewById(R.id.iconholder).setVisibility(View.GONE);
            goalHeaderTextLayout.findViewById(R.id.iconholder).setVisibility(View.GONE);
            numberp.weight = 1.0f;
            namep.weight = 1.0f;
            pieChart.setVisibility(View.VISIBLE);
            foodName.setVisibility(View.VISIBLE);
            goalHeaderText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * `surfID` is the tapped row position and `sd` is the page's first day id. Users without the
     * nutrition entitlement get `NutritionFragment` with "show_paywall" set, and nothing else
     * happens.
     */
    public final void showAddDialog(final int surfID, int sd, ArrayList<Macros> cMacros, final Boolean isForSteps){

        if (!RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION)) {
            NutritionFragment fragment = new NutritionFragment();
            Bundle args = new Bundle();
            args.putBoolean("show_paywall", true);
            fragment.setArguments(args);
            Navigator.showFragment(requireActivity(), fragment);
            return;
        }

        // Absolute day id of the tapped row, for example 2 + 14 = 16. It is stored in `AppState`
        // before the dialog opens.
        final int relToFullUserID = surfID +sd;

        AppState.instance.setNutritionViewPosition((int) relToFullUserID);
        Log.d(FeatureTag.NUT_TIMES.getLabel(), "NutAddFrag CurrentNutritionViewPosition idInFullUser="+relToFullUserID + " startIDOfMacrosInCurrentPage="+sd);

        Macros coming = cMacros.get(surfID);


        int change = -1;
        TrackItem coming_trackitem = null;


        Log.i(FeatureTag.CUSTOM_ADAPTER_EXCLUDERFOOD.getLabel(), "coming tochange " + surfID+ " " + coming.getKcal());

        // A day with more than 0.1 kcal is passed on as an existing entry: its macros are wrapped
        // in a food named "Macros" inside a breakfast `TrackItem`, and `change` is set to 1.
        // Otherwise the call passes `change` -1 and a null item.
        if(coming.getKcal() > 0.1f){
            QuantifiedFoodNew recipe = new QuantifiedFoodNew();
            Food asFood = new Food();
            asFood.setName("Macros");
            asFood.setMacros(coming);
            recipe.setFood(asFood);
            coming_trackitem = new TrackItem(TrackItemType.QuantifiedFood, recipe, Mealname.Breakfast);
            change = 1;
            Log.i(FeatureTag.CUSTOM_ADAPTER_EXCLUDERFOOD.getLabel(), "coming tochange " + "change!");
        }

        Date cDate =((User) AppTaskHandler.getInstance().second).getAccountdata().getDateFromDayID(relToFullUserID);
        HealthConnectImportJob answer = (isForSteps)? HealthConnectImportJob.STEPS : HealthConnectImportJob.MACROS;


        // The add dialog opens only if the chosen import job can import for that date; otherwise
        // the permission prompt is shown.
        if(HealthConnectHelper.canImport(requireContext(), answer,cDate)){
        final int CHANGE_COMING = change;
        final TrackItem COMING_TIRACKITN =  coming_trackitem;



            NutritionAddFragment nutAddFrag;
            // The first argument is 0 for the steps dialog and 1 for the macros dialog.
            if(isForSteps){
                nutAddFrag = NutritionAddFragment.newInstance(0, CHANGE_COMING, COMING_TIRACKITN);
            } else{
                nutAddFrag = NutritionAddFragment.newInstance(1, CHANGE_COMING, COMING_TIRACKITN);
            }
            // The dialog gets a reference back to this page fragment.
            nutAddFrag.fragment = NutritionPageFragment.this;
            nutAddFrag.show(getActivity().getSupportFragmentManager(), "nutadd_fragment");
        } else {
            HealthConnectHelper.showPermissionPrompt(getParentFragmentManager());
        }


    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mdnut_simple, container, false);

        // Both values come from the arguments `Bundle`; a missing key reads as 0.
        pageIndex = getArguments().getInt("page_index");
        totalPages = getArguments().getInt("total_pages");

        View summaryCard = rootView.findViewById(R.id.simplenut_summary);
        // The summary card is visible only for pages below `totalPages - 2`; with 10 pages that is
        // pages 0 to 7.
        summaryCard.setVisibility(pageIndex < totalPages - 2 ? View.VISIBLE : View.GONE);
        summaryCard.setOnClickListener(new ActionClickListener(20,this));

        // Runs after `rootView`, `pageIndex` and `totalPages` are set, since `setupLists` reads
        // all three.
        setupLists();

        // The Health Connect card is added on the second-to-last page
        if (pageIndex == totalPages - 2) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.add(R.id.simplenut_health_connect_card_parent, new HealthConnectPromptFragment(), null);
            transaction.commit();
        }

        // Open the summary of tab totalPages - 3 if it has not been shown yet
        int lastShownTabForSummary = PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext).getInt("tabOfLastShownSummary",-1);

        // For example, with 10 pages `lastWeekTab` is 7. A stored value of 6, or the default -1,
        // opens the summary for tab 7 and stores 7, so later pages and later creations skip it.
        int lastWeekTab = totalPages -3;
        Log.d(FeatureTag.TAB_LASTSHOWNSUMMARY.getLabel(), "BEFORE: cNutPage="+pageIndex+" tabOfLastShownSummary="+lastShownTabForSummary+"lastWeekTab ="+lastWeekTab);

        if (lastShownTabForSummary < lastWeekTab && lastWeekTab>=0) {
            showWeekSummary(lastWeekTab);
            lastShownTabForSummary = lastWeekTab;

        }
        Log.d(FeatureTag.TAB_LASTSHOWNSUMMARY.getLabel(), "AFTER: cNutPage="+pageIndex+" tabOfLastShownSummary="+lastShownTabForSummary+"lastWeekTab ="+lastWeekTab);

        // The value is written back on every creation, even when it has not changed.
        PreferenceStore.saveToPreferences(lastShownTabForSummary,"tabOfLastShownSummary");

        return rootView;
    }


    /**
     * Shows `NutSummaryFragment` for page `cpage` as a dialog. The cast requires the host context
     * to be an `AppCompatActivity`.
     */
    public final void showWeekSummary(int cpage){
        Bundle bundle = new Bundle();
        bundle.putInt("cNutPage",cpage) ;

        NutSummaryFragment nutWeekSummary = new NutSummaryFragment();

        nutWeekSummary.setArguments(bundle);

        FragmentManager cFM = ((AppCompatActivity)getContext()).getSupportFragmentManager();
        nutWeekSummary.show(cFM,"nutweekSummaryFrag");
    }


}
