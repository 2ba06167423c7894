/*
 * Base for screens that show a single-choice list: subclasses supply the items and receive the
 * chosen ValueSet. bindRecyclerView wires the list and the next button together.
 */
package app.clicks;

import app.changeplan.ChoiceAdapter;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.SelectionCallback;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet;

import java.util.List;

public abstract class SingleChoiceListFragment extends Fragment {

    public abstract List getItems();

    public abstract void onValueSelected(ValueSet valueSet);

    /**
     * Call this once the view exists. It needs postregenerationrv in the given view and
     * nextBtnWeekEnd in the activity's layout. The adapter is shared with the ButtonClickListener
     * of kind 0.
     */
    public final void bindRecyclerView(View view) {

        List items = getItems();

        SelectionCallback callback = new SelectionCallback(1, this);
        ChoiceAdapter adapter = new ChoiceAdapter(items, callback, R.layout.view_single_choice);

        RecyclerView rv = view.findViewById(R.id.postregenerationrv);
        // A LinearLayoutManager built from a Context alone lays rows out vertically.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

        Button nextButton = getActivity().findViewById(R.id.nextBtnWeekEnd);
        nextButton.setOnClickListener(new ButtonClickListener(0, this, adapter));
    }
}
