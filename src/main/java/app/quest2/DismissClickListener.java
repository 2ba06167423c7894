/*
 * A click listener that sets a QuestFragment's answer to null and then calls the fragment
 * listener's onCleared if one is attached.
 */
package app.quest2;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int classId;
    public final QuestFragment fragment;

    public DismissClickListener(QuestFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches do the same work. The answer is cleared before onCleared runs, and when no
        // listener is attached the click only clears the answer.
        switch (this.classId) {
            case 0:
                QuestFragment questFragment = this.fragment;
                questFragment.setAnswer(null);
                AnswerListener answerListener = questFragment.listener;
                if (answerListener != null) {
                    answerListener.onCleared();
                    return;
                }
                return;
            default:
                QuestFragment questFragment2 = this.fragment;
                questFragment2.setAnswer(null);
                AnswerListener answerListener2 = questFragment2.listener;
                if (answerListener2 != null) {
                    answerListener2.onCleared();
                    return;
                }
                return;
        }
    }
}
