package app.quest;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.State;

/**
 * divider that is inset and only in between other views.
 */
public final class InsetDividerDecoration extends ItemDecoration
{
	/**
	 * the drawable to be used as a divider.
	 */
	public Drawable divider;
	/**
	 * inset
	 */
	public int dividerInset;

    @Override
	public void getItemOffsets(final Rect itemOffsets, final View view, final RecyclerView parent, final State state)
	{
		final var viewHolder = parent.getChildViewHolder(view);
		// -1 when the view has no view holder
		final int currentIndex = viewHolder == null ? -1 : viewHolder.getAdapterPosition();
		// remove the divider from the last entry
		if (currentIndex == parent.getAdapter().getItemCount() - 1)
		{itemOffsets.bottom = 0;}
	}

	@Override
	public void onDraw(final Canvas c, final RecyclerView parent, final State state)
	{
		// Must be set before drawing, since it is used without a null check.
		final Drawable divider = this.divider;
		final int inset = dividerInset;
		final int left = inset;
		final int right = parent.getWidth() - inset;
		// Stops at childCount - 1, so the last attached child gets no divider. With one child,
		// nothing is drawn.
		for (int i = 0, children = parent.getChildCount() - 1; i < children; i++)
		{
			final View child = parent.getChildAt(i);
			final var layoutParams = (LayoutParams) child.getLayoutParams();
			// The divider starts below the child's bottom margin, and its height comes from the
			// drawable.
			final int top = child.getBottom() + layoutParams.bottomMargin;
			final int bottom = top + divider.getIntrinsicHeight();
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}
}
