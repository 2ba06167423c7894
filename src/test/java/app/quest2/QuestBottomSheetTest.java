/*
 * Each test builds a resumed FragmentActivity and shows QuestBottomSheet with the Ranges adapter
 * and a listener. After every show, click or recreate it drains the main looper so that fragment
 * transactions and dialog work have run before it asserts. The first test scrolls the wheel by
 * touch, confirms, then opens a second sheet and discards it; both sheets share one result list.
 * The second test recreates the activity while a sheet is showing.
 */
package app.quest2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import picker.WheelPickerAdapter;

import static org.robolectric.Shadows.shadowOf;

/** The wheel bottom sheet: a value picked on the wheel is handed back when the user confirms. */
@RunWith(RobolectricTestRunner.class)
public class QuestBottomSheetTest {

    /** Rep ranges as the rep range change offers them: a label per range, the caller's value per label. */
    private static final class Ranges implements WheelPickerAdapter {
        /**
         * Four labels at indexes 0 to 3.
         */
        final String[] labels = {"4-6", "6-8", "8-12", "12-15"};

        /**
         * An index outside 0 to 3 returns an empty string instead of throwing.
         */
        @Override public String getValue(int index) { return index >= 0 && index < labels.length ? labels[index] : ""; }
        @Override public int getMinIndex() { return 0; }
        @Override public int getMaxIndex() { return labels.length - 1; }
        @Override public String getDisplayValue() { return labels[2]; }
        @Override public int valueToIndex(String value) { return java.util.Arrays.asList(labels).indexOf(value); }
        /**
         * Maps a label to 100 plus its index, so "8-12" at index 2 gives 102. The listener
         * receives this number, which tells the test which label was confirmed.
         */
        @Override public int valueAt(String label) { return 100 + valueToIndex(label); }
    }

    /**
     * A down and an up at the same moment and point (x = 10, the given y) with no meta state.
     */
    private static void tap(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void pickedValueIsHandedBackOnConfirmAndNotOnDiscard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        QuestBottomSheet sheet = QuestBottomSheet.newChoiceDialog(activity, "Rep range", 1, new Ranges(), picked::add);
        sheet.show(activity.getSupportFragmentManager(), "reprange_dialog");
        // show() commits asynchronously, and idling the main looper runs the commit and shows the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // The title and buttons are found through the dialog's root view, reached from the wheel.
        View root = sheet.requireDialog().findViewById(R.id.questBottomSheetWheelPicker).getRootView();
        assertEquals("Rep range", ((TextView) root.findViewById(R.id.questBottomSheetTitle)).getText().toString());
        WheelPicker wheel = root.findViewById(R.id.questBottomSheetWheelPicker);
        assertEquals("the preselected index", "6-8", wheel.getCurrentItem());

        // A flick down on the wheel (a tap on its lower third) moves one value on.
        wheel.layout(0, 0, 300, 300);
        // After layout the wheel is 300 px tall, so y = 290 lies in the lower third (below 200)
        // and moves the wheel on from "6-8" to "8-12".
        tap(wheel, 290);
        assertEquals("8-12", wheel.getCurrentItem());

        root.findViewById(R.id.questBottomSheetConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 102 = 100 + index 2 of "8-12". After confirming, the sheet is no longer added.
        assertEquals(List.of(102), picked);
        assertFalse(sheet.isAdded());

        // Discard closes the sheet without a value.
        QuestBottomSheet second = QuestBottomSheet.newInstance(activity, "Rep range", 0, new Ranges(), picked::add);
        second.show(activity.getSupportFragmentManager(), "reprange_dialog2");
        shadowOf(Looper.getMainLooper()).idle();
        View root2 = second.requireDialog().findViewById(R.id.questBottomSheetDiscard).getRootView();
        root2.findViewById(R.id.questBottomSheetDiscard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The size is still 1: discard delivered nothing.
        assertEquals(1, picked.size());
        assertFalse(second.isAdded());
    }

    /** A rotation recreates the sheet without its adapter and listener: it closes instead of showing an empty wheel. */
    @Test
    public void sheetRecreatedByARotationCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        QuestBottomSheet.newInstance(controller.get(), "Rep range", 1, new Ranges(), value -> { }).show(controller.get().getSupportFragmentManager(), "reprange_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // sheet into the new one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is gone, so the restored sheet dismissed itself.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("reprange_dialog"));
    }
}
