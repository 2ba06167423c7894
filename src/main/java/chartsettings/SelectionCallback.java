/*
 * Handles two chart selection lists by turning a position into an enum constant and storing it on
 * the PlaybackService. Kind 0 sets the data set and notifies the service. Any other kind sets the
 * X range and rescales the chart, so it depends on a data set having been chosen first.
 */
package chartsettings;

import app.chartspinners.PlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
    public final int kind;
    public final PlaybackService service;

    public SelectionCallback(PlaybackService playbackService, int i) {
        this.kind = i;

        this.service = playbackService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PlaybackService playbackService = this.service;
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj;
                Class cls = (Class) playbackService.firstEnumClass;
                Enum selectedSet = null;
                Enum[] enumConstants = (Enum[]) cls.getEnumConstants();
                // getEnumConstants returns null when the class is not an enum, and the service's
                // default constant is used then; a position outside the constants throws instead.
                if (enumConstants != null) {
                    selectedSet = enumConstants[intValue];
                }
                if (selectedSet == null) {
                    selectedSet = PlaybackService.defaultConstant(cls);
                }
                // The field is stored before the notification, so firstEnum already holds the new
                // set during onEnumSelected.
                playbackService.firstEnum = selectedSet;
                playbackService.onEnumSelected(selectedSet);
                return Unit.INSTANCE;
            default:
                int intValue2 = (Integer) obj;
                Class cls2 = (Class) playbackService.secondEnumClass;
                Enum selectedRange = null;
                Enum[] enumConstants2 = (Enum[]) cls2.getEnumConstants();
                if (enumConstants2 != null) {
                    selectedRange = enumConstants2[intValue2];
                }
                if (selectedRange == null) {
                    selectedRange = PlaybackService.defaultConstant(cls2);
                }
                playbackService.secondEnum = selectedRange;
                Enum chartSetEnum = (Enum) playbackService.firstEnum;
                ChartAxisController chartAxisController = (ChartAxisController) playbackService.chartAxisController;
                // firstEnum must be a ChartSetItem and the range an XRangeItem. For example, a
                // range of 30 with zoom factor 2 gives a maximum X range of 15, and refresh
                // follows.
                chartAxisController.setMaxXRange(((XRangeItem) selectedRange).getXRange() / ((ChartSetItem) chartSetEnum).getZoomFactor());
                chartAxisController.refresh();
                return Unit.INSTANCE;
        }
    }
}
