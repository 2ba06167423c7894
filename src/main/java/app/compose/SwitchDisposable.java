/*
 * Bundles many different release actions behind one DisposableHandle, chosen by the kind passed at
 * construction together with the untyped target it acts on. dispose casts the target to the type
 * that kind expects and acts on it: for example clearing a slot's composition, dropping a compose
 * request, removing view listeners, dismissing dialogs and overlays, unregistering a launcher,
 * cancelling a job, finishing an action mode, closing a page or clearing a window flag. A
 * mismatched kind and target fails with ClassCastException only when dispose runs.
 */
package app.compose;

import android.content.Context;
import android.view.ActionMode;
import android.view.View;
import android.view.Window;

import activity.ActivityLauncherHolder;
import app.actions.DelegatingCallback;
import app.effects.ActionCoroutine;
import app.tasks.ActionModeCallback;
import app.ui3.Colors;
import app.ui3.ContentBinder;
import app.ui3.ContentDialog;
import compose.DisposableHandle;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineJob;
import coroutines.Dispatchers;
import disposal.Disposer;
import pages.PageHandle;
import pages.PageStateHolder;
import resources.Releasable;
import results.ActivityLauncher;
import scheduling.ClassSerializer;
import scheduling.ScopeHolder;
import selection.SelectionSession;
import app.ops.SessionHelper;
import windows.ComposeDialog;
import windows.ComposeOverlay;

public final class SwitchDisposable implements DisposableHandle {
    public final int kind;
    /**
     * Cast without checking in every branch. Only the default branch tests it for null explicitly.
     */
    public final Object target;

    public SwitchDisposable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // compose.DisposableHandle
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SlotHolder slotHolder = (SlotHolder) target;
                slotHolder.composition = null;
                return;
            case 1:
                PrefetchScheduler prefetchScheduler = (PrefetchScheduler) target;
                SessionHelper sessionHelper = prefetchScheduler.composeRequest;
                // The pending request's done flag is cleared before the scheduler forgets it, so
                // any other holder of that SessionHelper sees done as false.
                if (sessionHelper != null) {
                    sessionHelper.done = false;
                }
                prefetchScheduler.composeRequest = null;
                return;
            case 2:
                ((PinnableItem) target).disposed = true;
                return;
            case 3:
                ContentBinder contentBinder = (ContentBinder) target;
                View view = contentBinder.view;
                // The global layout listener is removed only while attached, and attached is reset
                // so a second dispose skips that step. The attach-state listener is removed
                // unconditionally.
                if (contentBinder.attached) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(contentBinder);
                    contentBinder.attached = false;
                }
                view.removeOnAttachStateChangeListener(contentBinder);
                return;
            case 4:
                ContentDialog contentDialog = (ContentDialog) target;
                // The dialog is dismissed before its composition is disposed. Kind 12 follows the
                // same order for ComposeDialog.
                contentDialog.dismiss();
                contentDialog.composeView.disposeComposition();
                return;
            case 5:
                ActivityLauncher activityLauncher = ((ActivityLauncherHolder) target).launcher;
                // A holder whose launcher was never set throws IllegalStateException rather than
                // being skipped.
                if (activityLauncher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                activityLauncher.unregister();
                return;
            case 6:
                CoroutineJob coroutineJob = ((Colors) target).job;
                // A missing job means there is nothing to cancel.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                    return;
                }
                return;
            case 7:
                ClassSerializer serializer = Dispatchers.main;
                // Disposal here starts work rather than undoing any: an ActionCoroutine built from
                // the Context and the argument 13 is launched on a scope taken from ScopeHolder.
                CoroutineBuilders.launch(CoroutineBuilders.scopeOf(ScopeHolder.scope), null, null, new ActionCoroutine((Context) target, null, 13), 3);
                return;
            case 8:
                ((Releasable) target).release();
                return;
            case 9:
                ActionModeCallback actionModeCallback = (ActionModeCallback) target;
                SelectionSession selectionSession = actionModeCallback.session;
                DelegatingCallback delegatingCallback = selectionSession.callback;
                // Steps run in this order: the callback runs addToSharedList, the session resets,
                // then any action mode is finished and its reference dropped, so a repeat dispose
                // does not finish it again.
                if (delegatingCallback != null) {
                    delegatingCallback.addToSharedList();
                }
                selectionSession.reset();
                ActionMode actionMode = actionModeCallback.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                actionModeCallback.actionMode = null;
                return;
            case 10:
                PageStateHolder pageStateHolder = (PageStateHolder) target;
                // Reads the current page handle from the holder's state and closes it only if one
                // is set.
                PageHandle pageHandle = (PageHandle) pageStateHolder.state.getValue();
                if (pageHandle != null) {
                    pageHandle.close();
                }
                return;
            case 11:
                ((Disposer) target).onDispose.invoke();
                return;
            case 12:
                ComposeDialog composeDialog = (ComposeDialog) target;
                composeDialog.dismiss();
                composeDialog.composeView.disposeComposition();
                return;
            case 13:
                ComposeOverlay composeOverlay = (ComposeOverlay) target;
                // Teardown runs in this order: the composition is disposed first, then
                // androidx.lifecycle.w0.j is called with null, then the view is removed from the
                // window manager at once.
                composeOverlay.disposeComposition();
                androidx.lifecycle.w0.j(composeOverlay, null);
                composeOverlay.windowManager.removeViewImmediate(composeOverlay);
                return;
            default:
                Window window = (Window) target;
                // A null window is accepted and nothing happens; otherwise window flag 128 is
                // cleared.
                if (window != null) {
                    window.clearFlags(128);
                    return;
                }
                return;
        }
    }
}
