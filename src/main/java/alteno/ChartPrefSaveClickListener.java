/*
 * Stores a new or edited chart preference when clicked. It puts the preference into the user's
 * chart list, saves the user locally, then returns to the start screen: it pops the back stack to
 * its first entry and shows a fresh AlteNoStartFragment in the core container.
 */
package alteno;

import android.util.Log;
import android.view.View;

import app.core.AppTaskHandler;
import app.onboarding3.Navigator;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.ChartPref;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;

import java.util.ArrayList;

public final class ChartPrefSaveClickListener implements View.OnClickListener {
   public final AlteNoBuildChartFragment fragment;
   public final ChartPref chartPref;
   public final int index;
   public final ArrayList<ChartPref> chartPrefs;
   public final User user;

   /**
    * index is the slot to overwrite in chartPrefs, or -1 to append; chartPrefs must be the user's
    * own list for the local save to include the change.
    */
   public ChartPrefSaveClickListener(AlteNoBuildChartFragment fragment, ChartPref chartPref, int index, ArrayList<ChartPref> chartPrefs, User user) {
      super();
      this.fragment = fragment;
      this.chartPref = chartPref;
      this.index = index;
      this.chartPrefs = chartPrefs;
      this.user = user;
   }

   @Override
   public void onClick(View view) {
      String tag = this.fragment.tag;
      StringBuilder message = new StringBuilder("TrainingStatBuildChart: onClick chartPref=");
      ChartPref chartPref = this.chartPref;
      message.append(chartPref);
      Log.d(tag, message.toString());
      // -1 appends. Any other index replaces that entry and must be below the list's size, or set
      // throws IndexOutOfBoundsException.
      if (this.index == -1) {
         this.chartPrefs.add(chartPref);
      } else {
         this.chartPrefs.set(this.index, chartPref);
      }

      AppTaskHandler.getInstance().saveUserLocal(this.user);
      // Mended: the manager and activity are read before the pop, which removes this fragment
      // from its manager at once (reading them after it threw IllegalStateException).
      androidx.fragment.app.FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
      android.app.Activity activity = this.fragment.getActivity();
      CoreAct.popToFirstEntry(fragmentManager, false);
      Navigator.replaceFragmentWithAnimation(fragmentManager, new AlteNoStartFragment(), R.id.corescreen_fragcontainer, activity, false);
   }
}
