package app.subscription

import android.os.Bundle
import app.quest2.OnboardingQuestScreens
import app.ui.composables.ComponentsKt
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import de.pelnomex.tim.mfc.R
import f1.o_2
import f1.t_2
import f1.u_2
import kp.e0_2
import op.f_2
import r2.p0_2
import app.ui.actions.x_2
import app.ui.actions.y0
import ui.animation.ThemeAccessor
import y.k2_2

/**
 * One two-argument lambda whose behaviour is picked by which. Values without a branch, including
 * negatives, run the else branch. Branches that return no value yield Unit.
 */
class DispatchingLambda(val which: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is ignored, so both constructors give the same behaviour.
     */
    constructor(ignored: Int, which: Int) : this(which)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (which) {
            0 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                // R gets bit 0 of changed and whether its two low bits differ from 2. When it
                // returns false, U runs instead of the content. Branches 2–7, 13, 19, 20, 24 and
                // 25 use the same check.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    e0_2.d(SubscriptionScreens.paywallLoadingComposable, composer, 6)
                } else {
                    composer.U()
                }
            }
            1 -> {
                val composer = p1 as o_2
                // p2 is cast only so that a non-Int fails here. Its value is unused, and u_2.I(1)
                // is passed instead.
                p2 as Int
                SubscriptionScreens.LoadingScreen(composer, u_2.I(1))
            }
            2 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (!composer.R(changed and 1, (changed and 3) != 2)) {
                    composer.U()
                }
            }
            3 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (!composer.R(changed and 1, (changed and 3) != 2)) {
                    composer.U()
                }
            }
            4 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (!composer.R(changed and 1, (changed and 3) != 2)) {
                    composer.U()
                }
            }
            5 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (!composer.R(changed and 1, (changed and 3) != 2)) {
                    composer.U()
                }
            }
            6 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (!composer.R(changed and 1, (changed and 3) != 2)) {
                    composer.U()
                }
            }
            7 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (!composer.R(changed and 1, (changed and 3) != 2)) {
                    composer.U()
                }
            }
            8 -> {
                p1 as q1.k
                // p1 is cast but unused. The cast still throws ClassCastException for a wrong
                // type.
                return (p2 as u0.q0_2).a.g.value as u0.r0_2
            }
            9 -> return (p1 as p0_2).k0(p2 as Int)
            10 -> return (p1 as p0_2).F(p2 as Int)
            11 -> return (p1 as p0_2).A(p2 as Int)
            12 -> return (p1 as p0_2).d(p2 as Int)
            13 -> {
                val content = x_2.i
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val argument: Any? = null
                    content.invoke(argument!!, composer, 0)
                } else {
                    composer.U()
                }
            }
            // Branches 14–17 call the same four methods as 9–12 in a different order: 14 matches
            // 10, 15 matches 9, 16 matches 12 and 17 matches 11.
            14 -> return (p1 as p0_2).F(p2 as Int)
            15 -> return (p1 as p0_2).k0(p2 as Int)
            16 -> return (p1 as p0_2).d(p2 as Int)
            17 -> return (p1 as p0_2).A(p2 as Int)
            18 -> {
                val composer = p1 as o_2
                p2 as Int
                ComponentsKt.observeSessionStatus(composer, u_2.I(1))
            }
            19 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (!composer.R(changed and 1, (changed and 3) != 2)) {
                    composer.U()
                }
            }
            20 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val icon = d4_2.L(R.drawable.ic_keyboard_arrow_left_black_24dp, composer, 6)
                    val color = b4_2.i(composer, R.color.textColorSecondary)
                    val iconSize = ThemeAccessor.dimensions(composer).iconSize
                    y0.a(
                        icon,
                        null,
                        k2_2.l(t1.o_2.x, iconSize),
                        color,
                        composer,
                        56,
                        0
                    )
                } else {
                    composer.U()
                }
            }
            21 -> {
                // Writes the navigation controller state into a Bundle, or returns null if there is nothing to save
                p1 as q1.k
                val navController = p2 as w9.z_2
                val impl = navController.b
                val backStackStates = impl.m
                val backQueue = impl.f
                val backStackMap = impl.l
                val navigatorNames = ArrayList<String>()
                val navigatorState: Bundle = f_2.d()
                for ((name, navigator) in kp.y_2.v0(impl.s.a)) {
                    name as String
                    navigator as w9.n0_2
                }
                // The container Bundle is created only once a section has data. If every section
                // is empty and the deep-link flag is false, null is returned.
                var containerBundle: Bundle? = null
                if (navigatorNames.isNotEmpty()) {
                    containerBundle = f_2.d()
                    la.y_2.g0(
                        navigatorState,
                        "android-support-nav:controller:navigatorState:names",
                        navigatorNames
                    )
                    la.y_2.e0(
                        containerBundle,
                        "android-support-nav:controller:navigatorState",
                        navigatorState
                    )
                }
                if (!backQueue.isEmpty()) {
                    if (containerBundle == null) {
                        containerBundle = f_2.d()
                    }
                    val backStack = ArrayList<Bundle>()
                    // Each entry becomes a Bundle holding the id, the destination id, the args (an
                    // empty Bundle when absent) and the saved state that entryImpl.h.c writes.
                    for (backQueueEntry in backQueue as Iterable<w9.i_2>) {
                        val destId = backQueueEntry.y.y.a
                        val id = backQueueEntry.C
                        val entryImpl = backQueueEntry.E
                        var argsBundle = entryImpl.a()
                        val savedStateBundle: Bundle = f_2.d()
                        entryImpl.h.c(savedStateBundle)
                        val entryState: Bundle = f_2.d()
                        la.y_2.f0(entryState, "nav-entry-state:id", id)
                        entryState.putInt("nav-entry-state:destination-id", destId)
                        if (argsBundle == null) {
                            argsBundle = f_2.d()
                        }
                        la.y_2.e0(entryState, "nav-entry-state:args", argsBundle)
                        la.y_2.e0(entryState, "nav-entry-state:saved-state", savedStateBundle)
                        backStack.add(entryState)
                    }
                    containerBundle.putParcelableArrayList(
                        "android-support-nav:controller:backStack",
                        backStack
                    )
                }
                if (!backStackMap.isEmpty()) {
                    if (containerBundle == null) {
                        containerBundle = f_2.d()
                    }
                    // Destination ids and ids go into two parallel lists in map iteration order,
                    // so index i in one pairs with index i in the other. A null id is replaced
                    // rather than skipped, which keeps both lists the same length.
                    val backQueueDestIds = IntArray(backStackMap.size)
                    val backQueueIds = ArrayList<String>()
                    var index = 0
                    for ((key, value) in backStackMap) {
                        val destId = (key as Number).toInt()
                        var id = value as String?
                        backQueueDestIds[index] = destId
                        if (id == null) {
                            id = ""
                        }
                        backQueueIds.add(id)
                        index++
                    }
                    containerBundle.putIntArray(
                        "android-support-nav:controller:backStackDestIds",
                        backQueueDestIds
                    )
                    la.y_2.g0(containerBundle, "android-support-nav:controller:backStackIds", backQueueIds)
                }
                if (!backStackStates.isEmpty()) {
                    if (containerBundle == null) {
                        containerBundle = f_2.d()
                    }
                    val names = ArrayList<String>()
                    // Each saved stack is stored under the backStackStates key suffixed with its
                    // name. The list of names written after the loop is what leads to those keys.
                    for ((key, value) in backStackStates) {
                        val name = key as String
                        val entryDeque = value as kp.k
                        names.add(name)
                        val entryStates = ArrayList<Bundle>()
                        for (backQueueEntry in entryDeque as Iterable<w9.j_2>) {
                            val entryState = backQueueEntry.a
                            val bundle: Bundle = f_2.d()
                            la.y_2.f0(bundle, "nav-entry-state:id", entryState.y as String)
                            bundle.putInt("nav-entry-state:destination-id", entryState.x)
                            var stateBundle = entryState.z as Bundle?
                            if (stateBundle == null) {
                                stateBundle = f_2.d()
                            }
                            la.y_2.e0(bundle, "nav-entry-state:args", stateBundle)
                            la.y_2.e0(bundle, "nav-entry-state:saved-state", entryState.A as Bundle?)
                            entryStates.add(bundle)
                        }
                        containerBundle.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$name",
                            entryStates
                        )
                    }
                    la.y_2.g0(containerBundle, "android-support-nav:controller:backStackStates", names)
                }
                // The flag is written only when true. Bundle.getBoolean returns false for a
                // missing key.
                if (navController.e) {
                    if (containerBundle == null) {
                        containerBundle = f_2.d()
                    }
                    containerBundle.putBoolean(
                        "android-support-nav:controller:deepLinkHandled",
                        navController.e
                    )
                }
                return containerBundle
            }
            22 -> {
                val totalSize = p1 as Int
                // bias is -1 for Ltr and 1 otherwise. With totalSize 200 the result is 0 for Ltr
                // and 200 for any other direction.
                val bias = if ((p2 as r3.m_2) != r3.m_2.Ltr) -1.0f * -1 else -1.0f
                return Math.round((1 + bias) * (totalSize / 2.0f))
            }
            23 -> {
                val totalSize = p1 as Int
                // bias is 0 either way, giving the centre. For example, 200 gives 100, and 201
                // gives 100.5, which Math.round turns into 101.
                val bias = if ((p2 as r3.m_2) != r3.m_2.Ltr) 0.0f * -1 else 0.0f
                return Math.round((1 + bias) * ((totalSize + 0) / 2.0f))
            }
            24 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    OnboardingQuestScreens.QuestScreen(composer, 0)
                } else {
                    composer.U()
                }
            }
            25 -> {
                val composer = p1 as t_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    e0_2.d(OnboardingQuestScreens.previewContent, composer, 6)
                } else {
                    composer.U()
                }
            }
            26 -> {
                val composer = p1 as o_2
                p2 as Int
                OnboardingQuestScreens.QuestScreenPreview(composer, u_2.I(1))
            }
            else -> {
                val composer = p1 as o_2
                p2 as Int
                OnboardingQuestScreens.QuestScreen(composer, u_2.I(1))
            }
        }
        return Unit
    }
}
