/*
 * Builds the training statistics start screen. Each time its view is created, it recomputes the
 * shared weekly analysis for the current user, sets up the toolbar and the add-chart button, and
 * shows the user's chart preferences as a list of line charts that can be swiped away. If the
 * stored chart-data flag isn't the TRUE label and the user has no chart preferences, it first
 * appends two default charts. The second default comes from the last training week's first
 * exercise, or from Muscle.Abs when none is found. Window insets are then applied to the list and
 * the add-chart area.
 */
package alteno;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.AppUtils;
import app.clicks.ActionClickListener;
import app.common.ExerciseCatalogs;
import app.core.AppTaskHandler;
import app.tracking.BottomNavTab;
import app.util4.CommonUtils;
import app.onboarding4.EdgeToEdgeUtils;

import analytics.json.FeatureTag;
import analytics.json.PrefKey;

import elvoro.BaseFragment;

import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.ChartPref;
import de.talmeria.core.service.restful.AppController;
import de.pelnomex.tim.mfc.R;

import app.headers.TpAnalysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.ItemTouchHelper;

public class AlteNoStartFragment extends BaseFragment {
   /**
    * Public and static, so other code can read it without an instance; onCreateView replaces it
    * with a fresh analysis each time.
    */
   public static TpAnalysis weekStats;

   public AlteNoStartFragment() {
      super(R.layout.fragment_mdstats_train_start);
   }

   @Override
   public final boolean isNavDrawerEnabled() {
      return false;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      Log.d(FeatureTag.CHART_DATA.getLabel(), "TrainingStatStart: onCreateView");
      weekStats = new TpAnalysis();
      weekStats.analyze((User)AppTaskHandler.getInstance().second);
      CommonUtils.configureToolbar(this.requireActivity(), this.getString(R.string.training_stats_title), BottomNavTab.TRAINING, R.id.nav_alteno, 0, false);
      ((FloatingActionButton)view.findViewById(R.id.addChartFAB)).setOnClickListener(new ActionClickListener(18, this));
      ArrayList<ChartPref> chartPrefs = ((User)AppTaskHandler.getInstance().second).getMiscData().getChartPrefs();
      String trueValue = PrefKey.TRUE.getLabel();
      String emptyValue = PrefKey.EMPTY.getLabel();
      String filledKey = PrefKey.KEY_CHART_DATA_FILLED.getLabel();
      // seed two default charts the first time the stats screen is opened
      if (!PreferenceManager.getDefaultSharedPreferences(AppController.localizedContext).getString(filledKey, emptyValue).equals(trueValue) && chartPrefs.isEmpty()) {
         // Defaults are added only when both conditions hold, so a user who already has charts is
         // never seeded; a missing flag reads as the EMPTY label.
         AppUtils.saveBtStyleSetting(filledKey, Boolean.TRUE);
         // First default chart has no exercise and no muscle, with 0 for both numeric settings.
         ChartPref firstPref = new ChartPref((Integer)null, (Muscle)null, 0, 0);
         User currentUser = (User)AppTaskHandler.getInstance().second;
         ExerciseCatalogHandler.ExerciseCatalog catalog = ExerciseCatalogs.currentCatalog();

         int exerciseId;
         try {
            Iterator<TrainingDay> dayIterator = currentUser.ggetLastTW().getTrainingDayList().iterator();
            // -1 means no exercise yet. The first exercise met in the week sets it, and after that
            // the if skips every later exercise. For a week whose first day lists catalog IDs 12
            // then 40, the result is 12.
            exerciseId = -1;
            while (dayIterator.hasNext()) {
               for (Exercise exercise : dayIterator.next().getExerciseList()) {
                  if (exerciseId == -1) {
                     exerciseId = exercise.getExerciseCatalogID();
                     Muscle primaryMover = catalog.get(exercise.getExerciseCatalogID()).getPrimaryMover();
                     if (!primaryMover.equals(currentUser.getTrainData().getPrioritizedMuscle1())
                           && !primaryMover.equals(currentUser.getTrainData().getPrioritizedMuscle2())) {
                        continue;
                     }

                     exerciseId = exercise.getExerciseCatalogID();
                  }
               }
            }
         } catch (Exception e) {
            // Any exception while walking the week, such as a null week, day list or catalog
            // entry, gives -1, so the second default uses Muscle.Abs.
            exerciseId = -1;
         }

         ChartPref secondPref;
         // -1 gives a muscle chart for Muscle.Abs with settings 1 and 2; any other ID gives a
         // chart for that exercise with settings 3 and 2.
         if (exerciseId == -1) {
            secondPref = new ChartPref((Integer)null, Muscle.Abs, 1, 2);
         } else {
            secondPref = new ChartPref(exerciseId, (Muscle)null, 3, 2);
         }

         // Both defaults are appended in place to the list read from the user's misc data; this
         // method does not save the user.
         chartPrefs.add(firstPref);
         chartPrefs.add(secondPref);
      }

      User user = (User)AppTaskHandler.getInstance().second;
      RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.receVAlteNo);
      AlteNoAdapter adapter = new AlteNoAdapter(this.getContext(), user.getMiscData().getChartPrefs());
      recyclerView.setAdapter(adapter);
      this.getContext();
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      // Swiping a row left or right removes that chart through the adapter; rows can't be dragged.
      ItemTouchHelper touchHelper = new ItemTouchHelper(new ChartPrefSwipeCallback(adapter));
      // attach the swipe helper to the list (it detaches itself from a previous list first)
      touchHelper.attachToRecyclerView(recyclerView);

      List emptyList = Collections.EMPTY_LIST;
      // Both lookups must find a view, or requireNonNull below throws NullPointerException.
      Object[] insetViews = {view.findViewById(R.id.receVAlteNo), view.findViewById(R.id.addChartParent)};
      ArrayList insetViewList = new ArrayList<>(2);
      for (int index = 0; index < 2; index++) {
         Object insetView = insetViews[index];
         Objects.requireNonNull(insetView);
         insetViewList.add(insetView);
      }

      // The root view is passed with an empty first list and a read-only second list holding the
      // chart list and the add-chart parent.
      EdgeToEdgeUtils.applyInsetsListener(view, emptyList, Collections.unmodifiableList(insetViewList));
      return view;
   }
}
