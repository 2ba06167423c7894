// Stand-in: what hosts a pager (a ViewPager2 under pager).
package onboarding

open class PagerHost(@JvmField val pager: Any?)
