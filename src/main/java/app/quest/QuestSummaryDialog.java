/*
 * Shows one of the profile question lists (account details, training profile or nutrition
 * profile), picked by the "page" argument, in a RecyclerView inside a dialog. onCreate reads the
 * page and reflectively collects this class's annotated handler methods, then registers them with
 * the event bus; onDestroy removes those registrations and logs a discard event if nothing was
 * saved. onQuestChanged and onAnswerChanged react to edits, and each reveals the accept button.
 * submitQuestionChanges hands the save to the base class, and onSaveFinished opens the page's
 * follow-up screen and closes the dialog. The page value also selects the title, the analytics
 * events and whether answers are validated.
 */
package app.quest;

import app.questionnaire.QuestAnswerType;
import app.questionnaire.QuestCategory;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.material.button.MaterialButton;

import de.talmeria.common.data.User;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.miscdate.WeightDate;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import app.callbacks2.OnboardingQuestionLogger;
import app.core.AppTaskHandler;
import app.network3.RequestHelper;
import app.nutrition.NutritionFragment;
import app.onboarding3.Navigator;
import app.onboarding4.EdgeToEdgeUtils;
import app.profile.ui.QuestSummaryAdapter;
import app.purchases.RevenueCatAttributes;
import app.settings.ui.SettingsOverviewFragment;
import app.tracking.AnalyticsEvent;
import app.tracking.AnalyticsLogger;
import app.util2.AppStateHolder;
import analytics.json.FeatureTag;
import analytics.onboarding.MixpanelHelpers;
import app.util4.ExceptionUtils;

public class QuestSummaryDialog extends QuestChangeFragment {
    //views
    public RecyclerView questList;
    public ProgressBar progressBar;
    public MaterialButton acceptButton;
    public ImageButton cancelButton;
    //only used to handle different logic and logging for the different types
    public int page; //0 account details, 1 training profile, 2 nutrition profile
    /**
     * Set only once a save finishes while the dialog is added and resumed; onDestroy reads it to
     * decide whether to log a discard.
     */
    public boolean saved = false;

    /**
     * The framework recreates fragments through this no-argument constructor, so the page must
     * come from the arguments bundle rather than a constructor parameter.
     */
    public QuestSummaryDialog(){
        super(R.layout.fragment_mdich_summaryquests);
    }

    @Override
    public final int getChangeType() {
        return page;
    }

    @Override
    public final void refreshContent() {
        j4_2.d(false, progressBar);
    }

    @Override
    public final void prepareSave() {
        j4_2.d(true, progressBar);
    }

    @Override
    public final void onSaveFinished() {
        // If the save completes while the dialog is detached or paused, it returns here with saved
        // still false. onDestroy will then log the page's discard event even though the save went
        // through.
        if(!isAdded() || !isResumed()) return;
        saved = true;
        j4_2.d(false, progressBar);
        switch (page){
            // Page 0 returns to the settings overview, page 1 to the state built by
            // RequestHelper.newDefaultState() and page 2 to the nutrition screen, all in the same
            // container without the final flag.
            case 0: Navigator.replaceFragmentWithAnimation(
                        requireActivity().getSupportFragmentManager(), new SettingsOverviewFragment(), R.id.corescreen_fragcontainer, requireActivity(), false);
                break;
            case 1: Navigator.replaceFragmentWithAnimation(
                    requireActivity().getSupportFragmentManager(), RequestHelper.newDefaultState(), R.id.corescreen_fragcontainer, requireActivity(), false);
                break;
            case 2: Navigator.replaceFragmentWithAnimation(
                        requireActivity().getSupportFragmentManager(), new NutritionFragment(), R.id.corescreen_fragcontainer, requireActivity(), false);
        }
        // Runs after navigation for every page, so the purchase attributes are refreshed once per
        // finished save before the dialog closes.
        new RevenueCatAttributes(requireContext()).updateAttributes();
        dismissAllowingStateLoss();
    }

