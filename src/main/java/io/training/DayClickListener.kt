package io.training

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.onboarding3.Navigator
import app.profile.ui.BodyStatDetailFragment
import app.ui.adapter.MultiTypeAdapter
import de.pelnomex.tim.mfc.R

/**
 * A row's click listener (owner adapter, row position or id, kind): the kind picks the body.
 * Kind 4: a body-stat row of the profile (MultiTypeAdapter) opens that stat's detail screen
 * (BodyStatDetailFragment, argument "bstatid") over the profile. Kind 5: an entry row of that
 * screen (QuestSummaryAdapter mode 0) opens the entry's edit dialog. Kind 0 (WeightListAdapter) is
 * added by its adapter's part. Kind 6: a follow-along session row of
 * the calendar's day list (TrainingDaysAdapter) opens that workout's detail dialog.
 */
class DayClickListener(private val owner: Any, private val position: Int, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                val adapter = owner as MultiTypeAdapter
                val activity = adapter.context as AppCompatActivity
                val detail = BodyStatDetailFragment()
                detail.arguments = Bundle().apply { putInt("bstatid", position) }
                Navigator.replaceFragmentWithAnimation(
                    activity.supportFragmentManager, detail, R.id.profileOverlayFragmentContainer, activity, true
                )
            }
            // A body-stat entry row (QuestSummaryAdapter mode 0) opens that entry's edit dialog.
            5 -> ((owner as app.profile.ui.QuestSummaryAdapter).host as BodyStatDetailFragment).openEditDialog(position)
            6 -> {
                val adapter = owner as app.belvora.TrainingDaysAdapter
                val session = (adapter.items[position] as app.belvora.SessionItem).session
                val fragment = app.obvavex.TrainingDialogFragment()
                fragment.arguments = Bundle().apply { putLong("training_id", session.workoutId) }
                val activity = view.context as FragmentActivity
                fragment.show(activity.supportFragmentManager, "VideoTrainingViewFragment")
            }
        }
    }
}
