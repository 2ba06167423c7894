package app.dispatch3

import androidx.viewpager2.widget.ViewPager2
import app.onboarding2.TaskHolder

/* The names TaskDispatcher's page advance (kind 22) reads: the pager holder's fourth value, and the
   pager's user-input flag and smooth page change. */
val TaskHolder.fourth: Any? get() = data3

val ViewPager2.O: Boolean get() = isUserInputEnabled

fun ViewPager2.c(position: Int, smoothScroll: Boolean) = setCurrentItem(position, smoothScroll)
