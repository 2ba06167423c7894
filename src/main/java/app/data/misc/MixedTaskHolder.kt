package app.data.misc

import android.content.Context
import android.preference.PreferenceManager
import app.health.util.HealthUtils
import app.ralbetix.DrataVioRepository2
import app.teldavo.DrataVioSession
import app.teldavo.Workout
import app.ui3.LambdaDispatcher

/**
 * A pair of values that several parts of the app hand on together (each caller knows what it put in
 * [primary] and [secondary]). The follow-along form holds the DrataVioRepository2 whose daily
 * recommended workout [findWorkout] picks.
 */
class MixedTaskHolder(@JvmField val primary: Any?, @JvmField val secondary: Any? = null) {

    /** Kind 22: the default preferences of the context in [primary] (the daily check-in's "lastCheckin"). */
    @JvmField
    var target: Any? = null

    /** Kind 22, the daily check-in of the context: [target] holds its default preferences. */
    constructor(context: Context, kind: Int) : this(context as Any?, kind as Any?) {
        target = PreferenceManager.getDefaultSharedPreferences(context)
    }


    /** The pair under the names the settings' customer-info callback reads (TaskDispatcher kind 12: the view, the fragment). */
    val first: Any? get() = primary
    val second: Any? get() = secondary

    /**
     * The equipment question's selection (blocks.ActionClickListener kind 3): the ids of the chosen
     * equipment (secondary) become the question's (primary) answer.
     */
    fun sendSelectedIds() {
        val ids = ArrayList((secondary as Collection<*>).map { (it as de.pelnomex.tim.pelnomex.mfc_act.helpers.Equipment).id })
        (primary as app.quest2.QuestFragment).setAnswer(ids)
    }

    /** The held value under the name the dialog action (ActionClickListener kind 8) reads. */
    val payload: Any? get() = primary

    /**
     * The daily recommendation: a random visible workout that none of the 8 latest sessions trained,
     * else any visible workout; null while no workout is stored.
     */
    suspend fun findWorkout(): Workout? {
        val database = (primary as DrataVioRepository2).database
        val visible = HealthUtils.runInTransactionWithRetry<List<Workout>>(database, true, false, LambdaDispatcher(21))
        val recent = HealthUtils.runInTransactionWithRetry<List<DrataVioSession>>(database, true, false, LambdaDispatcher(15))
            .map { it.workoutId }.toSet()
        return visible.filter { it.id !in recent }.randomOrNull() ?: visible.randomOrNull()
    }
}
