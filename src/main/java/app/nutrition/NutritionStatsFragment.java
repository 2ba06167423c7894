/*
 * Builds the nutrition statistics screen. A bar chart holds four series (protein, carbs, fat and
 * kcal) for every macro date up to today. A spinner lets the user choose between calories and
 * macros, and its selections go to a SpinnerSelectionListener. A pie chart shows macro slices with
 * value labels. The spinner labels are created once per fragment instance, while selectedStat is
 * reset to calories each time the view is created.
 */
package app.nutrition;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util4.CommonUtils;
import compose.ComposableHelper;
import app.network2.ServerConfig;
import app.core.AppTaskHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcBarChart;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcPieChart;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;
import platform.MultiFunctionHelper;
import alteno.SpinnerSelectionListener;
import app.tracking.BottomNavTab;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NutritionStatsFragment extends Fragment {

    /**
     * A raw list of the spinner labels; it is built only while null, so it survives view
     * recreation.
     */
    public ArrayList statNames;
    public String selectedStat;
    public MfcBarChart barChart;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate View
        View view = inflater.inflate(R.layout.fragment_mdstats_nut, container, false);

        // Modify toolbar
        CommonUtils.configureToolbar(
                requireActivity(),
                getString(R.string.nutrition_stats),
                BottomNavTab.NUTRITION,
                R.id.nav_nutstats,
                0,
                false
        );

        // Initialize selectable values for spinner
        if(statNames == null){
            statNames = new ArrayList();
            statNames.add(getString(R.string.calories));
            statNames.add(getString(R.string.macros));
        }

        // Each new view starts on calories, whatever was chosen before.
        selectedStat = getString(R.string.calories);


        // Initialize barchart
        Context context = requireContext();
        barChart = view.findViewById(R.id.barChartNut);
        int[] macroColors = UiHelper.getMacroColors(context);
        // Despite its name, this holds textColorPrimary and is used as the colour of the calories
        // bars.
        @ColorInt int orange = requireContext().getResources().getColor(R.color.textColorPrimary, null);
        barChart.getXAxis().setValueFormatter(new MultiFunctionHelper(13));

        // The list indexes are fixed: 0 protein, 1 carbs, 2 fat, 3 kcal, matching the addBarSet
        // calls below.
        ArrayList[] arrs = new ArrayList[4];
        for(int pos = 0; pos<arrs.length; pos++){
            arrs[pos] = new ArrayList();
        }

        List<MacroDate> dates = ((User) AppTaskHandler.getInstance().second).getMiscData().getMacroDateList();

        // Entries up to today
        for(int i = 0; i < dates.size(); i++){
            // The stored date is converted to a LocalDate in ServerConfig.zone and then compared
            // with LocalDate.now() in the system default zone.
            LocalDate localD = dates.get(i).getDate().toInstant().atZone(ServerConfig.zone).toLocalDate();
            // The loop uses break, not continue, so every entry after the first future date is
            // left out.
            if(localD.isAfter(LocalDate.now())) break;
            Macros macros = dates.get(i).getMacros();
            // The x value is the list index i, so each day's four bars share one position.
            arrs[0].add(new BarEntry(i, macros.getProtein()));
            arrs[1].add(new BarEntry(i, macros.getCarb()));
            arrs[2].add(new BarEntry(i, macros.getFat()));
            arrs[3].add(new BarEntry(i, macros.getKcal()));
        }

        barChart.addBarSet(macroColors[0],getString(R.string.protein),arrs[0]);
        barChart.addBarSet(macroColors[1],getString(R.string.carbs),arrs[1]);
        barChart.addBarSet(macroColors[2],getString(R.string.fat),arrs[2]);
        barChart.addBarSet(orange,getString(R.string.calories),arrs[3]);



        // Setup spinner
        Spinner spinner = view.findViewById(R.id.nutStatSpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),R.layout.simple_spinner_item_md_primary, statNames);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item_md_background);
        spinner.setAdapter(adapter);
        // selectedStat was just set to calories, so this selects index 0.
        spinner.setSelection(statNames.indexOf(selectedStat));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, spinner));

        // Initialize & update piechart which displays nutrition usage
        MfcPieChart mfcPieChart = view.findViewById(R.id.pieChart);

        mfcPieChart.setSliceData(ComposableHelper.getMacroSlices(requireContext()), UiHelper.getMacroColors(requireContext()));

        PieData data = mfcPieChart.getData();
        Iterator<PieDataSet> datasets = data.getDataSets().iterator();
        // Value labels are switched on for every dataset in the pie data.
        while(datasets.hasNext()){
            PieDataSet set = datasets.next();
            set.setDrawValues(true);
        }

        mfcPieChart.setExtraBottomOffset(-12);
        mfcPieChart.getLegend().setTextSize(16);
        // The pie chart animates along Y for 1200 ms with an ease-in-out curve.
        mfcPieChart.animateY(1200, Easing.EaseInOutExpo);

        return view;
    }





}
