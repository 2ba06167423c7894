/*
 * Pairs a CoreAct with its default shared preferences, and keeps a static list of five upgrade
 * steps that is built once when the class loads.
 */
package app.migration;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;

import java.util.List;

import app.callbacks.y_2;

public final class ActivityPrefs {
   public static final List<ActionHandler> handlers;
   public final CoreAct activity;
   public final SharedPreferences prefs;

   public ActivityPrefs(CoreAct activity) {
      this.activity = activity;
      this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
   }

   /** The default preferences under the name CoreAct reads. */
   public SharedPreferences getSharedPreferences() {
      return prefs;
   }

   static {
      // The five VersionUpgrade steps are passed in this fixed order, so change the order here
      // only on purpose.
      handlers = y_2.Z(new ActionHandler[]{VersionUpgrade.INTERCOM_STEP, VersionUpgrade.DEFAULT_STEP, VersionUpgrade.FOLLOW_ALONG_STEP, VersionUpgrade.CACHE_CLEAR_STEP, VersionUpgrade.RIR_TRACKING_STEP});
   }
}
