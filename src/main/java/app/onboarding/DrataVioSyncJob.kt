/*
 * Runs one of two suspending jobs, chosen by kind, which is fixed by whichever public constructor
 * is used. Kind 0 loads a session and its workout from the repository database and publishes a
 * TrainingSessionRef into a state holder, calling the failure callback on any error. Kind 1 sets
 * node.T, hands work to node.M and calls V on node.Q. Whatever happens, it then resets T and R and
 * passes node.Q any cancellation.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dratavio.data.DrataVioRepository
import app.dratavio.db.DaoQuery
import app.teldavo.DrataVioSession
import app.dratavio.model.TrainingSessionRef
import app.health.util.HealthUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * The private fields are reused per kind: owner is the Context or the node, action is the failure
 * callback or the state, and payload is the state holder or the request.
 */
class DrataVioSyncJob private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val value: Long,
    private val action: Any?,
    private val payload: Any?,
) {
    constructor(context: Context, sessionId: Long, onFailure: () -> Unit, stateHolder: MutableState<TrainingSessionRef?>) :
        this(0, context, sessionId, onFailure, stateHolder)

    constructor(node: u.h_2, state: u.d3_2, request: u.c_2, value: Long) :
        this(1, node, value, state, request)

    suspend fun run(scope: CoroutineScope) {
        when(kind) {
            0 -> {
                val context = owner as Context
                // The repository instance is created on first use and reused on later runs.
                if (DrataVioRepository.instance == null) {
                    DrataVioRepository.instance = DrataVioRepository(context)
                }
                val database = DrataVioRepository.instance!!.database
                try {
                    val dao = database.sessionDao()
                    // A missing session or workout throws, and the catch turns that into the
                    // onFailure call, leaving the state holder unchanged.
                    val session = HealthUtils.performBlocking(dao.db, true, false, DaoQuery(1, value)) as DrataVioSession?
                        ?: throw Exception()
                    val drataVio = database.workoutDao().getDrataVio(session.workoutId)
                        ?: throw Exception()
                    (payload as MutableState<TrainingSessionRef?>).value = TrainingSessionRef(session, drataVio)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    (action as () -> Unit)()
                }
            }
            else -> {
                val node = owner as u.h_2
                val requests = node.Q
                val job = scope.coroutineContext.job
                var cancellation: CancellationException? = null
                try {
                    node.T = true
                    // node.T is set before the work is scheduled, and the finally block resets it
                    // even when scheduling or V throws.
                    node.M.f(s.i1_2.Default, t0.o0_2(action as u.d3_2, node, payload as u.c_2, value, job, null))
                    requests.V()
                } catch (e: CancellationException) {
                    // Any other exception propagates with cancellation still null, so requests.E
                    // receives null.
                    cancellation = e
                    throw e
                } finally {
                    // Only a cancellation is passed on as the cause
                    node.T = false
                    requests.E(cancellation)
                    node.R = false
                }
            }
        }
    }
}
