// Stand-in: a database open-helper factory (SupportSQLiteOpenHelper.Factory) under a made-up name.
package app.steps

import app.session.ClosableSession
import de.pelnomex.tim.pelnomex.mfc_act.helpers.RequestArgs

interface RequestStep {
    fun createHandler(args: RequestArgs): ClosableSession
}
