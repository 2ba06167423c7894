package state

import de.talmeria.common.data.User
import de.talmeria.common.data.Util3

/**
 * Checks around the training-week dummies: before a user is saved or replaced, weeks that were
 * turned into dummies (to keep a server answer small) must be filled again from a user that still
 * holds the full weeks, or the stored plan would lose them.
 */
object AppState {
    /** The running training's state that is not saved yet; the logout and the reset drop it. */
    @JvmStatic
    var pendingState: Any? = null

    /**
     * The nutrition screens' state (the day a page row opened, whether portions are shown), one
     * object under the three names the screens use; UiHelper.initDiaryState points it at today.
     */
    @JvmField
    val instance = NutritionViewState()

    @JvmField
    val position = instance

    @JvmField
    val nutritionPosition = instance

    /** True when no week of the user's plan is a dummy, so saving it loses nothing. */
    @JvmStatic
    fun isSavedRespectingDummies(user: User?): Boolean {
        val weeks = user?.trainData?.trainingPlan ?: return true
        return weeks.none { it.isDummy }
    }

    /** Puts the full weeks of fullUser in place of the dummy weeks of user. */
    @JvmStatic
    fun correctDummies(user: User?, fullUser: User?) {
        if (user == null || user.trainData?.trainingPlan == null) {
            return
        }
        Util3.removeTWDummys(user, fullUser)
    }

    /** The user's mail, the number of weeks and the indices of dummy weeks, for the logs. */
    @JvmStatic
    fun toLogString(user: User?): String {
        if (user == null) {
            return "null"
        }
        val weeks = user.trainData?.trainingPlan ?: return user.email + " tws=null"
        val dummies = weeks.indices.filter { weeks[it].isDummy }
        return user.email + " tws=" + weeks.size + " dummies=" + dummies
    }

    /** WorkManager's Data from its stored bytes (the work rows of WorkSpecQueries read it so). */
    @JvmStatic
    fun fromByteArray(bytes: ByteArray): androidx.work.Data = androidx.work.Data.fromByteArray(bytes)
}
