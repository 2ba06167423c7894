package app.quest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * placeholder viewholder.
 */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder
{
	/**
	 * placeholderView starts null and is not taken from itemView here.
	 */
	public PlaceholderViewHolder(final View itemView) { super(itemView); }

	/**
	 * view
	 */
	public View placeholderView;

	/** The deload row's container under the name the question list sets and reads. */
	public View getHeadingText() { return placeholderView; }
	public void setHeadingText(View view) { placeholderView = view; }
}
