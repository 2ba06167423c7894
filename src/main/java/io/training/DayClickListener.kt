package io.training

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.onboarding3.Navigator
import app.profile.ui.BodyStatDetailFragment
import app.ui.adapter.MultiTypeAdapter
import de.pelnomex.tim.mfc.R

/**
 * A row's click listener (owner adapter, row position or id, kind): the kind picks the body.
 * Kind 4: a body-stat row of the profile (MultiTypeAdapter) opens that stat's detail screen
 * (BodyStatDetailFragment, argument "bstatid") over the profile. Other kinds (0 WeightListAdapter,
 * 5 QuestSummaryAdapter) are added by their adapters' parts.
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
        }
    }
}
