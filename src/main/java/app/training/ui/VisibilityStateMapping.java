/*
 * Builds at class load a table indexed by ComponentFocusState ordinal, giving four focus states
 * the case numbers 1 to 4 in listed order. Any slot left unset, including one whose constant
 * raises NoSuchFieldError, reads 0.
 */
package app.training.ui;

public abstract class VisibilityStateMapping {
    public static final int[] $SwitchMap$app$training$ui$ComponentFocusState;

    static {
        int[] mapping = new int[ComponentFocusState.values().length];
        try {
            mapping[ComponentFocusState.INACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFocusState.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFocusState.FOCUSSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ComponentFocusState.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$training$ui$ComponentFocusState = mapping;
    }
}
