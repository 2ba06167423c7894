/*
 * Turns a saved Bundle into a NavControllerState by creating a fresh controller from the context.
 * Only for a non-null bundle does it then copy in the navigator state, the back stack, a map from
 * destination ids to string ids, and the named saved back stacks, before setting the deep-link
 * flag. A null bundle returns the fresh state untouched. Each optional key is read only when
 * present, and a present key whose getter still returns null ends in throwMissingKey.
 */
package dratavio.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import bundles.requireBundle
import deque.ArrayDequeHolder
import errors.throwMissingKey
import nav.NavControllerState
import nav.NavDestinationEntry
import navhost.createNavController

class NavControllerStateRestorer(
    private val context: Context
) : (Bundle?) -> NavControllerState {
    override fun invoke(savedState: Bundle?): NavControllerState {
        val state = createNavController(context)
        // The bundle is given the controller context's class loader before any parcelable is read
        // out of it below.
        savedState?.classLoader = state.context.classLoader
        // Alias of the controller's child-state map, which is cleared and then refilled from the
        // bundle further down.
        val backStackStates = state.data.childStates
        if (savedState != null) {
            state.data.navigatorState =
                if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                    requireBundle(savedState, "android-support-nav:controller:navigatorState")
                } else {
                    null
                }
            state.data.backStack =
                if (savedState.containsKey("android-support-nav:controller:backStack")) {
                    val savedBackStack = (
                        if (Build.VERSION.SDK_INT >= 34) {
                            savedState.getParcelableArrayList(
                                "android-support-nav:controller:backStack",
                                Bundle::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            savedState.getParcelableArrayList<Bundle>(
                                "android-support-nav:controller:backStack"
                            )
                        }
                        ) ?: throwMissingKey("android-support-nav:controller:backStack")
                    // A bundle without this key leaves backStack null rather than an empty array.
                    savedBackStack.toTypedArray()
                } else {
                    null
                }
            // Cleared before refilling so that only stacks listed in this bundle remain in the
            // map.
            backStackStates.clear()
            // Both lists are needed because they are parallel: index i of the destination ids
            // pairs with index i of the string ids.
            if (savedState.containsKey(KEY_BACK_STACK_DEST_IDS) &&
                savedState.containsKey("android-support-nav:controller:backStackIds")
            ) {
                val backStackDestIds = savedState.getIntArray(KEY_BACK_STACK_DEST_IDS)
                    ?: throwMissingKey(KEY_BACK_STACK_DEST_IDS)
                val backStackIds = savedState.getStringArrayList(
                    "android-support-nav:controller:backStackIds"
                ) ?: throwMissingKey("android-support-nav:controller:backStackIds")
                // Iteration follows the destination ids, so the string list must be at least as
                // long as that array.
                for (index in backStackDestIds.indices) {
                    // An empty string is stored as null; for example, destination 5 paired with ""
                    // maps 5 to null.
                    state.data.backStackIds[backStackDestIds[index]] =
                        backStackIds[index].takeIf { it != "" }
                }
            }
            if (savedState.containsKey(KEY_BACK_STACK_STATES_IDS)) {
                val backStackStatesIds = savedState.getStringArrayList(KEY_BACK_STACK_STATES_IDS)
                    ?: throwMissingKey(KEY_BACK_STACK_STATES_IDS)
                for (id in backStackStatesIds) {
                    // Each listed id has its own key, and an id whose key is absent is skipped
                    // without error.
                    val key = "android-support-nav:controller:backStackStates:$id"
                    if (savedState.containsKey(key)) {
                        val savedBackStack = (
                            if (Build.VERSION.SDK_INT >= 34) {
                                savedState.getParcelableArrayList(key, Bundle::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                savedState.getParcelableArrayList<Bundle>(key)
                            }
                            ) ?: throwMissingKey(key)
                        // Sized to the saved list and filled with addLast, so the first saved
                        // bundle ends up at the front.
                        val backStack = ArrayDequeHolder<NavDestinationEntry>(savedBackStack.size)
                        savedBackStack.forEach {
                            backStack.addLast(NavDestinationEntry(it))
                        }
                        backStackStates[id] = backStack
                    }
                }
            }
        }
        if (savedState != null) {
            val oldDeepLink = savedState.getBoolean(
                "android-support-nav:controller:deepLinkHandled",
                false
            )
            // A missing key reads as false with one default and true with the other
            val deepLinkHandled = when {
                oldDeepLink -> true
                // This is reached only when the first read gave false, so true here means the key
                // is absent.
                savedState.getBoolean(
                    "android-support-nav:controller:deepLinkHandled",
                    true
                ) -> null
                else -> oldDeepLink
            }
            // Worked cases: a stored true gives true, a stored false gives false, and a missing
            // key gives null, which becomes false.
            state.deepLinkHandled = deepLinkHandled ?: false
        }
        return state
    }

    /**
     * These keys are used in the containsKey check, the read and the missing-key error alike.
     */
    private companion object {
        internal const val KEY_BACK_STACK_DEST_IDS =
            "android-support-nav:controller:backStackDestIds"
        internal const val KEY_BACK_STACK_STATES_IDS =
            "android-support-nav:controller:backStackStates"
    }
}
