package a4

import app.ralbetix.DrataVioRepository2
import de.talmeria.common.data.User

/**
 * What a training streak is counted from: the user's plan, the follow-along sessions in the
 * repository's database, and an optional end (epoch milliseconds; null counts up to the user's
 * current date).
 */
class StreakRequest(
    @JvmField val user: User,
    @JvmField val repository: DrataVioRepository2,
    @JvmField val untilMillis: Long?,
)
