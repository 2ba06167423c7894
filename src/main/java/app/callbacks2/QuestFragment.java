/*
 * Renders one onboarding question chosen by the questID argument and keeps the user's current
 * answer. onCreate reads the question type before onCreateView builds one of three layouts: a
 * yes/no card pair for step or nutrition tracking, a muscle-focus overview with three heatmaps and
 * dialog launchers, or a text field for the first name. Any other question type yields a null
 * view. Each path restores a prior choice from the "choice" argument and sends every change
 * through setAnswer, which notifies the optional answer listener.
 */
package app.callbacks2;

import app.questionnaire.QuestAnswerType;

import analytics.json.FeatureTag;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.AppTaskHandler;
import app.food.ResponseHandler;
import app.headers.MuscleFocus;
import app.dorretix.MuscleColor;
import app.dorretix.MuscleHeatmap;
import app.dorretix.MuscleScale;
import app.onboarding2.TaskHolder;
import app.quest2.AnswerListener;
import app.quest2.BaseQuestFragment;
import app.util2.AppStateHolder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.talmeria.common.data.User;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.mfc.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Quest controller fragment, shows a single quest.
 */
@Deprecated
public class QuestFragment extends BaseQuestFragment {

    /**
     * Set in onCreate from the arguments and UNKNOWN until then; UNKNOWN, like any type not
     * handled in onCreateView, produces a null view.
     */
    public QuestAnswerType questId = QuestAnswerType.UNKNOWN;
    /**
     * Its type depends on questId: a Boolean for yes/no questions, a MuscleFocus for muscle focus,
     * and a String for the first name. Change it only through setAnswer so the listener hears of
     * it.
     */
    public Serializable answer;
    /**
     * May stay null, in which case setAnswer only stores the value.
     */
    public AnswerListener answerlistener;

    @Override
    public final Serializable getAnswer() {
        return this.answer;
    }


    @Override
    public final String getTitle() {
        return "";
    }


    @Override
    public final boolean isNextEnabled() {
        // Height, start weight and birthday report next as disabled; every other type, including
        // those this fragment cannot draw, reports it enabled.
        if (questId == QuestAnswerType.HEIGHT || questId == QuestAnswerType.STARTWEIGHT || questId == QuestAnswerType.BIRTHDAY) {
            return false;
        }
        return true;
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        QuestAnswerType questAnswerType = questId;

       // The two tracking questions share the yes/no layout and differ only in their title and
       // subtitle strings.
       if (questAnswerType == QuestAnswerType.STEPS_TRACKING) {

           String title = getString(R.string.questStepTracking_title);
           String subtitle = getString(R.string.questStepTracking_subtitle);
           view = buildYesNoView(inflater, container, title, subtitle);

       } else if (questAnswerType == QuestAnswerType.TRACK_NUTRITION) {

           String title = getString(R.string.questMacroTracking_title);
           String subtitle = getString(R.string.questMacroTracking_subtitle);
           view = buildYesNoView(inflater, container, title, subtitle);

       } else if (questAnswerType == QuestAnswerType.MUSCLE_FOCUS) {

           view = inflater.inflate(R.layout.fragment_quest_musclefocus, container, false);

           // Restores the focus and sets the answer before the card listeners exist, so a dialog
           // opened from a card starts from the restored focus.
           bindMuscleFocus(view);


           View targetcard = view.findViewById(R.id.muscleFocusFocusCard);
           View prioCard = view.findViewById(R.id.muscleFocusDeprioCard);
           View excludeCard = view.findViewById(R.id.muscleFocusExcludedCard);

           // One ResponseHandler, built with code 29, this fragment and the view, is shared by all
           // three card listeners; the first ModeClickListener argument (0 focus, 1 deprioritised,
           // 2 excluded) tells the cards apart.
           ResponseHandler sheetHolder = new ResponseHandler(29, this, view);
           targetcard.setOnClickListener(new ModeClickListener(0, sheetHolder, this));
           prioCard.setOnClickListener(new ModeClickListener(1, sheetHolder, this));
           excludeCard.setOnClickListener(new ModeClickListener(2, sheetHolder, this));
       } else if (questAnswerType == QuestAnswerType.FIRST_NAME) {

           view = inflater.inflate(R.layout.fragment_quest_edittext, container, false);


           String title = getString(R.string.questName_title);
           String ppHint = getString(R.string.name);

           TextView tV = view.findViewById(R.id.questEdittextHeader);
           tV.setText(title);

           TextInputEditText et = view.findViewById(R.id.questEditTextEditText);
           TextView et2 = view.findViewById(R.id.TVoneETSubheadline2);

           et2.setVisibility(View.GONE);

           et.setInputType(InputType.TYPE_CLASS_TEXT);

           // A stored choice is restored only when ispreanswer is false, and a missing key also
           // reads as false through getBoolean. Otherwise the answer starts as an empty string, so
           // the listener receives a value in either case. getArguments() must not be null here.
           if (getArguments().containsKey("choice") && getArguments().getBoolean("ispreanswer") == false) {
               Serializable currentChoice = getArguments().getSerializable("choice");
               setAnswer(currentChoice);
               // The cast assumes the stored choice is a String; any other Serializable throws
               // ClassCastException.
               et.setText((String) currentChoice);
           } else {
               setAnswer("");
           }


           TextInputLayout layout = view.findViewById(R.id.questEditTextLayout);

           layout.setHint(ppHint);
           et.addTextChangedListener(new ValueTextWatcher(this, Boolean.TRUE, layout));

           et.requestFocus();


           // The soft keyboard is toggled only when ispotuser is false or absent; otherwise the
           // field just requests focus.
           if (getArguments().getBoolean("ispotuser") == false) {
               InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
               if (imm != null) {
                   imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
               }
           }
       }


        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // questId comes only from the questID argument; if that argument is absent, questId
        // becomes null, isNextEnabled returns true, and onCreateView returns null.
        questId = (QuestAnswerType) this.getArguments().getSerializable("questID");

        // An answer already held is copied over the choice argument, so the view builders restore
        // it rather than the older argument value.
        if (answer != null) {
            getArguments().putSerializable("choice", answer);
        }
    }


