/*
 * Builds a click handler that starts a workout download for trainingId, in one of two modes chosen
 * by the constructor that ran. Both modes launch a GroupDownloadCoroutine on the scope of the sync
 * manager's factory. It carries a WorkoutDownloadRequest for the id and the sync manager's
 * repository. Mode 0 downloads only when the action returns true, and then sets a mutable flag.
 * Mode 1 downloads unless the observed state is already Downloading, and then always runs the
 * action.
 */
package app.obvavex;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import coroutines.CoroutineBuilders;

import kotlinx.coroutines.CoroutineScope;

import app.ralbetix.DrataVioRepository2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.resources.GroupDownloadCoroutine;
import app.dratavio.download.DownloadState;
import app.dratavio.download.WorkoutDownloadRequest;

import app.resources.ResourceFileManager;

import app.sync.SyncManager;

public final class CheckAccessAction implements Function0 {
    public final int variant;
    public final DrataVioRepository2 repository;
    public final long trainingId;
    public final Function0 action;
    public final State state;

    /**
     * Selects mode 1, where state only needs to be readable.
     */
    public CheckAccessAction(DrataVioRepository2 drataVioRepository2, long j, Function0 function0, State readableState) {
        this.variant = 1;
        this.repository = drataVioRepository2;
        this.trainingId = j;
        this.action = function0;
        this.state = readableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableStateHolder = (MutableState) this.state;
                // The action must return a Boolean. False leaves both the download and the flag
                // untouched.
                if (((Boolean) this.action.invoke()).booleanValue()) {
                    SyncManager syncManager = this.repository.syncManager;
                    DrataVioRepository2 drataVioRepository2 = (DrataVioRepository2) syncManager.repository;
                    long j = this.trainingId;
                    WorkoutDownloadRequest sessionSaveLambda = new WorkoutDownloadRequest(j, drataVioRepository2);
                    ResourceFileManager factory = (ResourceFileManager) syncManager.factory;
                    // The scope and the coroutine share one ResourceFileManager. The casts throw
                    // if syncManager holds other types.
                    CoroutineBuilders.launch((CoroutineScope) factory.getScope(), null, null, new GroupDownloadCoroutine(factory, sessionSaveLambda, null), 3);
                    mutableStateHolder.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // A null state value fails the instanceof test, so it counts as not downloading
                // and also triggers a launch.
                if (!((DownloadState) this.state.getValue() instanceof DownloadState.Downloading)) {
                    SyncManager syncManager2 = this.repository.syncManager;
                    DrataVioRepository2 drataVioRepository22 = (DrataVioRepository2) syncManager2.repository;
                    long j2 = this.trainingId;
                    WorkoutDownloadRequest sessionSaveLambda2 = new WorkoutDownloadRequest(j2, drataVioRepository22);
                    ResourceFileManager factory2 = (ResourceFileManager) syncManager2.factory;
                    CoroutineBuilders.launch((CoroutineScope) factory2.getScope(), null, null, new GroupDownloadCoroutine(factory2, sessionSaveLambda2, null), 3);
                }
                // Runs whether or not a download was launched. Its return value is discarded.
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects mode 0. State must be mutable because this mode writes TRUE into it.
     */
    public CheckAccessAction(Function0 function0, DrataVioRepository2 drataVioRepository2, long j, MutableState mutableStateHolder) {
        this.variant = 0;
        this.action = function0;
        this.repository = drataVioRepository2;
        this.trainingId = j;
        this.state = mutableStateHolder;
    }
}
