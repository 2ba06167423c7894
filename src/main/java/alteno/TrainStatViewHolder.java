/*
 * Holds one row of the training statistics list. It keeps the row's root, context button, line
 * chart, and title and type text views, all looked up once when the holder is built. It also keeps
 * the adapter that created it.
 */
package alteno;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.charts.MfcLineChart;

import androidx.recyclerview.widget.RecyclerView;

public final class TrainStatViewHolder extends RecyclerView.ViewHolder {
   public final ImageButton contextButton;
   public final MfcLineChart chart;
   public final TextView titleView;
   public final TextView typeView;
   public final View rootView;
   public final AlteNoAdapter adapter;

   /**
    * Each lookup expects the row layout to contain that id; a missing id leaves its field null.
    */
   public TrainStatViewHolder(View view, AlteNoAdapter adapter) {
      super(view);
      this.rootView = view;
      this.adapter = adapter;
      this.contextButton = (ImageButton)view.findViewById(R.id.trainStatContextButton);
      this.chart = (MfcLineChart)view.findViewById(R.id.lineChartAlteNo);
      this.titleView = (TextView)view.findViewById(R.id.tChartTitle);
      this.typeView = (TextView)view.findViewById(R.id.tChartType);
   }
}