    /**
     * Highlights the card that matches a Boolean answer, yCard for true and nCard for false, and
     * clears the other card. Each card's parent must contain a choiceSelectionIndicator view. With
     * no answer nothing changes, and a non-Boolean answer throws ClassCastException.
     */
    public final void highlightSelection(View yCard, View nCard) {
        if (answer != null) {
            boolean answerYes = (Boolean) answer;
            View activeCard = answerYes ? yCard : nCard;
            View inActiveCard = answerYes ? nCard : yCard;

            activeCard.setBackgroundResource(R.drawable.selection_stroke2);
            ((View) (activeCard.getParent())).findViewById(R.id.choiceSelectionIndicator).setVisibility(View.VISIBLE);

            inActiveCard.setBackground(null);
            ((View) (inActiveCard.getParent())).findViewById(R.id.choiceSelectionIndicator).setVisibility(View.GONE);
        }
    }


    /**
     * Takes the focus from the current answer, then from the choice argument, and finally falls
     * back to a new MuscleFocus. It stores that focus as the answer and draws three heatmaps from
     * it. Calling it again redraws the maps from the current answer.
     */
    public final void bindMuscleFocus(View fragmentView) {
        MuscleFocus focus = null;
        if (this.answer!=null){
            focus= (MuscleFocus)this.answer;
        } else if (getArguments().containsKey("choice")) {
           focus = (MuscleFocus) getArguments().getSerializable("choice");
        }
        if(focus==null){
            focus = new MuscleFocus();
        }

        setAnswer(focus);


        Log.d(FeatureTag.FOCUS_MUSCLE.getLabel(), "onClick: updateMuscleFocusOverview  muscleFocus=" + focus);

        // initMuscleMaps runs before the three getters are read; the casts take their results as
        // Muscle-to-Short maps for the focused, deprioritised and excluded muscles.
        TaskHolder helper = new TaskHolder(13, focus);
        helper.initMuscleMaps();
        HashMap<Muscle, Short> focusedMuscles = (HashMap<Muscle, Short>) helper.getSecond();
        HashMap<Muscle, Short> deprioMuscles = (HashMap<Muscle, Short>) helper.getThird();
        HashMap<Muscle, Short> excludedMuscles = (HashMap<Muscle, Short>) helper.getFourth();
        FrameLayout focuslayout = (FrameLayout) fragmentView.findViewById(R.id.usedmusclelayoutfocus);
        FrameLayout deprioLayout = (FrameLayout) fragmentView.findViewById(R.id.usedmusclelayoutdeprio);
        FrameLayout excludedLayout = (FrameLayout) fragmentView.findViewById(R.id.usedmusclelayoutexcluded);


        boolean ispotuser = getArguments().getBoolean("ispotuser");
        // Green, yellow and red mark the three groups, all at medium scale; each map draws
        // asynchronously, so this method returns before drawing finishes.
        new MuscleHeatmap(focuslayout, focusedMuscles, MuscleColor.GREEN, ispotuser, MuscleScale.MEDIUM).drawAsync();
        new MuscleHeatmap(deprioLayout, deprioMuscles, MuscleColor.YELLOW, ispotuser, MuscleScale.MEDIUM).drawAsync();
        new MuscleHeatmap(excludedLayout, excludedMuscles, MuscleColor.RED, ispotuser, MuscleScale.MEDIUM).drawAsync();
    }

