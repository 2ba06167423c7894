/*
 * Full-screen dialog that lets the user swap the exercise in one slot of the training plan.
 * newInstance packs the slot into the arguments, and onCreate turns them back into
 * trainingPosition and fortPosition. onCreateView then builds a SwapExerciseFragment for the
 * current exercise, points its swapController back here and wires the activity's create button.
 * setLoading switches between a progress bar and the list container, and when showing the list it
 * places the list fragment in that container, so it needs onCreateView to have set the views and
 * the list fragment.
 */
package app.training;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import analytics.onboarding.AppScreen;
import app.clicks.ActionClickListener;
import app.common.ExerciseCatalogs;
import app.core.AppTaskHandler;
import app.exercises.filter.SwapExerciseFragment;
import app.headers.ExerciseIdentifier;
import app.util4.CommonUtils;
import app.tracking.BottomNavTab;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.day.Exercise;
import de.pelnomex.tim.mfc.R;
import reporting.ErrorReporter;

import java.util.HashMap;
import java.util.Locale;

public class ExerciseSwapFragment extends DialogFragment {
  /**
   * Handler bound to the looper of the thread that creates the fragment.
   */
  public final Handler handler = new Handler();
  public boolean loading = false;

  public User user;

  public ExerciseIdentifier trainingPosition;

  public Integer fortPosition;

  public ExifStream listener;

  public SwapExerciseFragment exerciseListFragment;

  /** The exercise list under the name the custom-exercise button (ActionClickListener kind 13) reads. */
  public SwapExerciseFragment getExerciseList() {
    return exerciseListFragment;
  }

  //UI
  public ProgressBar progressBar;
  public FrameLayout listContainer;

  public ExerciseSwapFragment() {
    super(R.layout.fragment_mdswap_exercise);
  }

  public static ExerciseSwapFragment newInstance(int forPos, ExerciseIdentifier pos, ExifStream mListener) {
    //create args
    Bundle arguments = new Bundle();
    arguments.putInt("fortpeditor", forPos);
    arguments.putInt("week", pos.week);
    arguments.putInt("day", pos.day);
    arguments.putInt("exercise", pos.exercise);

    ExerciseSwapFragment fragment = new ExerciseSwapFragment();

    fragment.setArguments(arguments);
    fragment.listener = mListener;
    return fragment;
  }

  public final void setLoading(boolean loading) {
    this.loading = loading;

    if (loading) {
      listContainer.setVisibility(View.GONE);
      progressBar.setVisibility(View.VISIBLE);
    } else {
      listContainer.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
      // The list fragment is attached only while this fragment is added, because
      // getChildFragmentManager needs an attached host; a repeat call replaces the same list in
      // the container under the tag swapExerciseList.
      if (isAdded()) {
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.swapExerciseListContainer, exerciseListFragment,
            "swapExerciseList");
        // Any exception from commit() is reported and swallowed, so the visibility change above
        // still stands.
        try {
          ft.commit();
        } catch (Exception e) {
          ErrorReporter.getInstance().log("setLoading fehler");
          ErrorReporter.getInstance().reportException(e);
        }
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //read input args
    Bundle inputArguments = getArguments();
    // Rebuilds the slot from the keys newInstance wrote, and absent keys read as 0.
    trainingPosition = new ExerciseIdentifier(
        inputArguments.getInt("week"),
        inputArguments.getInt("day"),
        inputArguments.getInt("exercise")
    );

    fortPosition = inputArguments.getInt("fortpeditor");

    user = (User) AppTaskHandler.getInstance().second;

    //Theme
    setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_FULLSCREENDIALOG);

    Exercise activeExercise = trainingPosition.resolveExercise(user.getTrainData());
    String exerciseName = ExerciseCatalogs.exerciseTitle(
        ExerciseCatalogs.currentCatalog().get(activeExercise.getExerciseCatalogID()), Locale.GERMAN);
    int exerciseId = activeExercise.getExerciseCatalogID();

    AppScreen appScreen = AppScreen.TRAININGVIEW;
    HashMap exerciseChosen = new HashMap();
    exerciseChosen.put("exercise_name", exerciseName);
    exerciseChosen.put("exercise_id", exerciseId);
    exerciseChosen.put("event_location", appScreen.getLabel());

  }

  @Override
  public final View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    // For a Fragment built with a layout id, super.onCreateView inflates that layout, so rootView
    // is the layout passed to the constructor.
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    //set toolbar title
    CommonUtils.configureToolbar(requireActivity(),
        getString(R.string.training_exercise_swap_title),
        BottomNavTab.TRAINING,
        R.id.nav_trainsub,
        0,
        false);

    //UI
    progressBar = rootView.findViewById(R.id.swapExerciseProgress);
    listContainer = rootView.findViewById(R.id.swapExerciseListContainer);
    // Progress starts hidden, and the setLoading(false) call below also makes the list container
    // visible.
    progressBar.setVisibility(View.GONE);

    // get current exercise id
    int currentExerciseId = trainingPosition.resolveExercise(user.getTrainData()).getExerciseCatalogID();

    // The list fragment learns which catalog exercise is being replaced through the
    // swappedExerciseId argument, and it holds this fragment as swapController.
    exerciseListFragment = new SwapExerciseFragment();
    Bundle data = new Bundle();
    data.putInt("swappedExerciseId", currentExerciseId);
    exerciseListFragment.setArguments(data);
    exerciseListFragment.swapController = this;

    /*
    Create button
     */
    Button createButton = (Button) (getActivity().findViewById(R.id.btn_customCreate));
    // The create button lives in the host activity's layout rather than in rootView, so it is
    // looked up through getActivity(); its clicks go to an ActionClickListener of kind 13 that
    // holds this fragment.
    createButton.setText(R.string.action_create);
    createButton.setOnClickListener(new ActionClickListener(13, ExerciseSwapFragment.this));
    createButton.setVisibility(View.VISIBLE);
    // This call must come after exerciseListFragment is created, since setLoading(false) puts that
    // fragment into the container.
    setLoading(false);
    return rootView;
  }
}
