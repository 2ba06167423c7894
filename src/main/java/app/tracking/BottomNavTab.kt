package app.tracking

import de.pelnomex.tim.mfc.R

/** The tabs of the core screen's bottom navigation; id is the tab's menu item. */
enum class BottomNavTab(@JvmField val id: Int) {
    TRAINING(R.id.navd_training),
    NUTRITION(R.id.bottomNav_nut),
    PROFILE(R.id.navd_profile),
}

/** The tab a screen belongs to, under the name some screens use. */
typealias ScreenType = BottomNavTab
