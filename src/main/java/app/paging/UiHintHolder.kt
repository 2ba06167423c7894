package app.paging

import app.locks.SharedLock
import app.support.AppServiceAdapter
import kotlinx.coroutines.flow.Flow

/**
 * Bundles a flow with its UI receiver, hint receiver and a value supplier.
 */
class UiHintHolder(
    @JvmField
    val scope: Flow<*>,
    @JvmField
    val uiReceiver: UiReceiver,
    @JvmField
    val hintReceiver: HintReceiver,
    @JvmField
    val callback: () -> Any?,
) {

    /** The page events (the flow this holder carries), as a child scope caches them. */
    val events: Flow<*> get() = scope

    /**
     * Both fields are created once with the class and shared by every holder.
     */
    companion object {
        @JvmField
        val SHARED_LOCK: SharedLock = SharedLock()

        @JvmField
        val SERVICE_ADAPTER: AppServiceAdapter = AppServiceAdapter(8)
    }
}

/** The paging data a child scope caches (ChildScope's parent) is this holder. */
typealias PageSource = UiHintHolder
