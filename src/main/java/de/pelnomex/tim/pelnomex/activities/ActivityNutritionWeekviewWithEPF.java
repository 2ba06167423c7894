/*
 * Builds a list for a range of day indices in the user's macro-date list. It holds one macros
 * entry per day, followed by three summary entries: the weighted average over the range, the
 * latest goal macros, and the goal minus that average. A day gets a -1/-1/-1 placeholder when its
 * index is outside the readable range or its protein is 0 or -1.
 */
package de.pelnomex.tim.pelnomex.activities;

import app.common.MfcBaseActivity;

import app.headers.BackwardCompat;

import com.google.android.gms.internal.measurement.H1_2;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;

import java.util.ArrayList;

public class ActivityNutritionWeekviewWithEPF extends MfcBaseActivity {

    /**
     * Returns length day entries and then average, goal and difference, so the list has length + 3
     * items. For example, leftIndex 7 and rightIndex 13 give 7 days and 10 entries. If leftIndex
     * is above rightIndex by two or more, length is negative and the Float arrays throw
     * NegativeArraySizeException.
     */
    public static ArrayList getMacrosForDayRange(int leftIndex, int rightIndex) {

        int length = (rightIndex - leftIndex) + 1;
        User user = (User) H1_2.n().y;
        ArrayList macrosOfWeek = new ArrayList();

        Macros avgMacrosOfWeek = new Macros();
        // The goal is the last element of the user's goal macros list, so that list must not be
        // empty.
        Macros dummyUserGoals = ((MacroDate) ((User) H1_2.n().y).getMiscData().getGoalMacros().get(((User) H1_2.n().y).getMiscData().getGoalMacros().size() - 1)).getMacros();
        Macros epfSum = new Macros();

        Float[] proteins = new Float[length];
        Float[] carbs = new Float[length];
        Float[] fats = new Float[length];

        int i = 0;
        while (i < length) {

            Macros macros = new Macros(-1.0f, -1.0f, -1.0f);
            int check = leftIndex + i;
            // An index must be below size - 1, so the list's last entry is never read. With 10
            // entries, only indices 0 to 8 are read.
            boolean valueNotMax = (check < ((User) H1_2.n().y).getMiscData().getMacroDateList().size() - 1);
            if (check >= 0 && valueNotMax) {
                // This runs before the protein check so that the check sees whatever this call
                // writes into the day's entry.
                BackwardCompat.updateMacrosForDay(leftIndex + i, (User) H1_2.n().y);
                // A protein value of 0 or -1 marks the day as empty, and the day keeps the
                // placeholder.
                if (!(((MacroDate) ((User) H1_2.n().y).getMiscData().getMacroDateList().get(leftIndex + i)).getMacros().getProtein() == 0.0f || ((MacroDate) ((User) H1_2.n().y).getMiscData().getMacroDateList().get(leftIndex + i)).getMacros().getProtein() == -1.0f)) {
                    macros = ((MacroDate) user.getMiscData().getMacroDateList().get(leftIndex + i)).getMacros();
                }
            }
            macrosOfWeek.add(macros);
            proteins[i] = macros.getProtein();
            carbs[i] = macros.getCarb();
            fats[i] = macros.getFat();
            i++;
        }
        // Placeholder values of -1 go into weightedAverage together with real values, and that
        // method decides how they count.
        avgMacrosOfWeek.setProtein(BackwardCompat.weightedAverage(proteins));
        avgMacrosOfWeek.setCarb(BackwardCompat.weightedAverage(carbs));
        avgMacrosOfWeek.setFat(BackwardCompat.weightedAverage(fats));
        avgMacrosOfWeek.updatePortion();
        // The difference is goal minus average, so a positive value means the average is below the
        // goal.
        epfSum.setProtein(dummyUserGoals.getProtein() - avgMacrosOfWeek.getProtein());
        epfSum.setCarb(dummyUserGoals.getCarb() - avgMacrosOfWeek.getCarb());
        epfSum.setFat(dummyUserGoals.getFat() - avgMacrosOfWeek.getFat());
        epfSum.updatePortion();
        dummyUserGoals.updatePortion();
        // The three trailing entries always follow the day entries in this order: average, goal,
        // difference.
        macrosOfWeek.add(avgMacrosOfWeek);
        macrosOfWeek.add(dummyUserGoals);
        macrosOfWeek.add(epfSum);
        return macrosOfWeek;
    }
}
