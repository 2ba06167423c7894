/*
 * Handles a long press on a macros row of a nutrition page. Without the nutrition entitlement, it
 * opens NutritionFragment with the paywall flag set. Otherwise it maps the row to its index in the
 * user's full food diary. If that entry holds calories, it clears the day's foods, saves the user
 * locally and refreshes the adapter; if not, it shows an already-empty toast.
 */
package app.nutrition;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import analytics.json.FeatureTag;
import app.core.AppTaskHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.food.EatenFoodsOfDay;
import de.talmeria.common.data.user.miscdate.Macros;
import de.pelnomex.tim.mfc.R;
import app.onboarding3.Navigator;
import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;
import state.AppState;
import app.util4.ExceptionUtils;

import java.util.ArrayList;

public final class NutritionLongClickListener implements AdapterView.OnItemLongClickListener {

    public final NutritionPageFragment fragment;

    public final ArrayList macrosList;

    /**
     * Index in the full diary of this page's first row, added to the tapped row position.
     */
    public final int startIndex;

    public NutritionLongClickListener(NutritionPageFragment nutritionPageFragment, ArrayList arrayList, int i) {
        this.fragment = nutritionPageFragment;
        this.macrosList = arrayList;
        this.startIndex = i;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        if (!RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION)) {
            // Without the nutrition entitlement the paywall is shown instead
            FragmentActivity activity = this.fragment.requireActivity();
            Fragment paywallFragment = new NutritionFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_paywall", true);
            paywallFragment.setArguments(bundle);
            Navigator.showFragment(activity, paywallFragment);
        } else {
            NutritionPageFragment nutritionPageFragment = this.fragment;
            Macros macros = (Macros) this.macrosList.get(i);
            // Example: with startIndex 7, a long press on row 2 targets diary entry 9, which also
            // becomes the current AppState position.
            int i2 = i + this.startIndex;
            AppState.position.setPosition(i2);
            Log.d(FeatureTag.NUT_TIMES.getLabel(), "NutAddFrag CurrentNutritionViewPosition idInFullUser=" + i2 + " startIDOfMacrosInCurrentPage=" + this.startIndex);
            // 0.1 kcal is the empty threshold, so a row holding only a tiny residue counts as
            // already empty.
            if (macros.getKcal() > 0.1f) {
                ((EatenFoodsOfDay) ((User) AppTaskHandler.getInstance().second).getMiscData().getFoodDiary().get(i2)).removeAllFoods();
                AppTaskHandler.getInstance().saveUserLocal((User) AppTaskHandler.getInstance().second);
                // After the diary is saved, each macro of the displayed row object is set to -1
                // before the adapter is notified.
                macros.setProtein(-1.0f);
                macros.setCarb(-1.0f);
                macros.setFat(-1.0f);
                this.fragment.macrosAdapter.notifyDataSetChanged();
            } else {
                ExceptionUtils.makeToast(nutritionPageFragment.getActivity(), R.string.nut_alreadyEmpty, 0).show();
            }
        }
        // Returning true consumes the long press in both branches, so no item click follows.
        return true;
    }
}
