/*
 * Drives one row of the regeneration questionnaire when built with a view. It titles the row,
 * labels five answer cards, and records the picked card in one of two places: a list of 1 to 5
 * scores indexed by question number, or a map from muscle to a 0 to 100 value. bindQuestion does
 * the setup and marks the stored answer. setPickerSelected both colours a card and, when
 * selecting, writes that card's value back, so the first bind already rewrites the stored answer.
 * The other two constructors reuse the same fields for other jobs: remember, forget and
 * side-effect dispatch lists, or a cache, a network wrapper, two priority queues and a counter.
 * attach must put a set into picker1 before dispatchRememberObservers does anything.
 */
package app.clicks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.play_billing.v1_2;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.RememberObserver;
import compose.StateEntry;
import compose2.DerivedStateRecord;
import compose4.CheckedChangeListener;
import compose5.Listener;
import compose5.Outline;

import analytics.json.FeatureTag;

import app.glue.MixedHandler;
import app.network2.RequestCounter;
import app.network3.DelegatingWrapper;

import cache.ResponseCache;

import de.talmeria.common.data.training.Muscle;
import de.pelnomex.tim.mfc.R;

import requests.NetworkDispatcher;

import kotlin.jvm.functions.Function0;

import io.intercom.android.sdk.m5.helpcenter.ui.components.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.training.ScopeFactory;

import tracing.TraceContext;

// The constructor used decides which role the shared fields play.
public final class RegenerationQuestController {
    /**
     * In question mode picker1 to picker5 are the five answer cards. After the no-argument
     * constructor, picker3 is the remembering list and picker5 starts as that same list, picker4
     * is a Listener, and attach later puts the abandoning set in picker1 and the trace context in
     * picker2.
     */
    public Object picker3;
    public Object picker4;
    public Object picker5;
    /**
     * Holds the row view's Context in question mode, the forgetting list in the no-argument mode
     * and the network wrapper in the cache mode.
     */
    public final Object context;
    /**
     * Holds the row view in question mode, the side-effect functions run by dispatchSideEffects in
     * the no-argument mode, and the main-thread delivery handler in the cache mode.
     */
    public final Object root;
    public Object picker1;
    public Object picker2;
    /**
     * A boxed 1 to 7 in list mode and null in muscle mode. dispatchRememberObservers reads it as
     * the releasing Listener, and the cache mode fills it with four NetworkDispatcher slots.
     */
    public Object questionNumber;

    /** The five answer cards under the names the card click (ActionClickListener kind 0) reads. */
    public Object getPickerOne() { return picker1; }
    public Object getPickerTwo() { return picker2; }
    public Object getPickerThree() { return picker3; }
    public Object getPickerFour() { return picker4; }
    public Object getPickerFive() { return picker5; }
    /**
     * A non-null list marks list mode. Every question-mode method tests preAnswers == null to
     * choose muscle mode instead.
     */
    public ArrayList preAnswers;
    public Object muscle;
    /**
     * A Muscle-to-Float map in muscle mode, the paused Listener that invalidate consults, and in
     * the cache mode a list of RequestCounter walked by notifyAnswerChanged.
     */
    public Object specificAnswers;

    // Question with a 1..5 answer stored in preAnswers
    public RegenerationQuestController(View root, ArrayList preAnswers, int questionNumber) {
        // The cards are only found in bindQuestion. It reads root, context, questionNumber and
        // preAnswers, so those are assigned first and the bind call comes last.
        picker1 = null;
        picker2 = null;
        picker3 = null;
        picker4 = null;
        picker5 = null;
        this.questionNumber = null;
        // The int is boxed here and unboxed again by getAnswerLabel, bindQuestion and
        // setPickerSelected. FatigueQuestsFragment passes 1 to 7.
        this.questionNumber = questionNumber;
        this.root = root;
        context = root.getContext();
        this.preAnswers = preAnswers;
        // bindQuestion reads index questionNumber - 1, so the list must already hold that many
        // entries. For question 7 that means at least seven.
        bindQuestion();
    }

    // Question about one muscle, answer stored in specificAnswers
    public RegenerationQuestController(View root, HashMap specificAnswers, Muscle muscle) {
        // questionNumber stays null and preAnswers stays null, which sends every question-mode
        // method down its muscle branch.
        picker1 = null;
        picker2 = null;
        picker3 = null;
        picker4 = null;
        picker5 = null;
        questionNumber = null;
        this.muscle = muscle;
        this.root = root;
        context = root.getContext();
        this.specificAnswers = specificAnswers;
        // bindQuestion unboxes the map's value for this muscle when comparing it, so the map must
        // already hold an entry for it.
        bindQuestion();
    }

