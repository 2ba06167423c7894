/*
 * Defers a video preview call to run(): the captured callback, preview view, URL and title go to
 * Video$2.a when the selector is 0 and to Video$3.a for every other value.
 */
package io.intercom.android.sdk.blocks;

import callbacks.VideoCallback;

import io.intercom.android.sdk.blocks.views.VideoPreviewView;

public final class VideoPreviewRunnable implements Runnable {
    // selects which callback type the target is handed to
    public final int switching_field;
    /**
     * Cast to Video$2 or Video$3 in run, so it must be an instance of the class the selector
     * picks, or run throws ClassCastException.
     */
    public final VideoCallback target;
    public final VideoPreviewView videoView;
    public final String videoUrl;
    public final String videoTitle;

    public VideoPreviewRunnable(VideoCallback callback, VideoPreviewView videoPreviewView, String url, String title, int i) {
        this.switching_field = i;
        this.target = callback;
        this.videoView = videoPreviewView;
        this.videoUrl = url;
        this.videoTitle = title;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                Video$2.a((Video$2) this.target, this.videoView, this.videoUrl, this.videoTitle);
                return;
            default:
                Video$3.a((Video$3) this.target, this.videoView, this.videoUrl, this.videoTitle);
                return;
        }
    }
}
