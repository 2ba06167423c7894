/*
 * Handles clicks for a QuestBottomSheet. With classId 0 it reports the picked value and closes the
 * sheet; with any other classId it only closes the dialog.
 */
package app.quest2;

import android.view.View;

public final class PickerClickListener implements View.OnClickListener {
    public final int classId;
    public final QuestBottomSheet sheet;

    public PickerClickListener(QuestBottomSheet questBottomSheet, int classId) {
        this.classId = classId;
        this.sheet = questBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                QuestBottomSheet questBottomSheet = this.sheet;
                // The wheel's current item is a position, and the listener receives
                // adapter.valueAt of that position. The sheet is dismissed only after the listener
                // returns.
                questBottomSheet.listener.onIndexSelected(questBottomSheet.adapter.valueAt(questBottomSheet.wheelPicker.getCurrentItem()));
                questBottomSheet.dismiss();
                return;
            default:
                // This path reports nothing to the listener.
                this.sheet.requireDialog().dismiss();
                return;
        }
    }
}