    public RegenerationQuestController() {
        // picker5 is set to this same list below, so invalidate's check of picker5 sees exactly
        // what is in remembering until something replaces picker5.
        CheckedChangeListener remembering = (CheckedChangeListener) (picker3 = new CheckedChangeListener(new StateEntry[16]));
        Listener empty = Outline.EMPTY;
        picker4 = new Listener();
        picker5 = remembering;
        // The forgetting list goes into context and the side-effect list into root, each built on
        // a 16-slot array.
        context = new CheckedChangeListener(new Object[16]);
        root = new CheckedChangeListener(new Function0[16]);
    }

    public RegenerationQuestController(ResponseCache cache, DelegatingWrapper network) {
        // The handler is tied to the main looper, so anything posted through the delivery wrapper
        // runs on the UI thread.
        MixedHandler delivery = new MixedHandler(new Handler(Looper.getMainLooper()));
        picker1 = new AtomicInteger();
        picker2 = new HashSet<>();
        picker3 = new PriorityBlockingQueue<>();
        picker4 = new PriorityBlockingQueue<>();
        preAnswers = new ArrayList<>();
        // notifyAnswerChanged iterates this list as RequestCounter objects under the list's own
        // lock.
        specificAnswers = new ArrayList<>();
        this.picker5 = cache;
        this.context = network;
        // Four dispatcher slots that start empty; nothing in this constructor fills them.
        questionNumber = new NetworkDispatcher[4];
        root = delivery;
    }

