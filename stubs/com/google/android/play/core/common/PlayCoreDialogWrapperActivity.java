package com.google.android.play.core.common;

import android.app.Activity;

/**
 * Stand-in for the Play Core dialog host (Play in-app review is not served and needs the Play
 * Store): the review flow starts it; here it closes at once, so no review is shown.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
