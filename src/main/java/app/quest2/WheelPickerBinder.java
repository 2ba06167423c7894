/*
 * Connects a WheelPicker to a PickerValues model. bind copies the model's valid range and initial
 * value into the picker, registers the model as its change listener and sets the optional label.
 * refresh resets and clears the picker and then binds again, so the model's current values are
 * reapplied.
 */
package app.quest2;

import android.widget.TextView;

import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker;

public final class WheelPickerBinder {

    public final PickerValues model;

    public final WheelPicker picker;

    public final TextView label;
    public final void bind() {
        final WheelPicker picker = this.picker;
        final PickerValues model = this.model;
        WheelPicker.attachModel(picker, model);
        picker.setMinValidValue(model.getMinValidValue());
        picker.setMaxValidValue(model.getMaxValidValue());
        picker.selectValue(model.getInitialValue());
        picker.setOnValueChangedListener(model);
        final TextView label = this.label;
        // The label is optional; when it is null, only the picker is set up.
        if (label != null) {
            label.setText(model.getLabel());
        }
    }

    public final void refresh() {
        final WheelPicker picker = this.picker;
        picker.reset();
        picker.clear();
        picker.invalidate();
        this.bind();
    }

    public WheelPickerBinder(final PickerValues model, final WheelPicker picker, final TextView label) {
        this.model = model;
        this.picker = picker;
        this.label = label;
    }
}
