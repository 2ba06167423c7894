/*
 * Muscles page for one exercise. It draws a heatmap from the exercise's muscle map, then fills two
 * lists: one holding only the primary mover, and one holding every other muscle with a positive
 * value. Both lists go through bindMuscleList. The support headline is pluralised by the count and
 * hidden when no support muscles exist.
 */
package exerciseinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AppUtils
import app.muscle.volume.MuscleVolumeAdapter
import app.muscle.volume.VolumeMode
import app.muscle.volume.VolumeSets
import app.dorretix.MuscleColor
import app.dorretix.MuscleHeatmap
import app.dorretix.MuscleScale
import app.onboarding4.EdgeToEdgeUtils
import de.talmeria.common.data.training.Muscle
import de.pelnomex.tim.mfc.R
import semantics.ModeComparator
import sorting.EntryComparator

class ExerciseMusclesFragment : ExerciseBaseFragment(R.layout.fragment_exerciseinfo_musculature) {
    /**
     * These views are assigned in onCreateView and must not be read before it runs.
     */
    lateinit var muscleView: FrameLayout

    lateinit var targetMuscleRecyclerView: RecyclerView
    lateinit var supportMuscleRecyclerView: RecyclerView
    lateinit var supportHeadline: TextView

    /**
     * Builds a MuscleVolumeAdapter without volume display. Each muscle is paired with an empty
     * VolumeSets, the pairs are sorted with ModeComparator, and the adapter is attached to the
     * recycler with a vertical linear layout.
     */
    fun bindMuscleList(view: RecyclerView, list: List<Muscle>) {
        val adapter = MuscleVolumeAdapter(MuscleClickListener(this), VolumeMode.NONE, false)
        // associateWith keys by muscle, so a muscle listed twice appears only once.
        val muscleMap = list.associateWith { VolumeSets() }.toMutableMap()
        adapter.items = muscleMap.entries.map { entry: Map.Entry<Muscle, VolumeSets> ->
                Pair(
                    entry.key, entry.value
                )
            }
        adapter.notifyDataSetChanged()

        // The sort reads the items already stored on the adapter, so they must be assigned first.
        adapter.items = adapter.items.sortedWith(ModeComparator(2, adapter))
        adapter.notifyDataSetChanged()

        // Taps on any row reach MuscleClickListener, which opens that muscle's volume sheet.
        view.setAdapter(adapter)
        view.layoutManager = LinearLayoutManager(getContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        muscleView = view!!.findViewById< FrameLayout>(
            R.id.exerciseinfo_muscle_view
        )
        targetMuscleRecyclerView = view!!.findViewById<RecyclerView>(
            R.id.exerciseinfo_target_muscle_list
        )
        supportMuscleRecyclerView = view!!.findViewById<RecyclerView>(
            R.id.exerciseinfo_support_muscles_list
        )
        supportHeadline = view!!.findViewById<TextView>(
            R.id.exerciseinfo_support_muscles_title
        )

        // The heatmap uses the same muscle map as the support list and is drawn asynchronously
        // into the frame.
        MuscleHeatmap(muscleView,
            exercise.dorreTixMap,
            MuscleColor.BLUE, false, MuscleScale.BIG).
        drawAsync()

        // Every stressed muscle except the primary mover
        val supportMuscles: List<Muscle> = exercise.dorreTixMap
            .filter { it.key != exercise.primaryMover && it.value > 0 }
            .entries.sortedWith(EntryComparator(9)).map { it.key }

        // The primary mover is wrapped in a one-element list so it reuses the same binding.
        bindMuscleList(targetMuscleRecyclerView, AppUtils.singletonList2(exercise.primaryMover))
        bindMuscleList(supportMuscleRecyclerView, supportMuscles)

        if (supportMuscles.isNotEmpty()) {
            supportHeadline.setVisibility(View.VISIBLE)
            // The quantity string picks its plural form from the count, for example one versus
            // several support muscles.
            supportHeadline.setText(
                getResources().getQuantityString(
                    R.plurals.exerciseinfo_muscle_support,
                    supportMuscles.size
                )
            )
        } else {
            supportHeadline.setVisibility(View.GONE)
        }


        val contentListforInsets = AppUtils.singletonList2(
            view!!.findViewById<View>(
                R.id.exerciseinfo_muscle_content
            )
        )
        EdgeToEdgeUtils.applyInsetsListener(view!!, emptyList(), contentListforInsets);
        return view
    }


}
