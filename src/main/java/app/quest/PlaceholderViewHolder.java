package app.quest;

import android.view.View;

import ka.h1_2;

/**
 * placeholder viewholder.
 */
public final class PlaceholderViewHolder extends h1_2
{
	/**
	 * placeholderView starts null and is not taken from itemView here.
	 */
	public PlaceholderViewHolder(final View itemView) { super(itemView); }

	/**
	 * view
	 */
	public View placeholderView;
}
