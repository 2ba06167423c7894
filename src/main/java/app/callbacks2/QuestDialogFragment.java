/*
 * Full-screen dialog that hosts one quest page as a child fragment with a confirm button. onCreate
 * reads the quest type and any earlier answer from the arguments. onCreateView builds the quest
 * page with questCallback, which must be set beforehand, and places it in a scrolling or
 * non-scrolling container. The confirm button and a view listener are wired to that same page
 * instance.
 */
package app.callbacks2;

import app.clicks.ButtonClickListener;
import app.listeners.ViewListener;
import app.quest.QuestSummaryDialog;
import app.quest2.BaseQuestFragment;
import app.quest2.QuestFragment;
import app.questionnaire.QuestAnswerType;
import elvoro.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import de.pelnomex.tim.mfc.R;

import java.io.Serializable;

public class QuestDialogFragment extends BaseFragment {

    public QuestSummaryDialog questCallback;
    public Serializable preAnswer;
    public QuestAnswerType quest;

    public QuestDialogFragment() {
        super(R.layout.dialog_fragment);
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.MY_FULLSCREENDIALOG);
        Bundle args = getArguments();
                         // The creator must put "quest" as a QuestAnswerType; if "preAnswer" is
                         // missing, it is left null.
                         this.quest = (QuestAnswerType) args.getSerializable( "quest");
                         preAnswer =  args.getSerializable("preAnswer");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        BaseQuestFragment instance = QuestFragment.create(preAnswer, questCallback,quest, true, false, false);
        View view = v.findViewById(R.id.questDialogFragSV);
        if (!instance.canGoBack()) {
            view.setPadding(0, 0, 0, 0);
        }
        MaterialButton confirm = v.findViewById(R.id.btnAcceptQuestChange2);
        confirm.setOnClickListener(new ButtonClickListener(9, this, instance));
        boolean isNextEnabled = instance.isNextEnabled();
        int containerId;
        // Pages with next enabled go in the scrolling container, whose scroll view is made
        // visible; the rest go in the no-scroll container, which is shown instead.
        if (isNextEnabled) {
            view.setVisibility(0);
            containerId = R.id.fragmentdialog_quest_container;
        } else {
            containerId = R.id.fragmentdialog_quest_container_no_scroll;
            View noScrollContainer = v.findViewById(R.id.fragmentdialog_quest_container_no_scroll);
            noScrollContainer.setVisibility(0);
        }
        FragmentManager manager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, instance, null);
        // The page is added without a back stack entry, so it is never recorded in the child back
        // stack.
        transaction.disallowAddToBackStack();
        transaction.commit();

        // these quests show the keyboard right away
        for (QuestAnswerType keyboardQuest : QuestGroups.keyboardQuests) {
            if (quest == keyboardQuest) {
                // Mode 4 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, and the loop stops at the first
                // matching quest.
                getDialog().getWindow().setSoftInputMode(4);
                break;
            }
        }
        ViewListener listener=new ViewListener(28, v, instance, false);
        t4.n0_2.k(v, listener);
       return v;
    }

}
