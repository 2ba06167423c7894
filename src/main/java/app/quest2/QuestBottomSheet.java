/*
 * Shows a titled wheel picker in a bottom sheet with confirm and discard buttons. newInstance puts
 * the title and the start index into the fragment arguments, but keeps the adapter and the
 * callback only in fields. onCreate reads the arguments back, and onCreateView wires the picker to
 * the adapter, selects the stored index and hands both buttons to PickerClickListener.
 */
package app.quest2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker;
import picker.WheelPickerAdapter;

public class QuestBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * adapter and listener are set only by newInstance and are never written to the arguments, so
     * both are null on a sheet the system rebuilds.
     */
    public WheelPickerAdapter adapter;
    public IndexSelectionCallback listener;
    public int selectedValue;
    public String title;
    public WheelPicker wheelPicker;
    public QuestBottomSheet() {
    }

    public static QuestBottomSheet newInstance(final Context context, final String title, final int n, final WheelPickerAdapter adapter, final IndexSelectionCallback listener) {
        final QuestBottomSheet questBottomSheet = new QuestBottomSheet();
        final Bundle arguments = new Bundle();
        final Resources resources = context.getResources();
        // Argument keys are read from string resources, so onCreate must resolve the same two
        // resources to find the values again.
        arguments.putString(resources.getString(R.string.questGeneric_title), title);
        arguments.putInt(resources.getString(R.string.questGeneric_selectedVal), n);
        questBottomSheet.setArguments(arguments);
        questBottomSheet.listener = listener;
        questBottomSheet.adapter = adapter;
        return questBottomSheet;
    }

    /** The same sheet under the name the rep range change uses. */
    public static QuestBottomSheet newChoiceDialog(final Context context, final String title, final int n, final WheelPickerAdapter adapter, final IndexSelectionCallback listener) {
        return newInstance(context, title, n, adapter, listener);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Resources resources = this.requireContext().getResources();
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        this.setStyle(0, R.style.NonScrollableBottomSheet);
        this.title = this.getArguments().getString(resources.getString(R.string.questGeneric_title), "");
        // Falls back to an empty title and index 1 when the arguments lack the keys.
        this.selectedValue = this.getArguments().getInt(resources.getString(R.string.questGeneric_selectedVal), 1);
        // A sheet the system recreates (rotation, process restore) has no adapter or listener to
        // hand a value to, so it closes.
        if (this.adapter == null) {
            this.dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_quest_bottom_sheet, viewGroup, false);
        (this.wheelPicker = (WheelPicker)inflate.findViewById(R.id.questBottomSheetWheelPicker)).setAdapter(this.adapter);
        // selectedValue is the index passed as n to newInstance, or 1 by default.
        this.wheelPicker.select(this.selectedValue);
        ((TextView)inflate.findViewById(R.id.questBottomSheetTitle)).setText(this.title);
        // Both buttons share PickerClickListener with this sheet, and the second argument tells
        // them apart: 0 for confirm, 1 for discard.
        inflate.findViewById(R.id.questBottomSheetConfirm).setOnClickListener((View.OnClickListener)new PickerClickListener(this, 0));
        inflate.findViewById(R.id.questBottomSheetDiscard).setOnClickListener((View.OnClickListener)new PickerClickListener(this, 1));
        return inflate;
    }
}
