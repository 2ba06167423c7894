package app.quest;

import android.view.View;
import android.widget.TextView;

import de.pelnomex.tim.mfc.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * viewholder for displaying the quests.
 */
public final class QuestSummaryViewHolder extends RecyclerView.ViewHolder
{

	public final TextView answerText;
	public final TextView headingText;

	public QuestSummaryViewHolder(final View itemView)
	{
		super(itemView);
		// Either field is null if the inflated layout lacks that id. No click listener is
		// attached.
		answerText = itemView.findViewById(R.id.tVQuestSummaryAnswer);
		headingText = itemView.findViewById(R.id.tVQuestSummaryHeading);
	}

	/** The answer line under the name the question list binds. */
	public TextView getText() { return answerText; }
}
