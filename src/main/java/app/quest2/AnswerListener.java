package app.quest2;

import java.io.Serializable;

public interface AnswerListener {
    /**
     * QuestFragment.setAnswer calls this on every set, including null.
     */
    void onAnswerChanged(Serializable answer);
    void onCleared();
}
