/*
 * Replays one of seven composable calls chosen by classId, holding their arguments in the shared
 * slots subject, detail, extra and flag. Each constructor fixes classId except the six-argument
 * one, which is the only way to reach branches 2 and 3. Most branches ignore the changed argument
 * to invoke and pass fixed flags. Branch 5 instead emits a series of action buttons and divider
 * lines itself, reading changed to decide whether to run or skip.
 */
package app.ui3;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.j4_2;
import compose.Composer;
import compose.ComposerDefaults;
import compose.ComposerImpl;
import compose.ComposerKt;
import compose.EmptySlot;
import compose2.ComposableBlock;
import androidx.compose.ui.Modifier;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.onboardingQuest.enums.BodyShape;
import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.mfc.R;
import app.exercise.ui.ExerciseComposables;
import app.exercise.ui.NavCallback;
import app.exercise.ui.TrainingScreenKt;
import app.exercise.ui.TrainingScreenListener;
import app.feedback.SummaryComposablesKt;
import dratavio.ui.DrataVioScreensKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.LayoutScope;
import app.network3.DelegatingWrapper;
import app.quest2.OnboardingQuestScreens;
import summary.SummaryItem;
import app.training.ui.SequenceAction;
import app.training.ui.TrainingComposablesKt;

public final class WorkoutOptionsLambda implements Function2 {
    /**
     * Values 0 to 5 have their own branch in invoke. Anything else, including the 6 set by the
     * DelegatingWrapper constructor, goes to the default branch.
     */
    public final int classId;
    /**
     * subject, detail and extra are untyped slots whose meaning depends on classId. invoke casts
     * them, so each constructor must fill them with the types its branch expects, or the cast
     * throws ClassCastException.
     */
    public final Object subject;
    public final boolean flag;
    public final Object extra;
    public final Object detail;

