package app.quest2;

import android.util.Log;
import android.view.View;

/**
 Scrolls the weight list so that the goal position is centered and selects the start position.
 */
public final class CenterScrollTask implements Runnable {

    public final FullGoalFragment fragment; // the Fragment to access views
    public final Float scaleFactor;
    public final int goalPosition;
    public final int startPosition;

    public CenterScrollTask(FullGoalFragment fragment, final Float scaleFactor, int goalPosition, int startPosition) {
        this.fragment = fragment;
        this.scaleFactor = scaleFactor;
        this.goalPosition = goalPosition;
        this.startPosition = startPosition;
    }

    @Override
    public void run() {
        final String logTag = fragment.logTag;

        // When detached, neither the scroll nor the start selection happens.
        if (fragment.getContext() == null) {
            Log.w(logTag, "Cannot calculate scroll state in setRecyclerAndAdapterToPos because fragment is not attached to a context.");
            return;
        }

        int centerOfScreen;

        // Before any child is laid out, v2 is null and the offset falls back to 0.
        View v2 = fragment.weightRecycler.getChildAt(0);

        // offset that centers the first child inside the list
        centerOfScreen = v2 == null ? 0 : fragment.weightRecycler.getWidth() / 2 - v2.getWidth() / 2;
        // scaleFactor must not be null because it is unboxed here. Example: width 1080 and child
        // 200 give 540 - 100 = 440, and a factor of 0.5 gives 220.
        centerOfScreen = Math.round(scaleFactor * centerOfScreen);
        fragment.weightLayoutManager.scrollToPositionWithOffset(goalPosition, centerOfScreen);

        // select the start position
        fragment.weightAdapter.selectWeight(startPosition);

        Log.e(logTag, "setRecyclerAndAdapterToPos end startpos=" + startPosition + " centerOfScreen=" + centerOfScreen + " v2=" + v2 + " goalPosition=" + goalPosition + " scaleFactor=" + scaleFactor);
    }
}
