/*
 * Each constant carries in key the exact event name that sendEvent writes to the debug log and
 * passes to Intercom's logEvent.
 */
package de.pelnomex.tim.pelnomex.mfc_act.intercom;

/**
 * Enthält Intercom-Event-Namen.
 */
public enum IntercomEvent2 {
    VIDEO_TRAINING_COMPLETED("video_training_completed"),
    VIDEO_TRAINING_PARTIALLY_COMPLETED("video_training_partially_completed"),
    VIDEO_TRAINING_DISCARD("video_training_discard");

    final String key;
    IntercomEvent2(String key) { this.key = key; }
}
