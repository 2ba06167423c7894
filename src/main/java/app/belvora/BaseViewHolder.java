/*
 * Abstract RecyclerView view holder that does nothing beyond passing the item view to its
 * superclass.
 */
package app.belvora;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View v) {
        super(v);
    }
}
