/*
 * Enumerates tag strings. Each constant stores its constructor argument as label, and getLabel
 * returns it unchanged. getEntries returns one EnumEntries object built from values() during class
 * initialization. Labels follow no single casing or spelling scheme and often differ from the
 * constant names, so any lookup by string must compare against getLabel, never name().
 */
package analytics.json;

public enum FeatureTag {
    AS_TRACKING("ASTracking"),
    AS_TRACKING_INFRA("infraASTracking"),
    BUTTON_VIS("buttonvis"),
    CHART_DATA("chartdata"),
    CUSTOM_ADAPTER_EXCLUDERFOOD("CustomAdapterExcludeRFood"),
    DALARMS("DALARMS"),
    DATE_PICKER("datePicker"),
    DATE_STUFF("datestuff"),
    DEBUG_EX_LIST("Debugexlist"),
    DEBUG_IDS("idsdebug"),
    DEBUG_REG_CRASH("debugregcrash"),
    EX_TIMERS("exTimers"),
    EX_TIMERSADD("exTimersAdd"),
    FILL_WITH_FRAGMENT("fillWithFragment"),
    FOCUS_MUSCLE("MuscleFocus"),
    FRAGS("frags"),
    FRAGS_CHANGEPLAN("ChangePlanFrag"),
    FULLGOAL("fullgoal"),
    GETPRICEDOUBLE("getPriceDouble"),
    GLOBAL_FUNC("globfunc"),
    HANDLE_ASYNCUSERDATA("handleAsyncUserData"),
    LOG_CL_AND_LOCALLY("logToCLAndLocally"),
    ICH_VIS("ICHvis"),
    MENU_VIS("menuvis"),
    NUT_SUMMARY_DATACHECK("NutSummaryDataCheck"),
    NUT_TIMES("NutTimes"),
    NAVIGATION("Navigation"),
    ONBOARDING_PROGRESS("OnboardingProgBar"),
    ON_ROW_MOVED("onRowMoved"),
    ON_SELECTIONCHANGED("onSelectionChanged"),
    ON_SELECTIONCHANGED_SRC("onSelectionChangedscr"),
    POSTREGQ("postregq"),
    RC_FACADE("RCFacade"),
    QUEST("Quest"),
    RECIPE_SIMPLE("simpleRecipe"),
    RESETHELPER("ResetHelper"),
    SERVER_REQUESTS("Serverrequests"),
    TAB_LASTSHOWNSUMMARY("tabOfLastShownSummary"),
    TD_PROGRESS("TrainingDaysProgress"),
    TD_TIME("tdtime"),
    TD_TIMER("tdtimer"),
    TEST_COLORS("colorstest"),
    TEX_ICONADAPTERMOVE("TEXIconAdapterMove"),
    /**
     * The label ends in a space, so an exact match against "TFrefresh" without that space fails.
     */
    TF_REFRESH("TFrefresh "),
    TIMER_SWAPS("timerswaps"),
    TVL("TVL"),
    TW_DUMMYS("TWDummys"),
    USER_DATA_SERVICE("UserDataService"),
    /**
     * UNKNOWN and UNKNOWN3 differ only in case ("tag" versus "TAG"), so they stay distinct only
     * under case-sensitive comparison.
     */
    UNKNOWN("tag"),
    UNKNOWN2("asdf"),
    UNKNOWN3("TAG"),
    UNKNOWN4("O"),
    UNKNOWN6("asd"),
    UNKNOWN7("TagT"),
    UPDATE_LIST_OFC("updateListOFC"),
    UPDATE_VIEWS("updateViews"),
    AVAILABLE_WEIGHTS("availableWeights"),
    X("x"),
    INTERCOM_BUILDER("IntercomBuilder"),
    MIGRATIONS("Migrations"),
    MFC_REFERRER("MfcReferrer"),
    COACHING_ICON("CoachingIcon"),
    PAYWALL("Paywall"),
    DEEP_LINKS("DeepLinks"),
    HEALTH_CONNECT("HealthConnect"),
    EXERCISE_VIDEO("ExerciseVideos"),
    TRAINING_LOGIC("TrainingLogic"),
    TRAINING_UI("TrainingUI"),
    PAUSE_TIMER("PauseTimer"),
    PAUSE_BELL("PauseBell"),
    SPLIT_TEST("SplitTest"),
    STATE_BROKER("StateBroker"),
    TRAINING_TIMER("TrainingTimer"),
    INTENT_HANDLER("IntentHandler"),
    /**
     * The label "DrataVio" shares no words with the constant name, so searching for the label will
     * not find FOLLOW_ALONG.
     */
    FOLLOW_ALONG("DrataVio"),
    FILE_CACHE("FileCache"),
    MIXPANEL_REPLAY_HELPER("MPReplayHelper");

    private final String label;

    public final String getLabel() {
        return this.label;
    }

    /**
     * Built once per class initialization, and every getEntries call returns this same object.
     * values() lists constants in declaration order, so inserting a constant in the middle shifts
     * the ordinal() of every later one.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private FeatureTag(String str) {
        this.label = str;
    }
}