    @Override
    public final void submitQuestionChanges() {
        Log.d(FeatureTag.SERVER_REQUESTS.getLabel(),"fabClicked  start  ");
        // A visible progress bar stands for a save already under way, so a second tap only shows a
        // toast and sends nothing.
        if(progressBar.getVisibility() == View.VISIBLE){
            ExceptionUtils.makeText(requireContext(), R.string.coachGetsInformed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Analytics are logged only after the base class has accepted the submit; the early return
        // above skips them.
        super.submitQuestionChanges();
        switch (page){
            case 0: AnalyticsLogger.logBasicEvent(AnalyticsEvent.ACC_DETAILS_SA, null, null); break;
            case 2: AnalyticsLogger.logBasicEvent(AnalyticsEvent.PROFILE_NUT_SA, null, null); break;
            // Page 1 ends up here, alongside any unexpected page value.
            default: AnalyticsLogger.logBasicEvent(AnalyticsEvent.PROFILE_WORKOUT_SA, null, null); break;
        }
    }

    @Override
    public final boolean requiresValidation() {
        return page != 2; //nutrition does not need validation
    }

    public final void populateQuestList() {
        // Rebuilding can be triggered by answer callbacks after the fragment has left its
        // activity, and requireActivity would throw then.
        if(!isAdded()) return; //has been detached from activity
        FragmentActivity activity = requireActivity();
        LinkedList questList = new LinkedList<>();
        // Row index into the in-app question table: page 0 reads row 1, page 1 row 2, page 2 row
        // 3, so row 0 is never shown here.
        int daytime = page+1;
        // Only the account page gets a leading section item and a first-name question, which sits
        // ahead of the table rows.
        if(page == 0){
            questList.add(new SectionFooterItem());
            questList.add(new OnboardingQuestionLogger(QuestAnswerType.FIRST_NAME));
        }
        for(QuestAnswerType quest: OnboardingQuestionLogger.getCurrentQuestions(QuestCategory.IN_APP)[daytime]){
            if(quest == QuestAnswerType.UNKNOWN) continue;
            // FOCUS_STRENGTH is not shown as a question; it marks where a spacer row goes.
            if(quest == QuestAnswerType.FOCUS_STRENGTH){
                questList.add(new SpacerItem());
                continue;
            }
            // Counts weights above zero in the user's weight history. For example, entries of 0,
            // 72.5 and 71.8 give 2, which hides the start-weight question because later weights
            // already exist.
            int weightEntries = 0;
            for (WeightDate weightDate: ((User)AppTaskHandler.getInstance().second).getMiscData().getWeightDateList())
                if(weightDate.getWeight() > 0) weightEntries++;
            if(quest == QuestAnswerType.STARTWEIGHT && weightEntries > 1) continue;
            // Body fat is listed only when QuestSummaryAdapter.isStatOnFirstLoginDay(0, user)
            // holds for the current user.
            if(quest == QuestAnswerType.BODY_FAT && !QuestSummaryAdapter.isStatOnFirstLoginDay(0, (User)AppTaskHandler.getInstance().second)) continue;
            questList.add(new OnboardingQuestionLogger(quest));
        }

        // Page 1 ends with a section-header item and page 0 with the account footer; page 2 gets
        // no closing row.
        if(page == 1) questList.add(new SectionHeaderItem());
        else if (page == 0) questList.add(new AccountFooterItem());
        // A new adapter is built on every rebuild, which re-applies the filters above to the
        // current user data.
        QuestSummaryAdapter adapter = new QuestSummaryAdapter(activity, questList, page, this);
        this.questList.setAdapter(adapter);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Clears the shared user state before the base onCreate runs, so the edits start from an
        // empty holder.
        AppStateHolder.getInstance().data = null;
        AppStateHolder.storeUser(null);
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_FULLSCREENDIALOG);
        // The constructor stores page with putSerializable; getInt reads it back because the
        // stored value is an Integer.
        page = requireArguments().getInt("page");

        // register this dialog as event subscriber
        zr.d_2 eventBus = zr.d_2.b();
        if (com.bumptech.glide.c_2.p()) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                AndroidComponentsImpl componentsImpl = AndroidComponentsImpl.c;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        Class subscriberClass = getClass();
        // Results are cached per subscriber class, so the reflective scan below runs once per
        // class, and later instances reuse the list.
        ConcurrentHashMap methodCache = zr.m_2.a;
        List subscriberMethods = (List) methodCache.get(subscriberClass);
        if (subscriberMethods == null) {
            a8.q_2[] statePool = zr.m_2.b;
            a8.q_2 findState;
            pooled: {
                synchronized (statePool) {
                    // Takes the first filled slot of the four-slot pool, clearing it so no other
                    // thread gets the same state object; if all slots are empty a fresh one is
                    // made.
                    for (int i = 0; i < 4; i++) {
                        a8.q_2[] pool = zr.m_2.b;
                        findState = pool[i];
                        if (findState != null) {
                            pool[i] = null;
                            break pooled;
                        }
                    }
                }
                findState = new a8.q_2();
            }
            findState.C = subscriberClass;
            findState.x = false;
            // Walks from this class up through its superclasses, collecting annotated methods from
            // each level.
            while (true) {
                Class currentClass = (Class) findState.C;
                if (currentClass == null) {
                    break;
                }
                Method[] declaredMethods;
                try {
                    declaredMethods = currentClass.getDeclaredMethods();
                } catch (Throwable e) {
                    try {
                        // getMethods also returns inherited public methods, so after this fallback
                        // the flag set below stops the upward walk.
                        declaredMethods = ((Class) findState.C).getMethods();
                    } catch (LinkageError error) {
                        String message = s1.b_2.g("Could not inspect methods of ".concat(((Class) findState.C).getName()),
                                ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                        throw new aj.n_2(message, error);
                    }
                    findState.x = true;
                }
                int length = declaredMethods.length;
                for (int i = 0; i < length; i++) {
                    Method method = declaredMethods[i];
                    int modifiers = method.getModifiers();
                    // public and neither static, bridge, abstract nor synthetic
                    if ((modifiers & 1) != 0 && (modifiers & 0x1448) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        // Only public single-parameter methods carrying the annotation qualify;
                        // the parameter type is the event they receive, here QuestWithAnswers for
                        // onQuestChanged.
                        if (parameterTypes.length == 1) {
                            zr.j_2 annotation = method.getAnnotation(zr.j_2.class);
                            if (annotation != null) {
                                Class eventType = parameterTypes[0];
                                HashMap methodsByEventType = (HashMap) findState.z;
                                // The first method for an event type is always accepted. On a
                                // second one, both the earlier and the new method are passed to
                                // findState.b; if the earlier one fails, IllegalStateException is
                                // thrown, and the new one is added only if it passes.
                                Object existing = methodsByEventType.put(eventType, method);
                                boolean canAdd;
                                if (existing == null) {
                                    canAdd = true;
                                } else {
                                    if (existing instanceof Method) {
                                        if (!findState.b((Method) existing, eventType)) {
                                            throw new IllegalStateException();
                                        }
                                        methodsByEventType.put(eventType, findState);
                                    }
                                    canAdd = findState.b(method, eventType);
                                }
                                if (canAdd) {
                                    ThreadMode threadMode = annotation.threadMode();
                                    ((ArrayList) findState.y)
                                            .add(new zr.l_2(method, eventType, threadMode, annotation.priority(),
                                            annotation.sticky()));
                                }
                            }
                        }
                    }
                }
                if (findState.x) {
                    findState.C = null;
                    continue;
                }
                Class superclass = ((Class) findState.C).getSuperclass();
                findState.C = superclass;
                String name = superclass.getName();
                // Superclasses from the platform and library packages are not scanned; the walk
                // ends at the first of them.
                if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                        && !name.startsWith("androidx.")) {
                    continue;
                }
                findState.C = null;
            }
            // The results are copied before the shared state is cleared, because that state object
            // goes back into the pool.
            ArrayList foundMethods = new ArrayList<>((ArrayList) findState.y);
            subscriberMethods = foundMethods;
            ((ArrayList) findState.y).clear();
            ((HashMap) findState.z).clear();
            ((HashMap) findState.A).clear();
            ((StringBuilder) findState.B).setLength(0);
            findState.C = null;
            findState.x = false;
            // Returns the state to the first empty pool slot; if all four are taken it is dropped.
            synchronized (zr.m_2.b) {
                for (int i = 0; i < 4; i++) {
                    a8.q_2[] pool = zr.m_2.b;
                    if (pool[i] == null) {
                        pool[i] = findState;
                        break;
                    }
                }
            }
            // Throws unless at least one annotated public method was found, and a failed scan is
            // not cached.
            if (foundMethods.isEmpty()) {
                throw new aj.n_2("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(subscriberClass, subscriberMethods);
        }
        // Every collected method is registered for this instance while the bus is locked.
        synchronized (eventBus) {
            for (zr.l_2 subscriberMethod : (List<zr.l_2>) subscriberMethods) {
                eventBus.i(this, subscriberMethod);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        String title;
        switch (page){
            case 0:     AnalyticsLogger.logBasicEvent(AnalyticsEvent.ACC_DETAILS_OP, null, null);
                        title = getString(R.string.accountDetails_title);
                        break;
            case 2: AnalyticsLogger.logBasicEvent(AnalyticsEvent.PROFILE_NUT_OP, null, null);
                    title = getString(R.string.nutritionProfile_title);
                    break;
            case 1:
            default:
                    AnalyticsLogger.logBasicEvent(AnalyticsEvent.PROFILE_WORKOUT_OP, null, null);
                    title = getString(R.string.trainingProfile_title);
        }
        ((TextView) v.findViewById(R.id.qcTVTitle)).setText(title);

        questList = v.findViewById(R.id.questRecyclerView);
        progressBar = v.findViewById(R.id.indetProgBarQuestChange);
        acceptButton = v.findViewById(R.id.acceptQuestChangeButton);
        // The accept button stays hidden until an answer or question change reveals it.
        acceptButton.setVisibility(View.GONE);
        cancelButton = v.findViewById(R.id.cancelQuestChangeButton);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        questList.setLayoutManager(linearLayoutManager);
        Context context = getContext();
        InsetDividerDecoration itemDecor = new InsetDividerDecoration();
        // Dividers are inset by 16 dp, converted to pixels for the current screen density.
        itemDecor.dividerInset = UiHelper.dpToPx(getResources(), 16);
        itemDecor.divider = context.getDrawable(R.drawable.linehor);
        questList.addItemDecoration(itemDecor);

        // Needs questList to be assigned above, since populateQuestList sets the adapter on it.
        populateQuestList();

        // Id 0 is attached to the accept button and id 1 to the cancel button.
        acceptButton.setOnClickListener(new DialogClickListener(this, 0));
        cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        j4_2.d(false, progressBar);

        EdgeToEdgeUtils.applyInsetsListener(v, List.of(v.findViewById(R.id.qctopbar)),
                List.of(v.findViewById(R.id.questRecyclerView)));

        return v;
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();

        // A discard event is logged for pages 0 to 2 whenever the dialog goes away without a
        // finished save.
        if(!saved){
            switch (page){
                case 0: MixpanelHelpers.trackSimpleEvent("discard_account_details"); break;
                case 1: MixpanelHelpers.trackSimpleEvent("discard_training_profile"); break;
                case 2: MixpanelHelpers.trackSimpleEvent("discard_nutrition_profile"); break;
            }
        }

        // unregister this dialog as event subscriber
        zr.d_2 eventBus = zr.d_2.b();
        synchronized (eventBus) {
            // Looks up the event types recorded for this instance; none means it was never
            // registered, which is logged as a warning.
            List eventTypes = (List) eventBus.b.get(this);
            if (eventTypes != null) {
                for (Class eventType : (List<Class>) eventTypes) {
                    List subscriptions = (List) eventBus.a.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        // The index and size step back after each removal so the element shifted
                        // into slot i is checked too.
                        for (int i = 0; i < size; i++) {
                            zr.n_2 subscription = (zr.n_2) subscriptions.get(i);
                            if (subscription.a == this) {
                                subscription.c = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                // Drops this instance's entry, so a repeated unregister takes the warning branch.
                eventBus.b.remove(this);
            } else {
                eventBus.p.f(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(getClass()));
            }
        }
    }

    @Override
    public final boolean allowsBackNavigation(){
        // Back navigation is refused, so the dialog is left only through its buttons or a finished
        // save.
        return false;
    }

    /**
     * Receives QuestWithAnswers events through the registration made in onCreate; acceptButton is
     * used, so the view must exist by then.
     */
    @zr.j_2
    public void onQuestChanged(QuestWithAnswers questAnswerPair){
        User user = AppStateHolder.getInstance().getOrCreateUser();
        // Marks in the user's extra properties that the plan may change, then logs the answer with
        // false as the last argument.
        user.getMiscData().getAddProps().put(MiscData.planCanBeChangedKey, true);
        OnboardingQuestionLogger.logQuestionAnswer(questAnswerPair.quest, user, questAnswerPair.answers, false);
        acceptButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setMinimumHeight takes pixels, so the visible minimum varies with screen density.
        view.setMinimumHeight(480);
    }

    @Override
    public final void onAnswerChanged(Serializable answer) {
        // Rebuilding re-runs the row filters, so rows such as start weight or body fat can appear
        // or vanish after an answer.
        populateQuestList();
        cancelButton.setVisibility(View.VISIBLE);
        acceptButton.setVisibility(View.VISIBLE);
    }

    /**
     * Convenience constructor: the page goes into the arguments so it is still there when the
     * framework recreates the dialog.
     */
    public QuestSummaryDialog(int page) {
        this();
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        setArguments(args);
    }
}
