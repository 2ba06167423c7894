/*
 * Runs one of two no-argument callbacks chosen by the constructor used. Mode 0 forwards its stored
 * values to StateUpdater.update. Mode 1, when condition() is true, builds a GroupRequest, passes a
 * GroupLoadTask to kq.z_2.y, and sets two MutableStates from the group's current state. The
 * private constructor takes a raw mode, so only the two public ones fix which casts invoke will
 * make.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import download.DownloadController
import dratavio.DownloadPhase
import groups.GroupLoadTask
import groups.GroupReadyState
import groups.GroupRequest
import groups.GroupState
import lambdas.ValueProvider
import manager.DownloadManager
import repository.GroupRepository

/**
 * Shared callback body for two call sites; [mode] picks which one runs.
 */
class GroupDownloadAction private constructor(
    val mode: Int,
    val first: Any?,
    val condition: () -> Any?,
    val second: Any?,
    val id: Long,
    val third: Any?
) : () -> Unit {

    /**
     * Mode 0: updater, target and direction go to the first, second and third slots.
     */
    constructor(
        updater: StateUpdater,
        condition: () -> Any?,
        target: UpdateTarget,
        id: Long,
        direction: androidx.compose.ui.unit.LayoutDirection
    ) : this(0, updater, condition, target, id, direction)

    /**
     * Mode 1: controller goes to first, selectionShown to second and phase to third, matching the
     * casts in invoke.
     */
    constructor(
        condition: () -> Any?,
        controller: DownloadController,
        id: Long,
        selectionShown: MutableState,
        phase: MutableState
    ) : this(1, controller, condition, selectionShown, id, phase)

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val updater = first as StateUpdater
                val target = second as UpdateTarget
                val direction = third as androidx.compose.ui.unit.LayoutDirection
                updater.update(condition, target, id, direction)
            }
            else -> {
                val controller = first as DownloadController
                val selectionShown = second as MutableState
                val phase = third as MutableState
                // Nothing happens unless condition() returns true; a non-Boolean result throws
                // ClassCastException.
                if (condition() as Boolean) {
                    val manager: DownloadManager = controller.manager
                    // The request uses the manager's controller, not the controller passed in.
                    val owner = manager.controller as DownloadController
                    val request = GroupRequest(id, owner)
                    val repository = manager.repository as GroupRepository
                    kq.z_2.y(repository.scope as qq.c_2, null, null, GroupLoadTask(repository, request, null, 0), 3)
                    // The state is read right after the load task is handed off, so a group that
                    // is not yet a GroupReadyState at that moment leads to the download overlay.
                    val groupId = request.groupId as String
                    // A group that is already available goes straight to music selection.
                    val groupState = f1.u_2.t(ValueProvider(15, repository, groupId)).value as GroupState?
                    if (groupState is GroupReadyState) {
                        selectionShown.value = true
                        phase.value = DownloadPhase.MUSIC_SELECTION
                    } else {
                        phase.value = DownloadPhase.DOWNLOAD_OVERLAY
                    }
                }
            }
        }
    }
}
