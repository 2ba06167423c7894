/*
 * Sets a chart preference's value type from the chosen spinner label, then rebuilds the fragment's
 * calculation-type spinner for that preference.
 */
package alteno;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import de.talmeria.common.data.user.ChartPref;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;

public final class ValueTypeSelectedListener implements AdapterView.OnItemSelectedListener {
   public final ChartPref chartPref;
   public final ArrayList<String> valueTypes;
   public final View container;
   public final AlteNoBuildChartFragment fragment;

   public ValueTypeSelectedListener(AlteNoBuildChartFragment fragment, ChartPref chartPref, ArrayList<String> valueTypes, View container) {
      super();
      this.fragment = fragment;
      this.chartPref = chartPref;
      this.valueTypes = valueTypes;
      this.container = container;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
      // position indexes valueTypes, so that list must hold the spinner's labels in the same
      // order.
      String selected = (String)this.valueTypes.get(position);
      Resources resources = AppController.localizedContext.getResources();
      int valueType;
      // Labels are compared with localized strings: tonnage 0, reps 1, number of sets 2, e1rm 3,
      // e10rm 4, rpe 5, and anything else -1. Choosing the reps label stores 1.
      if (selected.equals(resources.getString(R.string.alteNo_valTypes_tonnage))) {
         valueType = 0;
      } else if (selected.equals(resources.getString(R.string.alteNo_valTypes_reps))) {
         valueType = 1;
      } else if (selected.equals(resources.getString(R.string.alteNo_valTypes_numSets))) {
         valueType = 2;
      } else if (selected.equals(resources.getString(R.string.alteNo_valTypes_e1rm))) {
         valueType = 3;
      } else if (selected.equals(resources.getString(R.string.alteNo_valTypes_e10rm))) {
         valueType = 4;
      } else if (selected.equals(resources.getString(R.string.alteNo_valTypes_rpe))) {
         valueType = 5;
      } else {
         valueType = -1;
      }

      ChartPref chartPref = this.chartPref;
      chartPref.setValueType(valueType);
      // Runs after setValueType, so the rebuilt calc-type spinner is built from a preference that
      // already has the new value type.
      this.fragment.buildCalcTypeSpinner(this.container, chartPref);
   }

   /**
    * Clearing the selection keeps the current value type.
    */
   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
