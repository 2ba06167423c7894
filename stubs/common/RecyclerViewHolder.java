package common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder under the name the app's Java row holders extend (Java has no type
 * alias; Kotlin code uses the typealias ka.RecyclerViewHolder). Adds nothing.
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
