package app.core.callback;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for receiving bundles.
 */
public interface BundleCallback {
    /**
     * Called when a bundle is received.
     *
     * @param bundle The bundle to be processed
     */
    void onBundleReceived(@NotNull Bundle bundle);
}
