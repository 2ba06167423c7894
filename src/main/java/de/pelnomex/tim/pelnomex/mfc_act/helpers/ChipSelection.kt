/*
 * Holds selection and request state for several unrelated roles, each picked by a constructor that
 * fills the untyped fields owner, items and observer with different objects. In the chip-group
 * role, check and uncheck keep a set of checked chip ids in step with each chip's checked state,
 * and notifyCheckedChanged hands a copy of that set to a listener. In the login role, doLogin
 * raises a loading flow and queues a POST request built from the session's current user, and
 * onLoginResult lowers the flow and tells the callback. In the lock role, updateLock and
 * setStayAwake post tasks to a worker handler and a main-thread handler. The methods cast the
 * fields to their own role's types, so a method called on an object built for another role can
 * throw ClassCastException.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.k0_2
import app.buildCredentials
import app.common.LoginResponseHandler
import app.util2.AppStateHolder as RequestFactory
import com.google.android.material.internal.MaterialCheckable
import com.google.android.material.internal.CheckableGroup
import com.google.android.material.chip.ChipGroup
import de.talmeria.common.data.User
import de.talmeria.common.dto.LoginRequest
import app.network3.MultiStateHolder as RequestDispatcher
import errors.LoginErrorListener
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import listeners.IndexedListener
import app.network2.Endpoints
import app.network2.UserJsonRequest as JsonRequest
import app.network2.DrataVioApi as UrlResolver
import androidx.media3.common.util.Clock
import androidx.media3.common.util.HandlerWrapper
import playback.LockApplyTask
import playback.LockTimeoutTask
import playback.LockUpdateTask
import power.LockManager
import session.SessionStore
import app.errors.RequestErrorHandler as ErrorListenerWrapper

class ChipSelection {

    /* ────────────────────────────── Fields ───────────────────────────── */
    @JvmField
    val owner: Any?

    @JvmField
    val items: Any?

    @JvmField
    var singleSelection = false

    /**
     * In the login and open-helper roles this holds the constructor's selectAllMode; setStayAwake
     * compares against it and acts only on a change.
     */
    @JvmField
    var stayAwake = false

    /**
     * Depending on the constructor, this holds the loading flow, the main-thread handler, the
     * request dispatcher, the uuid or the message; in the chip-group role it stays null until a
     * checked-state listener is assigned.
     */
    @JvmField
    var observer: Any? = null

    /** Chip-group role: the last checked chip stays checked (uncheck's checkSolo). */
    @JvmField
    var selectionRequired = false

    /** In the open-helper configuration role (WeekAvailabilityHandler.a): the database name. */
    val databaseName: Any? get() = items

    /** In the open-helper configuration role: the helper's callback. */
    val callback: Any? get() = observer

    /* ────────────────────────────── Konstruktoren ────────────────────── */

    constructor(
        activity: Activity,
        callback: LoginCallback?,
        singleSelection: Boolean,
        selectAllMode: Boolean,
        loading: MutableStateFlow<Boolean>?
    ) {
        owner = activity
        items = callback
        this.singleSelection = singleSelection
        stayAwake = selectAllMode
        observer = loading
    }

    /**
     * Chip-group role: owner maps chip ids to chips and items holds the checked ids, both empty at
     * first.
     */
    constructor() {
        owner = HashMap<Int, MaterialCheckable<*>>()
        items = HashSet<Int>()
    }

    /**
     * Lock role: items is a handler on the given looper that runs the lock tasks, and observer is
     * a handler on the main looper that runs the timeout; the given clock creates both.
     */
    constructor(
        context: Context,
        looper: Looper,
        handlerFactory: Clock
    ) {
        owner = LockManager(context.applicationContext, 16)
        items = handlerFactory.createHandler(looper, null)
        observer = handlerFactory.createHandler(Looper.getMainLooper(), null)
    }

    /**
     * Open-helper role: databaseName and callback read name and callback back out of items and
     * observer.
     */
    constructor(
        context: Context,
        name: String?,
        callback: RequestDispatcher,
        singleSelection: Boolean,
        selectAllMode: Boolean
    ) {
        owner = context
        items = name
        observer = callback
        this.singleSelection = singleSelection
        stayAwake = selectAllMode
    }

    constructor(
        wearRequest: ByteArray?,
        uuid: String?
    ) {
        owner = wearRequest
        observer = uuid
        items = null
        singleSelection = false
        stayAwake = true
    }

    constructor(
        error: Exception?,
        message: String?,
        singleSelection: Boolean
    ) {
        owner = null
        observer = message
        items = error
        this.singleSelection = singleSelection
        stayAwake = false
    }

    /* ────────────────────────────── Behaviour ────────────────────────── */

    @Suppress("UNCHECKED_CAST")
    fun check(chip: MaterialCheckable<*>): Boolean {
        val id = chip.id
        val hashSet = items as HashSet<Int>
        // An id already in the set counts as checked, so nothing changes and false is returned.
        if (hashSet.contains(id)) return false

        // In single-selection mode this finds the chip of the checked id and unchecks it with
        // checkSolo false, so the keep-last rule cannot block the switch; otherwise the lookup
        // uses -1. Example: set {5}, check chip 7: chip 5 is unchecked, the set becomes {7}, and
        // the result is true.
        val oldChip = (owner as HashMap<Int, MaterialCheckable<*>>)[singleCheckedId()]
        if (oldChip != null) {
            uncheck(oldChip, false)
        }

        val added = hashSet.add(id)
        if (!chip.isChecked) chip.isChecked = true
        return added
    }

    /**
     * Needs the login role: owner must be an Activity, items the LoginCallback that onLoginResult
     * later calls, and observer the optional loading flow, which is set true here and false again
     * in onLoginResult.
     */
    @Suppress("UNCHECKED_CAST")
    fun doLogin() {
        DebugLog.log("doLogin start")
        (observer as MutableStateFlow<Boolean>?)?.update { true }
        val listener = IndexedListener(15, this)
        val activity = owner as Activity
        val retryAction = k0_2(12, this)
        val errorListener = LoginErrorListener(activity, activity, retryAction, 1)
        // In this role singleSelection is the flag handed to the response handler.
        val flag = singleSelection
        // The request reuses the stored email, password and last login OS of the session's current
        // user.
        val user = SessionStore.getInstance().currentUser
        val loginRequest = LoginRequest(
            user.email,
            user.password,
            user.accountdata.lastLoginOS
        )
        val responseHandler = LoginResponseHandler(listener, flag)
        val loginPath = Endpoints.loginUrl
        DebugLog.log("login")
        val url = UrlResolver.resolveUrl(loginPath)
        val options = RequestFactory.buildHeaders("application/vnd.pelnomex.loginrequest.v2+json;charset=UTF-8")
        options.putAcceptLanguage(Locale.getDefault().language)
        options.putAuthHeader(buildCredentials())
        val userClass = User::class.java
        val wrappedErrorListener = ErrorListenerWrapper(errorListener, url, true)

        RequestDispatcher.addRequest(
            JsonRequest(
                1, // POST
                url,
                userClass,
                loginRequest,
                responseHandler,
                wrappedErrorListener,
                options
            ),
            true
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun checkedIdsInOrder(group: ViewGroup): ArrayList<Int> {
        // Ids come back in the group's child order, not set order. Children that are not
        // MaterialCheckable or not checked are skipped.
        val tmp = HashSet(items as HashSet<Int>)
        // The loop keeps the ids of MaterialCheckable children that are in the copied set.
        // Example: children with ids 3, 9, 4 and checked ids {4, 3} give [3, 4].
        val ids = ArrayList<Int>()

        for (i in 0 until group.childCount) {
            val v = group.getChildAt(i)
            if (v is MaterialCheckable<*> && tmp.contains(v.id)) ids.add(v.id)
        }
        return ids
    }

    /**
     * With single selection, this returns the first id the set iterates; when selection is not
     * single or nothing is checked, it returns -1.
     */
    @Suppress("UNCHECKED_CAST")
    fun singleCheckedId(): Int {
        val hashSet = items as HashSet<Int>
        return if (singleSelection && hashSet.isNotEmpty()) {
            hashSet.iterator().next()
        } else -1
    }

    /**
     * The listener gets a copy of the checked ids, so later checks and unchecks do not change the
     * set it was handed; with no listener, nothing happens.
     */
    fun notifyCheckedChanged() {
        val listener = observer as CheckableGroup.OnCheckedStateChangeListener?
        if (listener != null) {
            @Suppress("UNCHECKED_CAST")
            listener.onCheckedStateChanged(HashSet(items as HashSet<Int>))
        }
    }

    /** Chip-group role: the name the chip's check listener uses (CheckedChangeHandler kind 1). */
    fun notifyChanged() = notifyCheckedChanged()

    /**
     * When both arguments are true, only the update task is posted to the worker. Otherwise a new
     * AtomicBoolean starting at true is given to a timeout task, which the main handler runs after
     * 1000 ms, and to the apply task posted on the worker, so both tasks share the same flag.
     */
    fun updateLock(isFilterOn: Boolean, chipsVisibleBefore: Boolean) {
        val worker = items as HandlerWrapper
        if (isFilterOn && chipsVisibleBefore) {
            worker.post(LockUpdateTask(this, isFilterOn, chipsVisibleBefore))
            return
        }
        val flag = AtomicBoolean(true)
        val mainHandler = observer as HandlerWrapper
        val timeoutTask = LockTimeoutTask(0, this, flag)
        mainHandler.postDelayed(timeoutTask, 1000L)
        worker.post(LockApplyTask(this, flag, isFilterOn, chipsVisibleBefore))
    }

    /**
     * In single-selection mode this calls updateLock with isFilterOn true. So newValue true posts
     * only the update task, and newValue false takes the timeout-and-apply path.
     */
    fun setStayAwake(newValue: Boolean) {
        if (stayAwake != newValue) {
            stayAwake = newValue
            if (singleSelection) updateLock(true, newValue)
        }
    }

    /**
     * With checkSolo true, the only remaining id is kept and its chip is set back to checked.
     * Example: set {4}, uncheck(chip 4, true) leaves {4} and returns false; with checkSolo false,
     * the set becomes empty and the result is true.
     */
    @Suppress("UNCHECKED_CAST")
    fun uncheck(chip: MaterialCheckable<*>, checkSolo: Boolean): Boolean {
        val id = chip.id
        val hashSet = items as HashSet<Int>
        if (!hashSet.contains(id)) return false

        // der letzte ausgewählte Eintrag bleibt ausgewählt
        if (checkSolo && hashSet.size == 1 && hashSet.contains(id)) {
            chip.isChecked = true
            return false
        }

        val removed = hashSet.remove(id)
        if (chip.isChecked) chip.isChecked = false
        return removed
    }

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onLoginResult(binder: ChipSelection, confirmed: Boolean) {
            DebugLog.log("AppJourney Verlauf RC login result: $confirmed")
            (binder.observer as MutableStateFlow<Boolean>?)?.update { false }
            (binder.items as LoginCallback).onLoginFinished()
        }
    }
}
