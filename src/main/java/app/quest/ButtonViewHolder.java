package app.quest;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * viewholder for holding a button.
 */
public final class ButtonViewHolder extends RecyclerView.ViewHolder
{
	/**
	 * label text
	 */
	public TextView labelText;
	/**
	 * button
	 */
	public MaterialButton button;

	/**
	 * Nothing is looked up here, so the caller must assign labelText and button.
	 */
	public ButtonViewHolder(final View itemView) { super(itemView); }

	/** The reset button under the name the question list sets and reads. */
	public MaterialButton getHeadingText() { return button; }
	public void setHeadingText(MaterialButton view) { button = view; }
}