    /**
     * Opens the muscle-focus dialog for one card type. The user comes from AppStateHolder when
     * ispotuser is set and otherwise from AppTaskHandler's second value, and exclusive is true
     * only for Male. The user's gender must not be null, because equals is called on it.
     */
    public final void showChangeDialog(int type, ResponseHandler sheetHolder, QuestFragment callbackfrag) {
        boolean ispotuser = getArguments().getBoolean("ispotuser");

        User user = (ispotuser ? AppStateHolder.getInstance().getOrCreateUser() : (User) AppTaskHandler.getInstance().second);
        boolean ismale = user.getPrivateData().getGender().equals(Gender.Male);
        Bundle bundle = new Bundle();

        MuscleFocusDialogFragment musclefocusDialog = new MuscleFocusDialogFragment();

        bundle.putSerializable("type", type);
        musclefocusDialog.callback = callbackfrag;
        musclefocusDialog.exclusive = ismale;
        musclefocusDialog.sheetHolder = sheetHolder;
        musclefocusDialog.setArguments(bundle);
        musclefocusDialog.show(getActivity().getSupportFragmentManager(), "changemf");
    }


    /**
     * Inflates the yes/no layout and sets both texts. It restores a stored non-null choice unless
     * it is marked as a pre-answer, and otherwise clears the answer to null. Finally it wires both
     * cards to ToggleClickListener, with 0 for yes and 1 for no.
     */
    public final View buildYesNoView(LayoutInflater inflater, ViewGroup parent, String title, String subtitle) {

        View view = inflater.inflate(R.layout.fragment_quest_3740_yesorno, parent, false);

        TextView questheader = view.findViewById(R.id.questheaderYesNo);
        TextView questSubheader = view.findViewById(R.id.questsubheaderYesNo);

        questheader.setText(title);
        questSubheader.setText(subtitle);

        View yesCard = view.findViewById(R.id.yesCardContent);
        View noCard = view.findViewById(R.id.noCardContent);


        // Unlike the name path, this reads ispreanswer with getSerializable and casts it to
        // Boolean, so when present it must have been stored as a Boolean.
        if (getArguments().containsKey("choice") && getArguments().getSerializable("choice") != null && (getArguments().containsKey("ispreanswer") == false || (Boolean) getArguments().getSerializable("ispreanswer") == false)) {
            setAnswer(getArguments().getSerializable("choice"));
            highlightSelection(yesCard, noCard);
        } else {
            setAnswer(null);
        }


        yesCard.setOnClickListener(new ToggleClickListener(this, yesCard, noCard, 0));
        noCard.setOnClickListener(new ToggleClickListener(this, yesCard, noCard, 1));

        return view;
    }

    /**
     * The single path for changing the answer: it stores the value, notifies the listener if one
     * is set (null values included), and logs only non-null answers.
     */
    public final void setAnswer(Serializable newanswer) {
        this.answer = newanswer;
        AnswerListener listener = this.answerlistener;
        if (listener != null) {
            listener.onAnswerChanged(newanswer);
        }
        if (newanswer != null) {
            Log.d(FeatureTag.UNKNOWN7.getLabel(), "CURRENTANSWER SETTED=" + newanswer);
        }
    }

}
