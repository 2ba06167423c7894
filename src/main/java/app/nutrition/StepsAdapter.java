package app.nutrition;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import de.talmeria.common.data.user.CardioAct;
import de.talmeria.common.data.user.CardioSteps;
import de.talmeria.common.data.user.miscdate.Macros;
import de.pelnomex.tim.mfc.R;

import app.tracking.UiHelper;

import java.util.ArrayList;

/**
 * List row adapter for the step listview inside
 * NutritionPageFragment.
 *
 * Takes the same `macros` list as {@link MacrosAdapter} plus a parallel
 * `stepLists` list (one list of activities per day) and renders the
 * summed step count per day, or "-" when the day has none.
 */
public final class StepsAdapter extends ArrayAdapter<Macros> {

    public final int layoutRes;
    public final Context context;
    public final ArrayList<Macros> macros;
    public final ArrayList<ArrayList<? extends CardioAct>> stepLists;

    /**
     * stepLists must run parallel to macros and be at least as long. The row count comes from
     * macros, and each row reads stepLists at the same position.
     */
    public StepsAdapter(FragmentActivity context, ArrayList<Macros> macros, ArrayList<ArrayList<? extends CardioAct>> stepLists) {
        super(context, R.layout.lyt_item_track_food_dense_simplenut_steps, macros);
        layoutRes = R.layout.lyt_item_track_food_dense_simplenut_steps;
        this.context = context;
        this.macros = macros;
        this.stepLists = stepLists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        StepsRowHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            listItem = inflater.inflate(layoutRes, parent, false);
            holder = new StepsRowHolder();
            holder.stepsText = listItem.findViewById(R.id.tVsteps);
        } else {
            holder = (StepsRowHolder) listItem.getTag();
        }

        Macros position_macro = macros.get(position);
        ArrayList<? extends CardioAct> position_steps = stepLists.get(position);
        position_macro.updatePortion();

        holder.stepsText.setVisibility(View.VISIBLE);
        // A null or empty list shows "-". A day whose entries sum to 0 shows "0".
        if(position_steps==null || position_steps.size()==0){
            holder.stepsText.setText("-");
        } else {
            int valueSteps = 0;
            // Sum the steps of all entries of the day
            for (CardioAct act : position_steps) {
                // Every entry must be a CardioSteps, else the cast throws.
                valueSteps += ((CardioSteps) act).getStepCount().intValue();
            }
            holder.stepsText.setText(UiHelper.formatThousands(Math.round(valueSteps)));
        }


        listItem.setTag(holder);

        return listItem;
    }
}
