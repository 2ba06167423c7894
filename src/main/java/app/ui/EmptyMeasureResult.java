/*
 * Measurement result with zero width and height, no alignment lines, and a place step that does
 * nothing.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

import measure.MeasureResult;

public final class EmptyMeasureResult implements MeasureResult {
    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final Map getAlignmentLines() {
        return Collections.emptyMap();
    }

    @Override
    public final void place() {
    }
}
