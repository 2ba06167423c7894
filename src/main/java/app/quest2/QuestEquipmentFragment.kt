/*
 * A quest step that shows one tab per EquipmentCategory entry in a swiping pager, with the user's
 * selected categories held in a MixedTaskHolder. onCreate builds the adapter once from the saved
 * answer, a list of ids. onCreateView attaches that same adapter to each freshly inflated pager
 * and links it to the tabs with a TabLayoutMediator. Back navigation is disabled for this step.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.callbacks2.MultiCallback
import app.data.misc.MixedTaskHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.EquipmentCategory
import de.pelnomex.tim.pelnomex.mfc_act.helpers.EquipmentCategoryLookup

internal class QuestEquipmentFragment : QuestFragment() {

    override fun canGoBack() = false

    override fun onStepChanged(step: Int) {
        (viewPager.adapter as EquipmentCategoryAdapter).bottomPadding = step
    }
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var pagerAdapter: EquipmentCategoryAdapter
    private val entries = EquipmentCategory.entries

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The answer is cast unchecked to a list of ids. Ids that findById does not resolve are
        // dropped, and duplicate categories collapse in the set.
        pagerAdapter = EquipmentCategoryAdapter(
            entries,
            MixedTaskHolder(this, @Suppress("UNCHECKED_CAST") (answer as List<Int>).mapNotNull { EquipmentCategoryLookup.findById(it) }.toMutableSet())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_quest_equipment, container, false)
        viewPager = view.findViewById(R.id.questEquipmentPager)
        tabLayout = view.findViewById(R.id.questEquipmentTabs)
        // Scrollable tabs keep every category reachable when the tabs do not fit the width.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        viewPager.adapter = pagerAdapter
        TabLayoutMediator(tabLayout, viewPager, MultiCallback(13, this)).attach()
        return view
    }
}
