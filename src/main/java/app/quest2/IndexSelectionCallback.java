/*
 * A single-method callback that receives one int selection.
 */
package app.quest2;

public interface IndexSelectionCallback {
    void onIndexSelected(int index);
}
