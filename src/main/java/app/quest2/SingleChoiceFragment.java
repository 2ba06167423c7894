package app.quest2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.MultiCallback;
import app.changeplan.SingleChoiceAdapter;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet;

import java.io.Serializable;
import java.util.List;

/**
 * Base class for quests where exactly one of several choices can be selected.
 */
public abstract class SingleChoiceFragment extends QuestFragment {

    /**
     * These views, and adapter, stay null until onCreateView runs.
     */
    public TextView titleView;  // Textview asking the question
    public TextView subtitleView; // The subtitle of the question
    public RecyclerView recyclerView; // The UI to choose the answer
    public SingleChoiceAdapter adapter; // Adapter holding the choices

    /**
     * Get the main title of the question.
     */
    public abstract String getTitle();

    /**
     * Get the subtitle of the question or null if there is none.
     */
    public abstract String getSubtitle();

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void onSelectionChanged(boolean isSelectionPerfect) { }

    /**
     * Get the list of choices.
     */
    public abstract List<ValueSet> getChoices();

    /**
     * Convert the chosen value into the answer.
     */
    public abstract Serializable toAnswer(ValueSet selected);

    /**
     * Get the id of the currently selected choice, or -1 if there is none.
     */
    public abstract int getSelectedIndex();

    /**
     * Reads the adapter, so it is valid only after onCreateView. An empty string means the answer
     * is accepted, and a negative position means nothing is chosen.
     */
    @Override
    public final String getErrorMessage() {
        int selected = adapter.selectedPosition;
        if (selected >= 0) {
            return "";
        } else {
            return getString(R.string.questGeneric_InvalidAnswer_singleChoice);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quest_single_choice, container, false);
        titleView = (TextView) root.findViewById(R.id.questSingleChoiceTitle);
        subtitleView = (TextView) root.findViewById(R.id.questSingleChoiceSubtitle);
        recyclerView = (RecyclerView) root.findViewById(R.id.questSingleChoiceList);

        // Static texts
        titleView.setText(getTitle());
        // A null or empty subtitle hides its view and sets the title margins through UiHelper
        // instead.
        String subtitle = getSubtitle();
        if (subtitle == null || subtitle.isEmpty()) {
            subtitleView.setVisibility(View.GONE);
            UiHelper.setViewMarginsDp(titleView,0,0,24,getResources());
        } else {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }

        adapter = new SingleChoiceAdapter(getChoices(), new MultiCallback(15, this), R.layout.view_single_choice);

        // Preselect the choice matching the current answer
        int selectedIndex = getSelectedIndex();
        // Matching uses ValueSet.start, not list position. If several choices share the index, the
        // last match wins. -1 selects nothing unless some choice has start -1.
        List<ValueSet> items = (List<ValueSet>) adapter.items;
        for (ValueSet choice : items) {
            if (choice.start == selectedIndex) {
                adapter.setSelectedPosition(items.indexOf(choice));
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return root;
    }
}
