/*
 * Wraps another Window.Callback so a subclass can take part in a window's callback chain while all
 * other calls reach the wrapped callback unchanged. Each method here is final and returns exactly
 * what the delegate returns for the same arguments, so subclasses cannot change these paths. The
 * Window.Callback methods not written here are left abstract: dispatchKeyEvent,
 * dispatchTouchEvent, onContentChanged and onWindowFocusChanged. A concrete subclass must
 * implement those and may forward them to delegate itself.
 */
package app.ui.views;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public abstract class WindowCallbackDelegate implements Window.Callback
{
	/**
	 * Fixed at construction. A null value is stored as given, and every forwarding method then
	 * fails with a NullPointerException.
	 */
	public final Window.Callback delegate;

	public WindowCallbackDelegate(Window.Callback delegate) { this.delegate = delegate; }

	@Override public final boolean dispatchGenericMotionEvent(final MotionEvent event) { return delegate.dispatchGenericMotionEvent(event); }

	@Override public final boolean dispatchKeyShortcutEvent(final KeyEvent event) { return delegate.dispatchKeyShortcutEvent(event); }

	@Override public final boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) { return delegate.dispatchPopulateAccessibilityEvent(event); }

	@Override public final boolean dispatchTrackballEvent(final MotionEvent event) { return delegate.dispatchTrackballEvent(event); }

	@Override public final void onActionModeFinished(final ActionMode mode) { delegate.onActionModeFinished(mode); }

	@Override public final void onActionModeStarted(final ActionMode mode) { delegate.onActionModeStarted(mode); }

	@Override public final void onAttachedToWindow() { delegate.onAttachedToWindow(); }

	@Override public final boolean onCreatePanelMenu(final int featureId, final Menu menu) { return delegate.onCreatePanelMenu(featureId, menu); }

	@Override public final View onCreatePanelView(final int featureId) { return delegate.onCreatePanelView(featureId); }

	@Override public final void onDetachedFromWindow() { delegate.onDetachedFromWindow(); }

	@Override public final boolean onMenuItemSelected(final int featureId, final MenuItem item) { return delegate.onMenuItemSelected(featureId, item); }

	@Override public final boolean onMenuOpened(final int featureId, final Menu menu) { return delegate.onMenuOpened(featureId, menu); }

	@Override public final void onPanelClosed(final int featureId, final Menu menu) { delegate.onPanelClosed(featureId, menu); }

	@Override public final void onPointerCaptureChanged(final boolean hasCapture) { delegate.onPointerCaptureChanged(hasCapture); }

	@Override public final boolean onPreparePanel(final int featureId, final View view, final Menu menu) { return delegate.onPreparePanel(featureId, view, menu); }

	/**
	 * This default interface method is forwarded too, so the wrapped callback's shortcut handling
	 * applies instead of the interface default.
	 */
	@Override
	public final void onProvideKeyboardShortcuts(final List<KeyboardShortcutGroup> data, final Menu menu, final int deviceId)
	{
		delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
	}

	@Override public final boolean onSearchRequested() { return delegate.onSearchRequested(); }

	/**
	 * Each overload goes to the matching overload on the delegate, so a search event reaches the
	 * delegate's event-taking version.
	 */
	@Override public final boolean onSearchRequested(final SearchEvent event) { return delegate.onSearchRequested(event); }

	@Override public final void onWindowAttributesChanged(final WindowManager.LayoutParams attrs) { delegate.onWindowAttributesChanged(attrs); }

	@Override public final ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) { return delegate.onWindowStartingActionMode(callback); }

	@Override public final ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int type) { return delegate.onWindowStartingActionMode(callback, type); }
}
