/*
 * ErrorCallbackBase subtype that hands its constructor arguments to the base and overrides logInfo
 * and logError with empty bodies.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import android.content.Context;

import app.network.ErrorCallbackBase;

/**
 * Discards every message passed to it.
 */
public final class SilentLogger extends ErrorCallbackBase {
  public SilentLogger(Context applicationContext, int logLevel, boolean trackPersonaInfo) {
    super(applicationContext, logLevel, trackPersonaInfo);
  }

  /**
   * Both overrides ignore the message and exception, null ones included, so nothing reaches the
   * base implementations.
   */
  @Override
  public final void logInfo(String message, Throwable exception) {
  }

  @Override
  public final void logError(String message, Throwable exception) {
  }
}
