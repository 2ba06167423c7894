/*
 * Builds one list row per day from the passed `Macros` list, reusing row views through a
 * `MacrosRowHolder` kept in each row's tag. `getView` first creates the holder or takes it from
 * the recycled row, then reads either the portion or the absolute values depending on
 * `AppState.instance.showPortions`, rounds them and writes them into the four cells. It then
 * labels the row with a short weekday, found by turning `startOffset + position` into a date
 * through the current user's account data.
 */
package app.nutrition;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.miscdate.Macros;
import de.pelnomex.tim.mfc.R;

import app.tracking.UiHelper;
import state.AppState;
import app.core.AppTaskHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * List row adapter for the macro listview inside NutritionPageFragment.
 *
 * Each day of the current period is one row, showing kcal, protein,
 * carbs and fat read from an `ArrayList<Macros>`, labelled with the
 * day of the week. Switches between absolute values and portions
 * based on the AppState flag.
 */
public final class MacrosAdapter extends ArrayAdapter<Macros> {

    public final int layoutRes;
    public final Context context;
    public final ArrayList<Macros> macros;
    /**
     * Index of the first day in the period this adapter represents.
     * getView adds it to the row position to get the absolute day id
     * for the row's date.
     */
    public final int startOffset;

    /**
     * `sd` is the absolute day id of row 0. The same list goes to the superclass, so the row count
     * follows the size of `macros`.
     */
    public MacrosAdapter(FragmentActivity context, ArrayList<Macros> macros, int sd) {
        super(context, R.layout.lyt_item_track_food_dense_simplenut, macros);
        startOffset = sd;
        layoutRes = R.layout.lyt_item_track_food_dense_simplenut;
        this.context = context;
        this.macros = macros;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        MacrosRowHolder holder;
        // Views are inflated and looked up only for a new row. The holder is attached at the end
        // of the method, so a recycled `convertView` always carries one when it reaches the `else`
        // branch.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            listItem = inflater.inflate(layoutRes, parent, false);
            holder = new MacrosRowHolder();
            holder.dayName = listItem.findViewById(R.id.tVfoodName);
            holder.iconHolder = listItem.findViewById(R.id.iconholder);
            holder.kcal = listItem.findViewById(R.id.tVkcal);
            holder.carbs = listItem.findViewById(R.id.tVcarbs);
            holder.protein = listItem.findViewById(R.id.tVprot);
            holder.fat = listItem.findViewById(R.id.tVfat);
            holder.steps = listItem.findViewById(R.id.tVsteps);
        } else {
            holder = (MacrosRowHolder) listItem.getTag();
        }

        Macros position_macro = macros.get(position);
        // Runs on every bind, before either branch reads a value, so both display modes read the
        // macro after this update.
        position_macro.updatePortion();
        float valueKcal;
        float valueProtein;
        float valueCarbs;
        float valueFat;
        // Portion mode shows portions instead of absolute values
        if((Boolean) AppState.instance.showPortions) {
            valueProtein = position_macro.getProtPortion();
            valueCarbs = position_macro.getCarbPortion();
            valueFat = position_macro.getFatPortion();
            valueKcal = position_macro.getPortionSum();
        } else {
            valueProtein = position_macro.getProtein();
            valueCarbs = position_macro.getCarb();
            valueFat = position_macro.getFat();
            valueKcal = position_macro.getKcal();
        }

        // With `decimal` at 1, the multiply and divide leave the values unchanged, and each value
        // is rounded to a whole number: 12.6 becomes 13.0. Absolute mode later prints it as "13"
        // through the int cast, while portion mode prints "13.0" through `String.valueOf(float)`.
        int decimal = 1;
        float roundKcal = Math.round(valueKcal * decimal);
        float roundProtein = Math.round(valueProtein * decimal);
        float roundCarbs = Math.round(valueCarbs * decimal);
        float roundFat = Math.round(valueFat * decimal);
        roundKcal = roundKcal / decimal;
        roundProtein = roundProtein / decimal;
        roundCarbs = roundCarbs / decimal;
        roundFat = roundFat / decimal;

        // The kcal cell uses the same label in both modes: 2345.4 rounds to 2345 and is then
        // passed to `UiHelper.formatThousands`.
        String macroLabel = UiHelper.formatThousands(Math.round(roundKcal));

        // If either the protein portion or the absolute protein equals -1, all four cells show
        // "-", whichever mode is active.
        if ((position_macro.getProtPortion() == -1) || (position_macro.getProtein() == -1)) {
            holder.protein.setText("-");
            holder.carbs.setText("-");
            holder.fat.setText("-");
            holder.kcal.setText("-");
        }else {

            if (!(Boolean) AppState.instance.showPortions) {
                    holder.protein.setText(String.valueOf((int) roundProtein));
                    holder.carbs.setText(String.valueOf((int) roundCarbs));
                    holder.fat.setText(String.valueOf((int) roundFat));
                    holder.kcal.setText(macroLabel);
            } else {
                holder.protein.setText(String.valueOf(roundProtein));
                holder.carbs.setText(String.valueOf(roundCarbs));
                holder.fat.setText(String.valueOf(roundFat));
                holder.kcal.setText(macroLabel);
            }
        }

       // The row's absolute day id is `startOffset + position`, for example 14 + 3 = day 17.
       Date cDate = ((User) AppTaskHandler.getInstance().second).getAccountdata().getDateFromDayID(startOffset + position);
       String weekDay = (new SimpleDateFormat("EE")).format(cDate);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.iconHolder.getLayoutParams();

        // Steps are shown by the separate steps list, so this row hides its steps cell and gives
        // the icon holder a weight of 1.
        holder.steps.setVisibility(View.GONE);
        layoutParams.weight = 1.0f;

        // The weekday text loses its last character, so the "EE" result "Mon" is shown as "Mo".
        holder.dayName.setText(weekDay.substring(0, weekDay.length()-1));
        holder.dayName.setTextColor(context.getResources().getColor(R.color.textColorSecondary));
        holder.dayName.setTypeface(Typeface.DEFAULT_BOLD);

        // The tag is set after binding, which is what lets the recycled-row branch find the
        // holder.
        listItem.setTag(holder);

        return listItem;
    }
}
