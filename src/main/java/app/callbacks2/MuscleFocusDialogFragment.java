/*
 * Full-screen dialog fragment that lets the user pick muscles for one focus mode and saves them
 * through MuscleFocusClickListener. onCreate reads the mode from the "type" argument. onCreateView
 * needs callback already set: it reads callback's MuscleFocus answer and builds a
 * MuscleFocusSelector in a two-column grid, with this fragment as its selection listener. Each
 * selection change reruns updateDescription, which rewrites the subheader with the current count
 * and the mode's limit and colors that count. The creator has to fill exclusive, callback and
 * sheetHolder before the view is built.
 */
package app.callbacks2;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.changeplan.SelectionListener;
import app.common.MiscUtils;
import app.food.ResponseHandler;
import app.headers.MuscleFocus;
import app.onboarding4.EdgeToEdgeUtils;
import elvoro.BaseFragment;
import com.google.android.material.button.MaterialButton;

import de.talmeria.common.data.training.Muscle;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.PriorityMode;
import app.text.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class MuscleFocusDialogFragment extends BaseFragment implements SelectionListener {
    /**
     * This value is unboxed when the adapter is built, so it must be non-null before onCreateView
     * runs.
     */
    public Boolean exclusive;
    public PriorityMode focusMode;
    public MuscleFocusSelector adapter;
    public TextView subheader;
    public QuestFragment callback;
    /**
     * The save listener uses this holder's target and extra to rebind the muscle focus view after
     * saving.
     */
    public ResponseHandler sheetHolder;

    public MuscleFocusDialogFragment() {
        super(R.layout.fragment_changemusclefocusfrag);
    }


    
    /**
     * Single selects and deselects need no handling here; the subheader is refreshed only through
     * onSelectionChanged.
     */
    @Override
    public final void onMuscleDeselected(Muscle muscle) {
    }

    @Override
    public final void onMuscleSelected(Muscle muscle) {
    }

    @Override
    public final void onSelectionChanged() {
        updateDescription();
    }

    public final void updateDescription() {
        // The count comes from the adapter's live selection, so this can run only after
        // onCreateView has created the adapter.
        int selectedSize = adapter.selected.size();
        String valuePart;
        String text;
        SpannableString spannable;
        switch (this.focusMode) {
            case EXCLUDE: {
            	// The excluded limit is one less than the number of Muscle constants; with 12
            	// constants, for instance, 4 selected is formatted against 11.
            	int max=Muscle.values().length - 1;
                valuePart = StringFormatter.formatFraction(selectedSize, max," ","/");
                text = getString(R.string.muscle_focus_excluded_description) + valuePart;
                spannable = new SpannableString(text);
                break;
            }
            case DE_PRIORITIZE: {
                // Neglected muscles are counted against a fixed cap of 9, and prioritized ones
                // below against 2; the count is joined with a space and the cap text.
                valuePart =MiscUtils.concatThreeParts(selectedSize," ","/9");
                text = getString(R.string.muscle_focus_neglected_description) + valuePart;
                spannable = new SpannableString(text);
                break;
            }
            case PRIORITIZE: {
                valuePart = MiscUtils.concatThreeParts(selectedSize," ","/2");
                text = getString(R.string.muscle_focus_focussed_description) + valuePart;
                spannable = new SpannableString(text);
                break;
            }
            default: {
                spannable = null;
                text = null;
                valuePart = " ";
                break;
            }
        }
        // The accent color covers the first place the value part appears in the full text, from
        // its start index to start plus its length.
        ForegroundColorSpan span = new ForegroundColorSpan(
                getResources().getColor(R.color.colorAccent)
        );
        int start = text.indexOf(valuePart);
        int end = text.indexOf(valuePart) + valuePart.length();
        spannable.setSpan(span, start, end, 0);
        subheader.setText(spannable);
        subheader.invalidate();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, R.style.MY_FULLSCREENDIALOG);
        // The fragment must be created with a "type" int in its arguments; findById turns it into
        // the PriorityMode that every later switch reads.
        int typeId = getArguments().getInt("type");
        this.focusMode = PriorityMode.findById(typeId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String title;
        Object answer;
        // Without a callback there is no answer to edit, so the dialog closes itself and builds no
        // view.
        if (this.callback == null) {
            dismiss();
            return null;
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        QuestFragment fragment = this.callback;
        answer = fragment.answer;
        MuscleFocus muscleFocus = (MuscleFocus) answer;
        switch (this.focusMode) {
            case DE_PRIORITIZE: {
                title = getString(R.string.quest_muscle_focus_neglected);
                break;
            }
            case PRIORITIZE: {
                title = getString(R.string.quest_muscle_focus_focussed);
                break;
            }
            case EXCLUDE: {
                title = getString(R.string.quest_muscle_focus_excluded);
                break;
            }
            default: {
                title = getString(R.string.unknown);
                break;
            }
        }
        TextView header = view.findViewById(R.id.changemfHeaderText);
        header.setText(title);
        this.subheader = view.findViewById(R.id.changemfsubheader);
        Context ctx =  requireContext();
        PriorityMode mode = this.focusMode;
        boolean exclusive = this.exclusive;
        // The adapter is seeded with the current MuscleFocus answer and reports selection changes
        // back to this fragment.
        this.adapter = new MuscleFocusSelector(ctx,mode,exclusive,this,muscleFocus);
        RecyclerView recycler = view.findViewById(R.id.changemfRecyclerView);
        GridLayoutManager manager = new GridLayoutManager(
                getContext(),
                2
        );
        recycler.setLayoutManager(manager);
        recycler.setAdapter(this.adapter);
        recycler.setItemAnimator(null);
        ImageButton close = view.findViewById(R.id.changemfclose);
        // Both buttons use the same listener class: 0 only dismisses, and 1 saves the selection
        // first.
        close.setOnClickListener(new MuscleFocusClickListener(this, 0));
        MaterialButton save = view.findViewById(R.id.changemfsafe);
        save.setOnClickListener(new MuscleFocusClickListener(this, 1));
        // Called once here so the subheader shows the starting count before any selection change.
        updateDescription();
        View header2 = view.findViewById(R.id.changemfheader);
        ArrayList headerTargets = new ArrayList(1);
        // The header and the list views are collected separately and passed with the root view to
        // EdgeToEdgeUtils.
        List headerViews = StringFormatter.collectViews(header2, headerTargets, header2, headerTargets);
        View recyclerView = view.findViewById(R.id.changemfRecyclerView);
        ArrayList recyclerTargets = new ArrayList(1);
        List recyclerViews = StringFormatter.collectViews(recyclerView, recyclerTargets, recyclerView, recyclerTargets);
        EdgeToEdgeUtils.applyInsetsListener(view, headerViews, recyclerViews);
        return view;
    }

}
