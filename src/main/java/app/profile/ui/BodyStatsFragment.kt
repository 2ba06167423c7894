/*
 * Shows the current user's body measurements in a profile screen with two vertical lists.
 * Statistics with keys 0 to 4 go to the body-fat list. All other keys go to the general body-stats
 * list. Both lists are filled once in onCreateView from the user's data, keeping the source map's
 * iteration order. Each list gets an adapter, a linear layout manager and a divider. The toolbar
 * is set to the profile tab, and system insets are applied to the content view.
 */
package app.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppTaskHandler
import app.tracking.BottomNavTab
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.DividerItemDecoration as ListDividerDecoration
import app.util4.CommonUtils
import app.onboarding4.EdgeToEdgeUtils
import state.EmptyState2
import de.talmeria.common.data.User
import de.talmeria.common.data.user.MfcStat
import de.pelnomex.tim.mfc.R

class BodyStatsFragment : Fragment() {

    init {
        // Set in the constructor so the fragment takes part in the options menu from its first
        // attach.
        setHasOptionsMenu(true)
    }

    /**
     * Each call adds another divider, so calling it twice on the same list draws two dividers.
     */
    fun setupStatsList(statsList: RecyclerView, stats: LinkedHashMap<Int, MfcStat>) {
        val statsAdapter = MultiTypeAdapter(requireContext(), stats)
        statsList.adapter = statsAdapter
        val layoutManager = LinearLayoutManager(context)
        statsList.layoutManager = layoutManager
        val dividerItemDecoration =
            ListDividerDecoration(statsList.context, layoutManager.orientation)
        statsList.addItemDecoration(dividerItemDecoration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_mdprofilebodystats, container, false)
        CommonUtils.configureToolbar(
            requireActivity(),
            getString(R.string.bodyMeasuresTitle),
            BottomNavTab.PROFILE,
            R.id.navd_profile,
            0,
            false
        )
        // Read once per view creation; later changes to the user's stats appear only after the
        // view is rebuilt.
        val stats = (AppTaskHandler.getInstance().user as User).miscData.mfcStats
        val bodyFatStats = LinkedHashMap<Int, MfcStat>()
        val bodyStats = LinkedHashMap<Int, MfcStat>()
        // The range is inclusive: key 4 goes to the body-fat list and key 5 to the other list.
        // Each output map keeps the source order.
        stats.forEach { (key: Int, value: MfcStat) ->
            if (key in 0..4) bodyFatStats[key] = value
            else bodyStats[key] = value
        }
        setupStatsList(root.findViewById(R.id.bodyStats_bf), bodyFatStats)
        setupStatsList(root.findViewById(R.id.bodyStats_c), bodyStats)
        // Insets are applied as padding to bodyStatsContent only, not to the whole root.
        EdgeToEdgeUtils.setInsetListener(
            root,
            EmptyState2.EMPTY,
            listOf(root.findViewById<View>(R.id.bodyStatsContent))
        )
        return root
    }
}
