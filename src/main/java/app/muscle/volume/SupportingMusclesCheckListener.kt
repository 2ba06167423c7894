/*
 * Applies a switch change to MuscleVolumeFragment. The flag is stored first because updateCharts
 * and bindProgressCards both read it.
 */
package app.muscle.volume

import android.view.View
import android.widget.CompoundButton

class SupportingMusclesCheckListener(
    val fragment: MuscleVolumeFragment,
    val view: View,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(switch: CompoundButton, isChecked: Boolean) {
        fragment.apply {
            includeSupportingMuscles = isChecked
            updateCharts()
            com.bumptech.glide.c_2.d(chart)
            // Qualified because inside fragment.apply a bare view would resolve to the fragment's
            // own view.
            bindProgressCards(this@SupportingMusclesCheckListener.view)
        }
    }

}
