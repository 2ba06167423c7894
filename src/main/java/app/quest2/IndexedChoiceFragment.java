package app.quest2;

import java.io.Serializable;

/**
 * A question which can be answered with one index from a list.
 */
public abstract class IndexedChoiceFragment extends NumberPickerFragment implements PickerValues {
    /**
     * Only picker 0 gets values, supplied by this fragment itself. Every other index returns null.
     */
    @Override
    public final PickerValues createPickerValues(int index) {
        if (index == 0) {
            return this; // The list is our own index
        } else {
            return null; // Pickers beyond the first are not used
        }
    }

    /**
     * Get the answer for the given picker index.
     */
    public abstract Serializable answerAt(int index);

    /**
     * The picker index goes through answerAt, and setAnswer then notifies the listener.
     */
    @Override
    public final void setSelectedIndex(int selectedIndex) {
        setAnswer(answerAt(selectedIndex));
    }

    /** The label beside the wheel is the unit (the wheel binder reads it as the label). */
    @Override
    public String getLabel() {
        return getUnitLabel();
    }
}
