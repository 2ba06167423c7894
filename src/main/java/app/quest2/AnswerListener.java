package app.quest2;

import java.io.Serializable;

public interface AnswerListener {
    /**
     * QuestFragment.setAnswer calls this on every set, including null.
     */
    void onAnswerChanged(Serializable answer);
    void onCleared();

    /** The answer is complete: the questionnaire may go on (the same as onCleared). */
    default void onAnswerChanged() {
        onCleared();
    }
}
