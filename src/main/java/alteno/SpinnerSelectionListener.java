/*
 * Reacts to spinner selections in one of two modes, chosen by which constructor ran. Variant 0
 * writes a calculation type into a chart preference, based on the chosen label. Variant 1 switches
 * a nutrition bar chart between its macro data sets and its calorie data set. source and target
 * hold different types in each variant and are cast back in onItemSelected.
 */
package alteno;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.nutrition.NutritionStatsFragment;

import de.talmeria.common.data.user.ChartPref;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
   public final Object source;
   public final Object target;
   public final int variant;

   public SpinnerSelectionListener(ChartPref chartPref, ArrayList<String> calcTypes) {
      this.variant = 0;
      this.target = chartPref;
      this.source = calcTypes;
   }

   public SpinnerSelectionListener(NutritionStatsFragment fragment, Spinner spinner) {
      this.variant = 1;
      this.source = fragment;
      this.target = spinner;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
      int variant = this.variant;
      Object source = this.source;
      Object target = this.target;
      int calcType = -1;
      switch (variant) {
         case 0:
            ChartPref chartPref = (ChartPref)target;
            // position indexes the label list given at construction, so that list must hold the
            // spinner's items in the same order.
            String selected = (String)((ArrayList)source).get(position);
            Resources resources = AppController.localizedContext.getResources();
            // Labels are compared with the app's localized strings: sum gives 0, max gives 1, avg
            // gives 2, and any other label gives -1. Choosing the avg label therefore stores 2.
            if (selected.equals(resources.getString(R.string.alteNo_calcType_sum))) {
               calcType = 0;
            } else if (selected.equals(resources.getString(R.string.alteNo_calcType_avg))) {
               calcType = 2;
            } else if (selected.equals(resources.getString(R.string.alteNo_calcType_max))) {
               calcType = 1;
            }

            chartPref.setCalcType(calcType);
            break;
         // Variant 1, set only by the NutritionStatsFragment constructor.
         default:
            NutritionStatsFragment fragment = (NutritionStatsFragment)source;
            fragment.selectedStat = ((Spinner)target).getSelectedItem().toString();
            // Macros shows protein, carbs and fat, hides calories and leaves 3 sets visible; any
            // other choice does the reverse and leaves 1 visible.
            if (fragment.selectedStat.equals(fragment.getString(R.string.macros))) {
               fragment.barChart.showDataSet(fragment.getString(R.string.protein));
               fragment.barChart.showDataSet(fragment.getString(R.string.carbs));
               fragment.barChart.showDataSet(fragment.getString(R.string.fat));
               fragment.barChart.hideDataSet(fragment.getString(R.string.calories));
               fragment.barChart.setVisibleDataSetCount(3);
            } else {
               fragment.barChart.hideDataSet(fragment.getString(R.string.protein));
               fragment.barChart.hideDataSet(fragment.getString(R.string.carbs));
               fragment.barChart.hideDataSet(fragment.getString(R.string.fat));
               fragment.barChart.showDataSet(fragment.getString(R.string.calories));
               fragment.barChart.setVisibleDataSetCount(1);
            }
            break;
      }

   }

   /**
    * Clearing the selection changes nothing, so the previous calc type or chart state stays.
    */
   @Override
   public void onNothingSelected(AdapterView<?> parent) {
      int variant = this.variant;
   }
}
