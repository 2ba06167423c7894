// Stand-in: the session-replay SDK's default view masking (text inputs and images hidden), the value
// AppController passes in its ReplayConfig. The session-replay library is not served.
package paging

object PageResult

/** Moves a pager to its next page (a button's click). */
interface PageAdvancer {
    fun advancePage(v: android.view.View?): Boolean
}
