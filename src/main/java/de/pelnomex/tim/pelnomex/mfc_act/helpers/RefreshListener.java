/*
 * Callback pair marking the start and end of a refresh.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

public interface RefreshListener {
    void onRefreshStarted();
    void onRefreshFinished();
}
