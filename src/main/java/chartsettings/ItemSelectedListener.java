/*
 * Adapts an AdapterView selection listener to a single callback that receives the selected
 * position; clearing the selection calls nothing.
 */
package chartsettings;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Function1 callback;

    public ItemSelectedListener(Function1 callback) {

        this.callback = callback;
    }

    // android.widget.AdapterView.OnItemSelectedListener.onItemSelected
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The int position is boxed to an Integer for invoke, and the view and row id are dropped.
        this.callback.invoke(position);
    }

    // android.widget.AdapterView.OnItemSelectedListener.onNothingSelected
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