    /**
     * Builds branch 4: subject is the Exercise, extra is the click callback and detail is the
     * Modifier.
     */
    public WorkoutOptionsLambda(Exercise exercise, boolean flag, Function0 onClick, Modifier modifier, int changed) {
        this.classId = 4;
        this.subject = exercise;
        this.flag = flag;
        this.extra = onClick;
        this.detail = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Function1 onChange = (Function1) this.subject;
                Modifier modifier = (Modifier) this.detail;
                ComposableBlock block = (ComposableBlock) this.extra;
                Composer composer = (Composer) composerArg;
                // Branch 0 passes the fixed value 3121 rather than any stored flag word.
                int flags = ComposerKt.updateChangedFlags(3121);
                ExpandableSections.expandableSection(this.flag, onChange, modifier, block, composer, flags);
                break;
            }
            case 1: {
                SummaryItem item = (SummaryItem) this.detail;
                Function1 onChange = (Function1) this.subject;
                Function0 onClick = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                // Like branches 2, 3, 4 and the default, this passes updateChangedFlags(1)
                // regardless of the caller's flags.
                int flags = ComposerKt.updateChangedFlags(1);
                SummaryComposablesKt.summaryCard(item, onChange, this.flag, onClick, composer, flags);
                break;
            }
            case 2: {
                String title = (String) this.subject;
                String subtitle = (String) this.detail;
                Function0 onClick = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                int flags = ComposerKt.updateChangedFlags(1);
                DrataVioScreensKt.titleRow(title, subtitle, this.flag, onClick, composer, flags);
                break;
            }
            case 3: {
                Gender gender = (Gender) this.subject;
                ExerciseCatalogEntry entry = (ExerciseCatalogEntry) this.detail;
                LayoutScope scope = (LayoutScope) this.extra;
                Composer composer = (Composer) composerArg;
                int flags = ComposerKt.updateChangedFlags(1);
                TrainingComposablesKt.catalogEntry(gender, entry, this.flag, scope, composer, flags);
                break;
            }
            case 4: {
                Exercise exercise = (Exercise) this.subject;
                Function0 onClick = (Function0) this.extra;
                Modifier modifier = (Modifier) this.detail;
                Composer composer = (Composer) composerArg;
                int flags = ComposerKt.updateChangedFlags(1);
                ExerciseComposables.exerciseRow(exercise, this.flag, onClick, modifier, composer, flags);
                break;
            }
            case 5: {
                Function0 closeOptions = (Function0) this.subject;
                TrainingScreenListener listener = (TrainingScreenListener) this.detail;
                Function0 onFinish = (Function0) this.extra;
                // Branch 5 is the only one that reads changedArg. With dirty 3, shouldExecute gets
                // (1, true); with dirty 2, it gets (0, false).
                int dirty = (Integer) changedArg;
                ComposerImpl c = (ComposerImpl) composerArg;
                if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                    // Cached once for the comparisons below. Each comparison treats Empty as a
                    // slot not yet filled, which is the first composition.
                    EmptySlot empty = ComposerDefaults.Empty;
                    // flag picks the button with the pause string and NavCallback variant 0
                    // (true), or the resume string and variant 1 (false). Each branch has its own
                    // replaceable group with a distinct key, so when flag flips, one branch's
                    // remembered callback is never read as the other's.
                    if (this.flag) {
                        c.startReplaceableGroup(1182425127);
                        String stringResource = j4_2.U(c, R.string.workout_options_pause);
                        // The callback is rebuilt when changed reports a new closeOptions,
                        // changedInstance reports a new listener, or the slot is empty; otherwise
                        // the remembered one is reused. The non-short-circuit | makes both checks
                        // run on every pass, so each records its input each time.
                        boolean changedInputs = c.changed(closeOptions) | c.changedInstance(listener);
                        Object remembered = c.rememberedValue();
                        if (changedInputs || remembered == empty) {
                            remembered = new NavCallback(closeOptions, listener, 0);
                            c.updateRememberedValue(remembered);
                        }
                        // Only the drawable, label and callback vary. The 0L, false, 6 and 12 are
                        // shared by the pause, resume, exit and finish buttons.
                        TrainingScreenKt.ActionButton(R.drawable.ic_pause_presentation, stringResource, 0L, false, (Function0) remembered, c, 6, 12);
                        c.endReplaceableGroup(false);
                    } else {
                        c.startReplaceableGroup(1182726540);
                        String stringResource2 = j4_2.U(c, R.string.workout_options_resume);
                        boolean changedInputs2 = c.changed(closeOptions) | c.changedInstance(listener);
                        Object remembered2 = c.rememberedValue();
                        if (changedInputs2 || remembered2 == empty) {
                            remembered2 = new NavCallback(closeOptions, listener, 1);
                            c.updateRememberedValue(remembered2);
                        }
                        TrainingScreenKt.ActionButton(R.drawable.ic_play_outline, stringResource2, 0L, false, (Function0) remembered2, c, 6, 12);
                        c.endReplaceableGroup(false);
                    }
                    // The exit, settings and finish buttons below are emitted on every executing
                    // pass, whatever flag is, each separated by DividerLine.
                    TrainingScreenKt.DividerLine(c, 0);
                    String stringResource3 = j4_2.U(c, R.string.workout_options_exit);
                    // Exit uses NavCallback variant 2, keyed on the same two inputs as pause and
                    // resume.
                    boolean changedInputs3 = c.changed(closeOptions) | c.changedInstance(listener);
                    Object remembered3 = c.rememberedValue();
                    if (changedInputs3 || remembered3 == empty) {
                        remembered3 = new NavCallback(closeOptions, listener, 2);
                        c.updateRememberedValue(remembered3);
                    }
                    TrainingScreenKt.ActionButton(R.drawable.ic_keyboard_backspace, stringResource3, 0L, false, (Function0) remembered3, c, 6, 12);
                    TrainingScreenKt.DividerLine(c, 0);
                    String stringResource4 = j4_2.U(c, R.string.workout_options_settings);
                    boolean changedInputs4 = c.changed(closeOptions) | c.changedInstance(listener);
                    Object remembered4 = c.rememberedValue();
                    if (changedInputs4 || remembered4 == empty) {
                        remembered4 = new NavCallback(closeOptions, listener, 3);
                        c.updateRememberedValue(remembered4);
                    }
                    // Settings is the only button that passes true, and it uses 3078 and 4 where
                    // the others use 6 and 12.
                    TrainingScreenKt.ActionButton(R.drawable.ic_settings_outlined, stringResource4, 0L, true, (Function0) remembered4, c, 3078, 4);
                    TrainingScreenKt.DividerLine(c, 0);
                    String stringResource5 = j4_2.U(c, R.string.workout_options_finish);
                    // Finish is keyed on closeOptions and onFinish instead of listener, and its
                    // SequenceAction receives those two functions.
                    boolean changedInputs5 = c.changed(closeOptions) | c.changed(onFinish);
                    Object remembered5 = c.rememberedValue();
                    if (changedInputs5 || remembered5 == empty) {
                        remembered5 = new SequenceAction(closeOptions, onFinish, 1);
                        c.updateRememberedValue(remembered5);
                    }
                    TrainingScreenKt.ActionButton(R.drawable.ic_flag_check, stringResource5, 0L, false, (Function0) remembered5, c, 6, 12);
                } else {
                    // When shouldExecute declines, no buttons are built and the group is skipped.
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                DelegatingWrapper wrapper = (DelegatingWrapper) this.subject;
                Gender gender = (Gender) this.detail;
                BodyShape shape = (BodyShape) this.extra;
                Composer composer = (Composer) composerArg;
                int flags = ComposerKt.updateChangedFlags(1);
                OnboardingQuestScreens.bodyShapeOption(wrapper, gender, shape, this.flag, composer, flags);
                break;
            }
        }
        // Every branch except 5 breaks out to here, so invoke returns Unit for every classId.
        return Unit.INSTANCE;
    }

    /**
     * Builds branch 1. item goes into detail and onChange into subject, which is the reverse of
     * the parameter order.
     */
    public WorkoutOptionsLambda(SummaryItem item, Function1 onChange, boolean flag, Function0 onClick, int changed) {
        this.classId = 1;
        this.detail = item;
        this.subject = onChange;
        this.flag = flag;
        this.extra = onClick;
    }

    /**
     * General constructor that takes classId directly. Branch 2 expects String, String and
     * Function0 in subject, detail and extra. Branch 3 expects Gender, ExerciseCatalogEntry and
     * LayoutScope.
     */
    public WorkoutOptionsLambda(Object subject, Object detail, boolean flag, Object extra, int changed, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.detail = detail;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * classId 6 has no case of its own, so objects built here run the default branch, which calls
     * bodyShapeOption.
     */
    public WorkoutOptionsLambda(DelegatingWrapper wrapper, Gender gender, BodyShape shape, boolean flag, int changed) {
        this.classId = 6;
        this.subject = wrapper;
        this.detail = gender;
        this.extra = shape;
        this.flag = flag;
    }

    /**
     * Builds branch 5. Unlike the other constructors it takes no changed parameter; that branch
     * reads the changed value passed to invoke instead.
     */
    public WorkoutOptionsLambda(boolean flag, Function0 closeOptions, TrainingScreenListener listener, Function0 onFinish) {
        this.classId = 5;
        this.flag = flag;
        this.subject = closeOptions;
        this.detail = listener;
        this.extra = onFinish;
    }

    /**
     * Builds branch 0: subject is the change callback, detail is the Modifier and extra is the
     * ComposableBlock passed to expandableSection.
     */
    public WorkoutOptionsLambda(boolean flag, Function1 onChange, Modifier modifier, ComposableBlock block, int changed) {
        this.classId = 0;
        this.flag = flag;
        this.subject = onChange;
        this.detail = modifier;
        this.extra = block;
    }
}
