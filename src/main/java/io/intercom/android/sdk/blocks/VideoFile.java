package io.intercom.android.sdk.blocks;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

/** A video block's preview: a tap on the preview image plays the video in the block's web view. */
public final class VideoFile {
    private VideoFile() {
    }

    /** The preview image gives way to the web view, which loads the video's URL. */
    public static void a(ImageView preview, WebView player, String url, View clicked) {
        preview.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        player.loadUrl(url);
    }
}
