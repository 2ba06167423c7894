/*
 * Callback interface that receives a single integer when a value changes.
 */
package profile;

public interface ValueChangeListener {
    void onValueChanged(int i);
}
