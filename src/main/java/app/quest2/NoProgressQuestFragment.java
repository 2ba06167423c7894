package app.quest2;

/**
 * A question step that hides the bottom progress (BaseQuestFragment.isProgressVisible).
 */
public abstract class NoProgressQuestFragment extends QuestFragment {
}
