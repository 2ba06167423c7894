package app.tracking

import app.core.AppTaskHandler
import de.talmeria.common.data.User

/**
 * The nutrition diary opens on the user's current day (UiHelper.initDiaryState under the names
 * DiaryHelper and DiaryState): the diary position becomes that day's id. Without a user it stays.
 */
fun UiHelper.initDiaryState() {
    val user = AppTaskHandler.getInstance().second as User? ?: return
    state.AppState.instance.setPosition(user.accountdata.getDayIDFromDate(user.testValues.date))
}
