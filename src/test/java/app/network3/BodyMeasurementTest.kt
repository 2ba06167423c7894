package app.network3

import app.core.AppTaskHandler
import app.util2.AppStateHolder
import de.talmeria.common.data.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user store and the onboarding user: a body measurement the user enters goes to the held
 * account and to the edited copy (AppStateHolder's), each its own object; an unknown field
 * changes neither.
 */
@RunWith(RobolectricTestRunner::class)
class BodyMeasurementTest {
    @Test
    fun aMeasurementGoesToTheAccountAndTheEditedCopy() {
        AppTaskHandler.instance = null
        AppStateHolder.instance = null
        val held = AppTaskHandler.getInstance().user as User
        val abs = held.measurements.abs
        RequestHelper.updateBodyMeasurement(5, 38f)
        RequestHelper.updateBodyMeasurement(-2, 72f)
        RequestHelper.updateBodyMeasurement(99, 1f)
        val edited = AppStateHolder.getInstance().getOrCreateUser()
        assertNotSame(held, edited)
        for (user in listOf(held, edited)) {
            assertEquals(38f, user.measurements.neck, 0f)
            assertEquals(72f, user.miscData.startWeight, 0f)
            assertEquals(abs, user.measurements.abs, 0f)
        }
    }
}
