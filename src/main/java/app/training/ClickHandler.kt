/*
 * Routes clicks from several screens through one listener: the constructor stores four untyped
 * values and a mode, and onClick casts them to whatever that mode expects. Mode 0 saves the notes
 * sheet, 1 removes a weight stack part, 2 applies a track selection on a player, 3 advances a
 * split-test variant, and any other mode toggles an equipment filter tag. A value in the wrong
 * slot throws ClassCastException, so callers must pass values in the order the chosen branch reads
 * them.
 */
package app.training

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.core.AppTaskHandler
import app.health.util.HealthUtils
import app.exercises.filter.FilterSelectionFragment
import app.util3.MultiTypeHolder
import app.util4.ExceptionUtils
import elvoro.BaseFragment
import de.talmeria.common.data.User
import de.talmeria.common.data.training.day.StackPart
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.debug.ActivityTestTools
import app.training2.TrainingRepository
import experiments.FeatureFlag
import experiments.ParticipantGroup
import io.training.AvailableWeightsDialog
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import ki.h0_2
import androidx.media3.exoplayer.ExoPlayer
import s9.n_2
import java.util.ArrayList
import java.util.HashMap

class ClickHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * Reorders its arguments so the view lands in the first slot and the fragment in the second,
     * which is the slot the filter branch casts to FilterSelectionFragment.
     */
    constructor(fragment: BaseFragment, third: Any?, view: View, fourth: Any?, mode: Int) :
        this(view, fragment, third, fourth, mode)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val targetView = first as View
                val exercises = second as HashMap<Int, String>
                val sheet = third as ChangeNotesSheet
                val taskHandler = fourth as AppTaskHandler
                val edit = targetView.findViewById<EditText>(R.id.changeNotesBottomSheetEditText)
                // Trimming makes a whitespace-only note count as empty, so it deletes the entry
                // instead of storing blanks.
                val text = edit.text.toString().trim()
                if (text.isNotEmpty()) {
                    exercises[sheet.exerciseCatalogId] = text
                } else {
                    exercises.remove(sheet.exerciseCatalogId)
                }
                // Persists the whole user, whose train data holds the map just changed, then
                // notifies the pulse holder's subscribers before the sheet closes.
                taskHandler.saveUserLocal(taskHandler.second as User)
                (TrainingRepository.syncer.pulseHolder as MultiTypeHolder).notifySubscribers(Unit, Unit)
                sheet.requireDialog().dismiss()
            }
            1 -> {
                val dialog = second as AvailableWeightsDialog
                val parts = third as ArrayList<StackPart>
                val partView = first as View
                val part = fourth as StackPart
                // At least one part must remain. With a single part, the click only shows a
                // warning toast, so the stack never becomes empty.
                if (parts.size > 1) {
                    dialog.stackPartHolder.removeView(partView)
                    parts.remove(part)
                    dialog.updateIncrementStack(false)
                } else {
                    ExceptionUtils.makeToast(dialog.requireContext(), R.string.available_weights_empty_warning, 0).show()
                }
            }
            2 -> {
                val adapter = first as s9.g_2
                val player = second as Player
                val trackGroup = third as TrackGroup
                val trackInfo = fourth as n_2
                // 29: command for changing the track selection parameters
                if (player.isCommandAvailable(29)) {
                    val exoPlayer = player as ExoPlayer
                    val parameters = exoPlayer.trackSelectionParameters
                    val builder = parameters.buildUpon()
                    builder.setOverrideForType(TrackSelectionOverride(trackGroup, h0_2.y(trackInfo.b)))
                    // Re-enables the track type in case it was switched off, since a disabled type
                    // would leave the override without effect.
                    builder.setTrackTypeDisabled(trackInfo.a.type, false)
                    exoPlayer.trackSelectionParameters = builder.build()
                    val trackName = trackInfo.c
                    when (adapter.C) {
                        0 -> ((adapter.D.J as io.training.WeightListAdapter).selection as Array<String>)[1] = trackName
                        else -> {}
                    }
                    adapter.B.O.dismiss()
                }
            }
            3 -> {
                val tools = first as ActivityTestTools
                val flag = second as FeatureFlag
                val group = third as ParticipantGroup
                val button = fourth as Button
                // Moves the flag to the group's next variant, then binds the same button to the
                // flag again after the change.
                HealthUtils.trackSplitTestVariant(tools, flag, group.getNextVariant())
                tools.bindTestButton(button, flag)
            }
            else -> {
                val filterFragment = second as FilterSelectionFragment
                val tagView: View = third as TextView
                val styledView = fourth as View
                val equipment = filterFragment.filter.equipment
                // The clicked view's tag holds the equipment id. If it is already selected the
                // click deselects it, otherwise it selects it, and the styled view switches
                // between NONE and STROKE to match.
                if (equipment.contains(tagView.tag as Int)) {
                    val selected = filterFragment.filter.equipment
                    val tag = tagView.tag
                    selected.remove(tag)
                    // Equipment 2 also covers equipment 7 and 11
                    if (tag == 2) {
                        selected.remove(7)
                        selected.remove(11)
                    }
                    filterFragment.updateSelection()
                    FilterSelectionFragment.applySelectionStyle(FilterSelectionFragment.SelectionStyle.NONE, styledView, true)
                } else {
                    val selected = filterFragment.filter.equipment
                    val tag = tagView.tag
                    selected.add(tag as Int)
                    // Mirrors the removal branch, so a later deselect of 2 clears the same three
                    // ids.
                    if (tag == 2) {
                        selected.add(7)
                        selected.add(11)
                    }
                    filterFragment.updateSelection()
                    FilterSelectionFragment.applySelectionStyle(FilterSelectionFragment.SelectionStyle.STROKE, styledView, true)
                }
                filterFragment.updateSelection()
            }
        }
    }
}
