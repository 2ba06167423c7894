/*
 * A dialog that shows an exercise's image above a ViewPager2 of info pages, with an
 * OptionsButtonMultiple acting as the page selector. onCreate reads the exercise index from the
 * arguments. onCreateView then wires the close button, image, pager adapter and option listener. A
 * page-change callback moves the option selection whenever the pager is swiped.
 */
package exerciseinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.AppUtils
import app.callbacks2.MultiCallback
import app.onboarding4.EdgeToEdgeUtils
import app.subscription.ClickDispatcher
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseImages
import de.pelnomex.tim.pelnomex.mfc_act.helpers.OptionsButtonMultiple
import pager.OptionsPageCallback
import training6.ExerciseInfoPagerAdapter

class ExerciseInfoDialog : DialogFragment() {

    var exerciseId = 0
    lateinit var contentPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog and its view are created, or it has
        // no effect.
        setStyle(STYLE_NORMAL, R.style.AvailableWeightsDialog)

        // The index is kept as a plain Int. If the argument is absent it is -1, and that value is
        // passed on to the image lookup below.
        exerciseId = requireArguments().getInt(
            "exerciseId",
            -1
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.exercise_info_dialog,
            container
        )
        val bt = rootView.findViewById<View>(
            R.id.tvexstatClose
        )
        bt.setOnClickListener(ClickDispatcher(4, this))

        ExerciseImages.setExerciseImageByIndex(exerciseId, rootView)

        val options = rootView.findViewById<OptionsButtonMultiple>(
            R.id.exerciseInfoOptions
        )

        // Option changes reported by the buttons are routed back through this dialog.
        options.setOnOptionsChangedListener(MultiCallback(11, this ))
        contentPager = rootView.findViewById(
            R.id.exerciseinfoViewPager
        )

        // The adapter is built with this dialog as its host, so its page fragments live under the
        // dialog.
        val adapter = ExerciseInfoPagerAdapter(
            this,
            1
        )

        contentPager.setAdapter(adapter)


        // Selection 2 and page 1 are set together so the buttons and the pager start out
        // consistent. Passing false jumps to the page without a scroll animation.
        options.setOptionsSelection(2)

        contentPager.setCurrentItem(1, false)

        // Keeps the option buttons in sync with the swiped page
        contentPager.registerOnPageChangeCallback(OptionsPageCallback(3, options))


        // Insets are applied to the root view itself, with nothing in the second list.
        EdgeToEdgeUtils.applyInsetsListener(rootView, AppUtils.singletonList2(rootView), emptyList())
        return rootView
    }


}
