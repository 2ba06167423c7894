/*
 * Hosts the training day screen in a ComposeView whose content bindComposeContent rebuilds. The
 * screen's callbacks route through FunctionDispatcher, open the exercise detail screen or show a
 * not-editable toast. While resumed, the fragment watches the repository's updating flag and
 * detaches and reattaches itself when the flag turns true, which recreates the view and its
 * composition.
 */
package app.training3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.commit

import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.training.TrainingDay
import app.headers.TrainingDayIdentifier
import de.pelnomex.tim.pelnomex.mfc_act.helpers.isLocked

import app.training.BaseTrainingDayFragment
import app.training.TrainingScreen
import app.exercise.ui.TrainingFragment
import app.util4.CommonUtils
import app.onboarding3.Navigator
import app.tracking.ScreenType
import app.training2.TrainingRepository
import app.util4.observeNonNull
import app.callbacks.FunctionDispatcher

class TrainingDayFragment: BaseTrainingDayFragment(), TrainingDayView,TrainingScreen {


    var composeView: ComposeView?=null
    val stateHolder= mutableIntStateOf(0)
    /**
     * Read from the arguments in onCreate, before onCreateView and the content use it.
     */
    var fromCalendar=false
    /**
     * Last updating value seen, so only a change from false to true triggers a reattach.
     */
    private var wasUpdating=false
    override fun getTrainingDay(): TrainingDay = trainingDay

    /** The day's index in its week, as the day's callbacks read it. */
    val day: Int
        get() = dayIndex

    fun toDayIdentifier(): TrainingDayIdentifier = getPosition()

    /* The day screen's callbacks (TrainingScreen); their bodies are FunctionDispatcher's kinds 1-5. */
    private fun dispatch(name: String, kind: Int) {
        // Each callback builds a new FunctionDispatcher with its name, a no-argument void
        // signature string and its kind, then invokes it at once.
        FunctionDispatcher(0, this, TrainingDayFragment::class.java, name, "$name()V", 0, kind).invoke()
    }

    override fun onDayHeaderClicked() = dispatch("onDayHeaderClicked", 1)

    override fun onOpenSummaryClicked() = dispatch("onOpenSummaryClicked", 2)

    override fun onAddExerciseClicked() = dispatch("onAddExerciseClicked", 3)

    override fun onDeloadInfoClicked() = dispatch("onDeloadInfoClicked", 4)

    override fun onReentryInfoClicked() = dispatch("onReentryInfoClicked", 5)

    override fun onExerciseClicked(index: Int) = openExerciseDetail(index)

    override fun onExerciseLongClicked() = TrainingDayAction(this, 1).invoke()
    /**
     * Only an unlocked day in the last week counts as editable; the menu actions and the screen
     * both read this.
     */
    fun isEditable():Boolean{
        return this.isLastWeek() && !isLocked(this.trainingDay)
    }
    /**
     * The exercise index becomes the exerciseId argument; the header action passes -1.
     */
    fun openExerciseDetail(position:Int){
        val bottomNavManager = requireActivity().supportFragmentManager
        val exerciseIdentifier=getPosition().toExerciseIdentifier(position)
        val args = Bundle()
        args.putInt("week", exerciseIdentifier.week)
        args.putInt("day", exerciseIdentifier.day)
        args.putInt("exerciseId", exerciseIdentifier.exercise)
        val fragment = TrainingFragment()
        fragment.setArguments(args)
        Navigator.replaceFragmentWithAnimation(bottomNavManager, fragment,R.id.corescreen_fragcontainer,this.requireActivity(),
            false)
    }
    override fun bindComposeContent(){
        // The old composition is disposed before new content is set, so a rebind starts from
        // scratch.
        composeView?.disposeComposition()
        composeView?.let { view ->
            val content=TrainingDayContent(this,0)
            view.setContent { content() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        fromCalendar=requireArguments().getBoolean("fromCalendar")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx:Context=inflater.context
        val view=ComposeView(ctx)
        composeView=view
        bindComposeContent()
        if(fromCalendar){
            CommonUtils.setupScreen(this.requireActivity(), "", ScreenType.TRAINING, R.id.navd_training, 0, false)
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        // onResume adds a new observer each time, so removing them here keeps duplicates from
        // stacking up.
        TrainingRepository.state.updating.removeObservers(this)
    }
    override fun onResume() {
        super.onResume()
        val owner=this
        TrainingRepository.state.updating.observeNonNull(owner){r->
            val turnedTrue=r && !wasUpdating
            wasUpdating=r
            if(turnedTrue){
                // Detaching and attaching in one transaction recreates the view, so onCreateView
                // binds fresh content.
                requireActivity().supportFragmentManager.commit {
                    detach(owner)
                    attach(owner)
                }
            }
        }
    }
}
