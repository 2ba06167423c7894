/*
 * Supplies a grid of profile statistics, each cell showing a stat's title and its value computed
 * from the stored user. The stat list is fixed at construction: eight stats always, plus three
 * BMR-related stats when the user's BMR ratio is above 1. Kotlin runs property initializers and
 * init blocks in order, so stats is built before the init block refreshes the user's calculated
 * data.
 */
package profile2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import profile2.ProfileStatClicks as ItemClickListener
import app.AppUtils.Companion.getBmrRatio
import app.session.UserStore
import de.pelnomex.tim.mfc.R

class ProfileStatsAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val user = UserStore.getInstance().user
    val stats: List<ProfileStat> = buildList {
        add(ProfileStat.BODY_FAT)
        add(ProfileStat.MASS_WITHOUT_FAT)
        add(ProfileStat.MASS_FAT)
        add(ProfileStat.BMI)
        add(ProfileStat.FFMI)
        add(ProfileStat.MAX_WEIGHT)
        add(ProfileStat.REACHED_POTENTIAL)

        add(ProfileStat.MAINTENANCE)

        //BMR
        if (user.getBmrRatio() > 1.0f) {
            add(ProfileStat.BMR)
            add(ProfileStat.ACTIVITY_CONSUMPTION)
            add(ProfileStat.ACTIVITY_FACTOR)
        }
    }
    init {
        user.calculatedData.update(user)
    }

    override fun getItemCount(): Int {
        return stats.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ProfileStatViewHolder
        val stat = stats[position]
        val value = stat.calculateValue(user)
        // Zero or negative values are shown as "-" rather than formatted with the stat's unit.
        val valueString =
            if (value > 0.0f)
                stat.unit.format(value, activity)
            else "-"
        h.titleView.text = activity.getString(stat.title)
        h.valueView.text = valueString

        // Each bind sets a new listener carrying this adapter and the stat, so recycled views
        // always click through to their current stat.
        h.itemView.setOnClickListener(ItemClickListener.ProfileStatItemListener(this, stat))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_profile_stat, parent, false)
        return ProfileStatViewHolder(view)
    }
}
