/*
 * Sequences loading: a reload that stores its awaited key in a shared Ref, a one-time status load
 * that raises two visibility flags, and a loader run on the main dispatcher under a gate's mutex.
 */
package app.preload

import androidx.compose.runtime.MutableState
import app.coroutine.LoadGate
import app.summary.SummaryResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private suspend fun DorreTixViewModel.reload(
    scope: ActionScope,
    actionKey: Ref.IntRef,
    action: Any?,
    isLoading: Boolean
) {
    // Stored first so the error report below reads this fresh key.
    actionKey.element = loadDorreTix().await()
    scope.openMuscleFromCheckTextField(action)
    if (isLoading) {
        errors.report(
            ErrorCapture(
                action,
                action.hashCode(),
                actionKey.element
            )
        )
    }
}

private suspend fun reloadStatus(
    load: suspend () -> SummaryResult,
    isLoading: Boolean,
    showContent: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    currentStatus: MutableState<SummaryResult?>
) {
    // Repeat calls keep the first loaded status and skip the load.
    if (currentStatus.value != null) return
    currentStatus.value = load()
    delay(100)
    // Both paths set both flags true; while loading, content appears 100 ms after error.
    if (!isLoading) {
        showError.value = true
        showContent.value = true
    } else {
        showError.value = true
        delay(100)
        showContent.value = true
    }
}

private suspend fun loadGated(
    loadGate: LoadGate,
    loader: () -> Unit
) {
    loadGate.mutex.withLock {
        // guard runs while the mutex is held, before the loader.
        loadGate.guard(true)
        withContext(Dispatchers.Main) {
            loader()
        }
    }
}
