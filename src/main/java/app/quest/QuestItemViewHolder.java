/*
 * Shows one question-summary row and, when it is tapped, opens a QuestDialogFragment that edits
 * that question's answer. The answer and heading views are looked up once at construction, and
 * clicks are taken on the whole row. On a click, the handler takes the adapter item at the row's
 * position and continues only for OnboardingQuestionLogger items. It then reads the current answer
 * from the stored user and passes the question and answer as fragment arguments, with the
 * adapter's source dialog as the callback. If the adapter's section lacks its entitlement, the
 * paywall opens instead.
 */
package app.quest;

import app.questionnaire.QuestAnswerType;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.callbacks2.OnboardingQuestionLogger;
import app.callbacks2.QuestDialogFragment;

import app.onboarding3.Navigator;

import app.profile.ui.QuestSummaryAdapter;

import app.purchases.Entitlement;
import app.purchases.RevenueCatFacade;

import app.util2.AppStateHolder;

import de.talmeria.common.data.User;
import de.pelnomex.tim.mfc.R;

import java.io.Serializable;
import java.util.LinkedList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * viewholder for displaying the quests.
 * On click it opens the fragment to edit the quests.
 */
public final class QuestItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	/**
	 * TextView for the answer
	 */
	public final TextView answerText;
	/**
	 * TextView for the quest heading
	 */
	public final TextView headingText;
	/**
	 * Adapter
	 */
	public final QuestSummaryAdapter adapter;

	public QuestItemViewHolder(QuestSummaryAdapter adapter, View itemView)
	{
		super(itemView);
		this.adapter = adapter;
		answerText = itemView.findViewById(R.id.tVQuestSummaryAnswer);
		headingText = itemView.findViewById(R.id.tVQuestSummaryHeading);
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		final var questAdapter = adapter;
		// NO_POSITION (-1) means the row has no current adapter position, and using it as a list
		// index would fail.
		final int adapterPosition = getAdapterPosition();
		if (adapterPosition == RecyclerView.NO_POSITION)
		{
			return;
		}
		final Activity host = (Activity) questAdapter.host;
		final int pos = questAdapter.getPos();
		final BaseFooterItem item = (BaseFooterItem) ((LinkedList) questAdapter.items).get(adapterPosition);
		final QuestAnswerType questAndPos;
		if (item instanceof OnboardingQuestionLogger)
		{
			questAndPos = ((OnboardingQuestionLogger) item).question;
		}
		else
		{
			return;
		}
		// getOrCreateUser supplies a user even when none is stored yet, so getAnswer always has
		// one to read.
		final User user = AppStateHolder.getInstance().getOrCreateUser();
		final QuestDialogFragment editNameDialogFragment;
		final Serializable preAnswer = questAndPos.getAnswer(user);
		final FragmentManager childFragmentManager = ((AppCompatActivity) host).getSupportFragmentManager();

		// pos 1 needs TRAINING and pos 2 needs NUTRITION, while pos 0 is blocked only when both
		// are missing. For example, holding only TRAINING opens the paywall for pos 2 but not for
		// pos 0.
		boolean isTrainingLogicEnabled = RevenueCatFacade.hasEntitlement(Entitlement.TRAINING);
		boolean isNutritionLogicEnabled = RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION);
		// entitlement for this section is missing: open the paywall instead
		if ((!isTrainingLogicEnabled && pos == 1) || (!isNutritionLogicEnabled && pos == 2) ||
				(!isNutritionLogicEnabled && !isTrainingLogicEnabled && pos == 0)
		)
		{
			Navigator.openPaywall(host);
			return;
		}
		final QuestSummaryDialog dialogCallback = (QuestSummaryDialog) questAdapter.getSource();

		final Bundle args = new Bundle();
		// The keys "quest" and "preAnswer" are the argument names the dialog fragment receives.
		args.putSerializable("quest", questAndPos);
		args.putSerializable("preAnswer", preAnswer);
		editNameDialogFragment = new QuestDialogFragment();
		editNameDialogFragment.setArguments(args);
		editNameDialogFragment.questCallback = dialogCallback;
		editNameDialogFragment.show(childFragmentManager, "fragment_edit_name");
		// The adapter is refreshed right after the dialog is shown, not after the dialog closes.
		questAdapter.refresh();
	}

	/** The answer line and the row view under the names the question list binds. */
	public TextView getText() { return answerText; }
	public View getX() { return itemView; }
}
