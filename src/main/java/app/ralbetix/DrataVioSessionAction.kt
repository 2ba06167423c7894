package app.ralbetix

import ua.a_2
import app.teldavo.DrataVioSession
import jp.c0_2

class DrataVioSessionAction(
    private val plannerBundle: WorkoutPlannerBundle,
    private val session: DrataVioSession,
    private val kind: Int
) : yp.c_2<a_2, Any> {
    /**
     * Kind 0 discards the bundle factory result and returns c0_2.a; other kinds return the section
     * factory result.
     */
    override fun invoke(connection: a_2): Any = when (kind) {
        0 -> {
            plannerBundle.bundleFactory.handle(connection, session)
            c0_2.a
        }
        else -> plannerBundle.sectionFactory.insertAndReturnId(connection, session)
    }
}
