package elvoro

import android.view.MenuItem
import app.common.UserCallback
import app.network3.RequestHelper
import app.onboarding3.Navigator
import com.google.android.material.navigation.NavigationBarView
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct
import de.talmeria.common.data.User
import profile2.ProfileFragment

/**
 * The main screen's bottom navigation: the training tab (the week overview CoreAct starts with) and
 * the profile tab open their screens, every
 * other item (the nutrition tab) goes to CoreAct's menu handling. As the next-week request's
 * callback it opens the training tab again once the new week is stored.
 */
class ButtonClickListener(private val core: CoreAct) : NavigationBarView.OnItemSelectedListener, UserCallback {

    override fun onNavigationItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.navd_training -> {
            Navigator.replaceFragmentWithAnimation(core.supportFragmentManager, RequestHelper.newDefaultState(), R.id.corescreen_fragcontainer, core, false)
            true
        }
        R.id.navd_profile -> {
            Navigator.replaceFragmentWithAnimation(core.supportFragmentManager, ProfileFragment(), R.id.corescreen_fragcontainer, core, false)
            true
        }
        else -> core.onOptionsItemSelected(item)
    }

    override fun onUserLoaded(user: User) {
        Navigator.replaceFragmentWithAnimation(core.supportFragmentManager, RequestHelper.newDefaultState(), R.id.corescreen_fragcontainer, core, false)
    }
}