    /**
     * Depth-first check of whether stateEntry is a dependency, direct or through nested
     * DerivedStateRecord dependencies, of any entry in set. Example: set holds entry A whose
     * observer is a DerivedStateRecord with dependencies {B}. Searching for B returns true at the
     * first level. Searching for C recurses into {B} and returns false unless B's own dependencies
     * hold C.
     */
    public static final boolean containsInvalidation(StateEntry stateEntry, CheckedChangeListener set) {
        Object[] elements = set.content;
        int n = set.size;
        for (int i = 0; i < n; i++) {
            // Every element up to size is cast to StateEntry, so the set may only hold StateEntry
            // objects.
            RememberObserver y = ((StateEntry) elements[i]).observer;
            if (y instanceof DerivedStateRecord) {
                CheckedChangeListener y1 = ((DerivedStateRecord) y).dependencies;
                if (y1.contains(stateEntry) || containsInvalidation(stateEntry, y1)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only valid after the no-argument constructor, since picker3, picker4, context and root are
     * cast to its list types. picker5 is pointed back at remembering, restoring the shared-list
     * state the constructor set up.
     */
    public void dispose() {
        this.picker1 = null;
        this.picker2 = null;
        CheckedChangeListener remembering = (CheckedChangeListener) this.picker3;
        remembering.clear();
        ((Listener) this.picker4).clear();
        this.picker5 = remembering;
        ((CheckedChangeListener) this.context).clear();
        ((CheckedChangeListener) this.root).clear();
        this.questionNumber = null;
        this.muscle = null;
        this.preAnswers = null;
    }

    /**
     * Runs only when attach supplied a non-empty set.
     */
    public void dispatchAbandons() {
        Set abandoning = (Set) this.picker1;
        if (abandoning == null || ((Collection) abandoning).isEmpty()) {
            return;
        }
        Trace.beginSection("Compose:abandons");
        try {
            Iterator iterator1 = abandoning.iterator();
            while (iterator1.hasNext()) {
                RememberObserver next1 = (RememberObserver) iterator1.next();
                // Each observer is removed before onAbandoned is called. If one throws, it is
                // already gone, and the ones after it stay in the set for a later call.
                iterator1.remove();
                next1.onAbandoned();
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Does nothing until attach has put a set into picker1. Forgotten callbacks run before
     * remembered ones.
     */
    public void dispatchRememberObservers() {
        CheckedChangeListener remembering = (CheckedChangeListener) this.picker3;
        CheckedChangeListener forgetting = (CheckedChangeListener) this.context;
        Set abandoning = (Set) this.picker1;
        if (abandoning != null) {
            // Drops the paused Listener that invalidate checks. From here on, invalidate queues
            // every non-remembered entry into forgetting.
            this.specificAnswers = null;
            if (forgetting.size != 0) {
                Trace.beginSection("Compose:onForgotten");
                try {
                    // In the no-argument mode questionNumber is never set, so releasing is null
                    // and every node callback gets onRelease rather than onDeactivate.
                    Listener releasing = (Listener) this.questionNumber;
                    // Walks forgetting from the last entry to the first, so entries are forgotten
                    // in the reverse of the order they were added. With three entries, index runs
                    // 2, 1, 0.
                    for (int index = forgetting.size - 1; -1 < index; index--) {
                        Object instance = forgetting.content[index];
                        try {
                            if (instance instanceof StateEntry) {
                                RememberObserver observer = ((StateEntry) instance).observer;
                                // Removing the observer from abandoning first means it will not
                                // also receive onAbandoned from dispatchAbandons.
                                abandoning.remove(observer);
                                observer.onForgotten();
                            }
                            if (instance instanceof ComposeNodeLifecycleCallback) {
                                if (releasing != null && releasing.contains(instance)) {
                                    ((ComposeNodeLifecycleCallback) instance).onDeactivate();
                                } else {
                                    ((ComposeNodeLifecycleCallback) instance).onRelease();
                                }
                            }
                        } catch (Throwable error) {
                            TraceContext traceContext = (TraceContext) this.picker2;
                            if (traceContext != null) {
                                v1_2.Q(error, new b_2(23, traceContext, instance));
                            }
                            // The error is rethrown after the trace context is given the chance to
                            // record it. The remaining entries are not processed, and the finally
                            // block still closes the trace section.
                            throw error;
                        }
                    }
                } finally {
                    Trace.endSection();
                }
            }
            if (remembering.size != 0) {
                Trace.beginSection("Compose:onRemembered");
                try {
                    // picker1 is read again here, so a set replaced by a callback during the
                    // forget pass is the one used.
                    Set abandoningNow = (Set) this.picker1;
                    if (abandoningNow != null) {
                        Object[] content = remembering.content;
                        int size = remembering.size;
                        int index = 0;
                        while (index < size) {
                            StateEntry entry = (StateEntry) content[index];
                            RememberObserver observer = entry.observer;
                            // Removed from abandoning before onRemembered, so whatever remains in
                            // abandoning afterwards was neither remembered nor forgotten in this
                            // pass.
                            abandoningNow.remove(observer);
                            try {
                                observer.onRemembered();
                                // index only advances after onRemembered succeeds, so the entry
                                // that throws is the one reported, with entry, to the trace
                                // context.
                                index++;
                            } catch (Throwable error) {
                                TraceContext traceContext = (TraceContext) this.picker2;
                                if (traceContext != null) {
                                    v1_2.Q(error, new b_2(23, traceContext, entry));
                                }
                                throw error;
                            }
                        }
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            }
        }
    }

    /**
     * Runs each side-effect function in root in insertion order, then empties the list. If one
     * throws, clear is skipped and the list keeps all its entries.
     */
    public void dispatchSideEffects() {
        CheckedChangeListener changeTracker1 = (CheckedChangeListener) this.root;
        if (changeTracker1.size != 0) {
            Trace.beginSection("Compose:sideeffects");
            try {
                Object[] array1 = changeTracker1.content;
                int v4 = changeTracker1.size;
                for (int i7 = 0; i7 < v4; i7++) {
                    ((Function0) array1[i7]).invoke();
                }
                changeTracker1.clear();
            } finally {
                Trace.endSection();
            }
            return;
        }
    }

    /**
     * Gives the description text for answer 1 to 5 of this row. In list mode 1 is the worst
     * wording and 5 the best; for appetite they are smallest and biggest.
     */
    public String getAnswerLabel(int answer) {
        // This local shadows the field, so every getString below goes through the row's Context.
        Context context = (Context) this.context;
        // Muscle mode: the five wordings run from very overloaded at 1 to very underloaded at 5.
        if (this.preAnswers == null) {
            switch (answer) {
                case 1:
                    return ((Context) context).getString(R.string.regeneration_muscle_veryOverloaded);
                case 2:
                    return ((Context) context).getString(R.string.regeneration_muscle_overloaded);
                case 3:
                    return ((Context) context).getString(R.string.regeneration_muscle_regenerated);
                case 4:
                    return ((Context) context).getString(R.string.regeneration_muscle_underloaded);
                case 5:
                    return ((Context) context).getString(R.string.regeneration_muscle_veryUnderloaded);
            }
        }
        // List mode: 1 is sleep amount, 2 sleep quality, 3 passive musculoskeletal system, 4
        // training desire, 5 stress, 6 energy and 7 appetite. An answer outside 1 to 5, or a
        // question outside 1 to 7, gives an empty string.
        switch ((Integer) this.questionNumber) {
            case 1:
                switch (answer) {
                    case 1:
                        return ((Context) context).getString(R.string.regeneration_sleepAmount_worst);
                    case 2:
                        return ((Context) context).getString(R.string.regeneration_sleepAmount_worse);
                    case 3:
                        return ((Context) context).getString(R.string.regeneration_sleepAmount_mid);
                    case 4:
                        return ((Context) context).getString(R.string.regeneration_sleepAmount_better);
                    case 5:
                        return ((Context) context).getString(R.string.regeneration_sleepAmount_best);
                }
                return "";
            case 2:
                switch (answer) {
                    case 1:
                        return ((Context) context).getString(R.string.regeneration_sleepQuality_worst);
                    case 2:
                        return ((Context) context).getString(R.string.regeneration_sleepQuality_worse);
                    case 3:
                        return ((Context) context).getString(R.string.regeneration_sleepQuality_mid);
                    case 4:
                        return ((Context) context).getString(R.string.regeneration_sleepQuality_better);
                    case 5:
                        return ((Context) context).getString(R.string.regeneration_sleepQuality_best);
                }
                return "";
            case 3:
                switch (answer) {
                    case 1:
                        return ((Context) context).getString(R.string.regeneration_passiveMusculoskeletalSystem_worst);
                    case 2:
                        return ((Context) context).getString(R.string.regeneration_passiveMusculoskeletalSystem_worse);
                    case 3:
                        return ((Context) context).getString(R.string.regeneration_passiveMusculoskeletalSystem_mid);
                    case 4:
                        return ((Context) context).getString(R.string.regeneration_passiveMusculoskeletalSystem_better);
                    case 5:
                        return ((Context) context).getString(R.string.regeneration_passiveMusculoskeletalSystem_best);
                }
                return "";
            case 4:
                switch (answer) {
                    case 1:
                        return ((Context) context).getString(R.string.regeneration_trainDesire_worst);
                    case 2:
                        return ((Context) context).getString(R.string.regeneration_trainDesire_worse);
                    case 3:
                        return ((Context) context).getString(R.string.regeneration_trainDesire_mid);
                    case 4:
                        return ((Context) context).getString(R.string.regeneration_trainDesire_better);
                    case 5:
                        return ((Context) context).getString(R.string.regeneration_trainDesire_best);
                }
                return "";
            case 5:
                switch (answer) {
                    case 1:
                        return ((Context) context).getString(R.string.regeneration_stress_worst);
                    case 2:
                        return ((Context) context).getString(R.string.regeneration_stress_worse);
                    case 3:
                        return ((Context) context).getString(R.string.regeneration_stress_mid);
                    case 4:
                        return ((Context) context).getString(R.string.regeneration_stress_better);
                    case 5:
                        return ((Context) context).getString(R.string.regeneration_stress_best);
                }
                return "";
            case 6:
                switch (answer) {
                    case 1:
                        return ((Context) context).getString(R.string.regeneration_energy_worst);
                    case 2:
                        return ((Context) context).getString(R.string.regeneration_energy_worse);
                    case 3:
                        return ((Context) context).getString(R.string.regeneration_energy_mid);
                    case 4:
                        return ((Context) context).getString(R.string.regeneration_energy_better);
                    case 5:
                        return ((Context) context).getString(R.string.regeneration_energy_best);
                }
                return "";
            case 7:
                switch (answer) {
                    case 1:
                        return ((Context) context).getString(R.string.regeneration_appetite_smallest);
                    case 2:
                        return ((Context) context).getString(R.string.regeneration_appetite_small);
                    case 3:
                        return ((Context) context).getString(R.string.regeneration_appetite_usual);
                    case 4:
                        return ((Context) context).getString(R.string.regeneration_appetite_bigger);
                    case 5:
                        return ((Context) context).getString(R.string.regeneration_appetite_biggest);
                }
                return "";
        }
        return "";
    }

    /**
     * Entries tracked in picker4 are taken out of both picker4 and remembering, and their observer
     * is added to the abandoning set when one is attached. Any other entry is queued in forgetting
     * unless the paused Listener in specificAnswers holds it.
     */
    public void invalidate(StateEntry stateEntry) {
        CheckedChangeListener remembering = (CheckedChangeListener) this.picker3;
        if (((Listener) this.picker4).contains(stateEntry)) {
            ((Listener) this.picker4).remove(stateEntry);
            remembering.remove(stateEntry);
            // The result of containsInvalidation is not used here.
            if (!((CheckedChangeListener) this.picker5).contains(stateEntry) && !remembering.contains(stateEntry)) {
                containsInvalidation(stateEntry, remembering);
            }
            Set abandoning = (Set) this.picker1;
            if (abandoning != null) {
                abandoning.add(stateEntry.observer);
                return;
            }
        } else {
            Listener paused = (Listener) this.specificAnswers;
            // When specificAnswers is null, as after dispatchRememberObservers, the entry is
            // queued in forgetting without further checks.
            if (paused == null || !paused.contains(stateEntry)) {
                ((CheckedChangeListener) this.context).add(stateEntry);
                return;
            }
        }
    }

    /**
     * The number of an answer card (cvregPicker1 to cvregPicker5 give 1 to 5, any other view 0).
     * The build's resource ids are not compile-time constants, so the card switches go by number.
     */
    public static int pickerNumber(View card) {
        int id = card.getId();
        if (id == R.id.cvregPicker1) return 1;
        if (id == R.id.cvregPicker2) return 2;
        if (id == R.id.cvregPicker3) return 3;
        if (id == R.id.cvregPicker4) return 4;
        if (id == R.id.cvregPicker5) return 5;
        return 0;
    }

    /**
     * Card number n shows the digit n and the wording getAnswerLabel(n). A view that is not one of
     * the five cards matches no case and keeps its texts.
     */
    public void bindPicker(CardView cardview) {
        TextView label = (TextView) cardview.findViewById(R.id.tVregPickerNumber);
        TextView description1 =(TextView) cardview.findViewById(R.id.tVregPickerDesc);
        switch (pickerNumber(cardview)){
            case 5 :{
                label.setText("5");
                description1.setText(this.getAnswerLabel(5));
            }
            break;
            case 4 :{
                label.setText("4");
                description1.setText(this.getAnswerLabel(4));

            }
            break;
            case 3: {
                label.setText("3");
                description1.setText(this.getAnswerLabel(3));

            }
            break;
            case 2 :{
                label.setText("2");
                description1.setText(this.getAnswerLabel(2));

            }
            break;
            case 1 :{
                label.setText("1");
                description1.setText(this.getAnswerLabel(1));

            }
        }

        // A wording with an explicit line break gets exactly two lines. Others get one to two, so
        // shorter wordings do not reserve empty space.
        if(description1.getText().toString().contains("\n")){
            description1.setMaxLines(2);
            description1.setMinLines(2);

        }
        else {
            description1.setMaxLines(2);
            description1.setMinLines(1);
        }
    }

    /**
     * Sets the row's title, finds and labels the five cards, gives them one shared click listener,
     * and selects the card matching the stored answer. It is called once from each question
     * constructor, after the fields it reads are set.
     */
    public void bindQuestion() {
        Integer questionNr1 =(Integer)this.questionNumber;
        Muscle m = (Muscle)this.muscle;
        View root = (View)this.root;
        TextView questionH1 =(TextView) root.findViewById(R.id.tvregQuestTitle);
        String str = "";;
        Context context = (Context)this.context;
        if(this.preAnswers == null) {
            str = ScopeFactory.getMuscleName(m);
        }
        else {
            // The string depends only on questionNumber: 1 sleep amount up to 7 appetite. Any
            // other number leaves the title empty.
            switch (questionNr1) {
                case 7: {
                    str = context.getString(R.string.regeneration_appetite_quest);;
                }
                break;
                case 6: {
                    str = context.getString(R.string.regeneration_energy_quest);;
                }
                break;
                case 5:{
                    str = context.getString(R.string.regeneration_stress_quest);;
            }
            break;
                case 4:{
                    str = context.getString(R.string.regeneration_trainDesire_quest);;

            }
            break;
                case 3:{
                    str = context.getString(R.string.regeneration_passiveMusculoskeletalSystem_quest);;
            }
            break;
                case 2:{
                    str = context.getString(R.string.regeneration_sleepQuality_quest);
            }
            break;
                case 1:{
                    str = context.getString(R.string.regeneration_sleepAmount_quest);;
            }
        }
        }
        questionH1.setText(str);
        this.picker1 = (CardView) root.findViewById(R.id.cvregPicker1);
        this.picker2 = (CardView) root.findViewById(R.id.cvregPicker2);
        this.picker3 = (CardView) root.findViewById(R.id.cvregPicker3);
        this.picker4 = (CardView) root.findViewById(R.id.cvregPicker4);
        this.picker5 = (CardView) root.findViewById(R.id.cvregPicker5);

        this.bindPicker((CardView) this.picker1);
        this.bindPicker((CardView)this.picker2);
        this.bindPicker((CardView)this.picker3);
        this.bindPicker((CardView)this.picker4);
        this.bindPicker((CardView)this.picker5);

        // One listener of kind 0 serves all five cards; it reaches them through getPickerOne to
        // getPickerFive.
        ActionClickListener  ncl1 = new ActionClickListener(0, this);
        ((CardView)this.picker1).setOnClickListener(ncl1);
        ((CardView)this.picker2).setOnClickListener(ncl1);
        ((CardView)this.picker3).setOnClickListener(ncl1);
        ((CardView)this.picker4).setOnClickListener(ncl1);
        ((CardView)this.picker5).setOnClickListener(ncl1);

        HashMap<Muscle, Float> specAnswers =(HashMap<Muscle, Float>) this.specificAnswers;
        // Every card is first drawn unselected. Passing false writes no answer, so only the single
        // selection below touches the stored data.
        this.setPickerSelected((CardView) this.picker1,false);
        this.setPickerSelected((CardView) this.picker2,false);
        this.setPickerSelected((CardView)this.picker3,false);
        this.setPickerSelected((CardView)this.picker4,false);
        this.setPickerSelected((CardView)this.picker5,false);

        if(this.preAnswers != null){
            // The stored score is rounded and mapped in reverse card order: 5 goes to card 1 and 1
            // to card 5. Anything else, such as -1 or 0, selects card 3, and because selecting
            // writes back, the stored value then becomes 3. Example: 3.6 rounds to 4 and selects
            // card 2.
            switch (Math.round(((Float)this.preAnswers.get( questionNr1 -1)).floatValue())){
                case 5:{
                    this.setPickerSelected((CardView) this.picker1,true);
                }
                break;
                case 4:{
                    this.setPickerSelected((CardView) this.picker2,true);
                }
                break;
                case 3:{
                    this.setPickerSelected((CardView) this.picker3,true);
                }
                break;
                case 2:{
                    this.setPickerSelected((CardView) this.picker4,true);
                }
                break;
                case 1:{
                    this.setPickerSelected((CardView) this.picker5,true);
                }
                break;

                default:{
                    this.setPickerSelected((CardView)this.picker3,true);
                }
            }

        }
        else {
            // The map value picks the card in steps of 25. 60 falls below 75 and selects card 3,
            // and setPickerSelected then stores 50 for the muscle. Values of 100 and above select
            // card 1.
            final Float fval = specAnswers.get(m);
            Log.d(FeatureTag.DEBUG_REG_CRASH.getLabel(), "questreg fillWithPreAnswer: muscle="+m+" specFatAnswers="+specAnswers);
            if(fval < 25){
                this.setPickerSelected((CardView) this.picker5,true);
            }
            else if(fval < 50){
                this.setPickerSelected((CardView) this.picker4,true);

            }
            else if(fval < 75){
                this.setPickerSelected((CardView) this.picker3,true);

            }
            else if(fval < 100){
                this.setPickerSelected((CardView)this.picker2,true);

            }
            else{
                this.setPickerSelected((CardView) this.picker1,true);

            }

        }

    }

    /**
     * dispose runs first, so this is only valid on an instance built with the no-argument
     * constructor. All lists are emptied before the new abandoning set and trace context are
     * installed.
     */
    public void attach(Set abandoning, TraceContext traceContext) {
        this.dispose();
        this.picker1 = abandoning;
        this.picker2 = traceContext;
    }

    /**
     * Only meaningful in the cache mode, where specificAnswers is the list of RequestCounter.
     * Holding the list's monitor keeps out other code that synchronizes on the same list while
     * each counter receives n.
     */
    public void notifyAnswerChanged(final int n) {
        final ArrayList s = (ArrayList) this.specificAnswers;
        synchronized (s) {
            final Iterator<RequestCounter> iterator = s.iterator();
            while (iterator.hasNext()) {
                iterator.next().onRequestEvent(n);
            }
        }
    }

    /**
     * Colours one card and, when selected is true, stores that card's value as the row's answer.
     */
    public void setPickerSelected(CardView cardview, boolean selected) {
        TextView pick =(TextView)cardview.findViewById(R.id.tVregPickerNumber);
        TextView desc =(TextView)cardview.findViewById(R.id.tVregPickerDesc);
        Context context = (Context) this.context;
        int newBackgroundColor = 0;
        int ncol = -1;
        int col1 = 0;

        // A five-step good-to-bad scale is used for list questions 1 to 6; muscle rows and
        // appetite use a scale whose middle is best. The null test comes first, so questionNumber
        // is not unboxed in muscle mode, where it is null.
        if(this.preAnswers != null && (int)this.questionNumber != 7)
        {
            // Cards 1 and 2 are red, card 3 is orange, and cards 4 and 5 are green.
            switch (pickerNumber(cardview)) {
                case 2:{
                    ncol = context.getResources().getColor(R.color.colorRed);
                }
                break;
                case 1:{
                    ncol = context.getResources().getColor(R.color.colorRed);
                }
                break;
                case 3:{
                    ncol = context.getResources().getColor(R.color.mfcOrange);
                }
                break;
                case 5:
                case 4: {
                    ncol = context.getResources().getColor(R.color.green);
                }
                break;
            }
        }

       else {
            // The outer cards 1 and 5 are red, cards 2 and 4 are orange, and the middle card 3 is
            // green.
            switch (pickerNumber(cardview)) {
                case 2:
                case 4: {
                    ncol = context.getResources().getColor(R.color.mfcOrange);
            }
            break;
                case 5:
                case 1:
                    ncol = context.getResources().getColor(R.color.colorRed);
            break;
                case 3: {
                    ncol = context.getResources().getColor(R.color.green);
            }
            break;
        }
        }

        // Selected cards are filled with their scale colour and given button-text lettering.
        // Unselected cards get the plain background with lettering in the scale colour.
        if(selected){
            col1 = context.getResources().getColor(R.color.colorButtonText);
            newBackgroundColor = ncol;

        }
        else{
            newBackgroundColor = context.getResources().getColor(R.color.colorBackground);
            col1 = ncol ;
        }
        cardview.setCardBackgroundColor(newBackgroundColor);
        pick.setTextColor(col1);
        desc.setTextColor(col1);

        // Only a selection writes data; deselecting leaves the stored answer as it was.
        if(selected){
           Float newval = -1f;
            List<Float> postTrainPreAnswers = this.preAnswers;
            Map<Muscle,Float> specFatAnswers = (Map) this.specificAnswers;

            if(postTrainPreAnswers != null){
                switch (pickerNumber(cardview)) {
                    case 1:
                        newval = 5f;
                        break;
                    case 2:
                        newval = 4f;
                        break;
                    case 3:
                        newval = 3f;
                        break;
                    case 4:
                        newval = 2f;
                        break;
                    case 5:
                        newval = 1f;
                        break;
                }
                // Card 1 stores 5 down to card 5 storing 1, at index questionNumber - 1. A view
                // that is not one of the cards stores -1.
                postTrainPreAnswers.set((int)this.questionNumber -1,newval);
            }
            else{
                switch (pickerNumber(cardview)) {
                    case 1:
                        newval = 100f;
                        break;
                    case 2:
                        newval = 75f;
                        break;
                    case 3:
                        newval = 50f;
                        break;
                    case 4:
                        newval = 25f;
                        break;
                    case 5:
                        newval = 0f;
                        break;
                }
                // Card 1 stores 100, then 75, 50 and 25, down to card 5 storing 0. bindQuestion's
                // 25-wide bands map each of these back to the same card.
                specFatAnswers.put((Muscle)this.muscle,newval);
            }
        }

    }
}
