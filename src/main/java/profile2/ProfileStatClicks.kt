package profile2

import android.view.View
import app.onboarding3.Navigator

/** The stats grid's click listeners (the adapter names them ItemClickListener.*). */
object ProfileStatClicks {
    /** A tap on a stat explains it. */
    class ProfileStatItemListener(private val adapter: ProfileStatsAdapter, private val stat: ProfileStat) : View.OnClickListener {
        override fun onClick(view: View) {
            Navigator.showExplanation(adapter.activity, stat.title, stat.description)
        }
    }
}
