/*
 * Packages a deferred call to one of many composable functions as a two-argument function that
 * takes a Composer and an Integer, so the call can be stored and run later. Each instance holds
 * three untyped slots (receiver, value and extra), an int number and a kind fixed at construction.
 * invoke switches on kind, casts the slots to the types that branch expects and forwards them
 * together with the composer. Most branches build the changed flags from the stored number rather
 * than the incoming Integer, which is only type-checked, and return Unit. Kinds 15 to 18 instead
 * pass the raw Integer through and return the callee's result.
 */
package app.compose;

import android.view.View;

import androidx.lifecycle.z_2;

import app.exercise.ui.TrainingTimerScreenKt;
import app.exercise.ui.TrainingViewModel;
import app.teldavo.OverviewCategory;
import app.teldavo.Workout;
import dratavio.ui.DrataVioScreensKt;
import app.obvavex.DrataVioScreens;
import app.dorretix.MuscleScale;
import app.dorretix.DorreTixComposables;
import app.onboarding.TrainingComponents;
import app.state.LifecycleOwnerWrapper;
import app.tasks.TaskScreens;
import app.training.ui.ItemRow;
import app.training.ui.TrainingComposablesKt;
import app.training3.TrainingDayView;
import app.training3.TrainingScreensKt;
import app.ui3.Chips;
import app.ui3.Colors;
import app.ui3.ImageSource;
import app.ui3.Images;
import app.ui3.Panels;
import app.ui3.Spec;
import choice.Chooser;
import compose.Composer;
import compose.ComposerKt;
import compose.MutableStateHolder;
import compose.StateRef;
import compose.Writable;
import compose2.ComposableBlock;
import compose4.Layout;
import androidx.compose.ui.Modifier;
import core.ComposeLambda;
import kotlin.Unit;
import decoding.DecodeResult;
import dispatch.Dispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.ThreeArgFunction;
import helpers.ComposableHelper;
import hosts.TaskHost;
import layout.Sized;
import lists.LazyExtKt;
import pages.PageState;
import theme.ThemeProvider;
import units.Applier;
import app.AppUtilsKt;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.user.privatedata.Gender;

import java.util.List;
import java.util.Map;

public final class DeferredComposable implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own case, and any other value,
     * negatives included, falls to the default lazy-list branch.
     */
    public final int kind;
    /**
     * Usually ORed with 1 and passed to changedFlags. In kinds 0, 3 and 26 it is passed as an
     * ordinary argument instead, and in kinds 15 to 18 it is placed just before the composer.
     */
    public final int number;
    /**
     * The meaning of extra, receiver and value depends on kind. A mismatch between the kind and
     * the stored objects only shows up as a ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object extra;
    public final Object receiver;
    public final Object value;

    /**
     * Fixes kind at 0, so invoke later hands itemList, value, number and extra to
     * SessionCallback.render in that order.
     */
    public DeferredComposable(ItemList itemList, Object value, int number, Object extra, int flags) {
        this.kind = 0;
        this.receiver = itemList;
        this.value = value;
        this.number = number;
        this.extra = extra;
    }

    /**
     * Fixes kind at 7, the theme branch: colors, the state holder and the content block are later
     * passed to ThemeProvider.provideTheme.
     */
    public DeferredComposable(Colors colors, MutableStateHolder mutableStateHolder, ComposableBlock composableBlock, int number) {
        this.kind = 7;
        this.receiver = colors;
        this.value = mutableStateHolder;
        this.extra = composableBlock;
        this.number = number;
    }

    /**
     * General constructor that puts the ComposeLambda in the value slot. The kind argument decides
     * which branch later casts it, so it must name a branch whose value type the lambda satisfies.
     */
    public DeferredComposable(Object receiver, int number, ComposeLambda composeLambda, Object extra, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.number = number;
        this.value = composeLambda;
        this.extra = extra;
    }

    /**
     * Fully general constructor. Note that its argument order (receiver, value, extra, number,
     * kind) differs from the other constructors, so swapping number and kind silently picks the
     * wrong branch.
     */
    public DeferredComposable(Object receiver, Object value, Object extra, int number, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
        this.extra = extra;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ItemList itemList = (ItemList) this.receiver;
                Object item = this.value;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming Integer is cast, so a null or non-Integer argument throws, but its
                // value is discarded. The flags here always come from the constant 1, while number
                // travels as a plain argument to render.
                int changed = ComposerKt.changedFlags(1);
                SessionCallback.render(itemList, item, this.number, this.extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Mapper mapper = (Mapper) this.receiver;
                ComposableBlock composableBlock = (ComposableBlock) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Example: a number of 4 becomes 4 | 1 = 5 before changedFlags. ORing never clears
                // bits that are already set, so an odd number passes through unchanged.
                int changed = ComposerKt.changedFlags(this.number | 1);
                // The value slot is passed on untyped, so Mapper.map receives whatever object the
                // constructor stored there.
                mapper.map(this.value, composableBlock, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ComposableBlock composableBlock = (ComposableBlock) this.receiver;
                Modifier modifier = (Modifier) this.value;
                ComposableBlock trailingBlock = (ComposableBlock) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The leading block, modifier and trailing block reach Panels.show in slot order:
                // receiver, value, extra.
                Panels.show(composableBlock, modifier, trailingBlock, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.receiver;
                Function1 function1 = (Function1) this.value;
                Spec spec = (Spec) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags come from the constant 7 rather than from number, which Chips.render
                // instead takes as its second argument after the modifier.
                int changed = ComposerKt.changedFlags(7);
                Chips.render(modifier, this.number, function1, spec, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                View view = (View) this.receiver;
                Applier applier = (Applier) this.value;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here, as in every other intValue branch outside kinds 15 to 18, the Integer is
                // unboxed and dropped. It affects the outcome only by throwing when it is null or
                // of the wrong type.
                Images.attachView(view, applier, function0, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ImageSource imageSource = (ImageSource) this.receiver;
                Modifier modifier = (Modifier) this.value;
                ThreeArgFunction threeArgFunction = (ThreeArgFunction) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The image source, modifier and ThreeArgFunction go straight to Images.layout,
                // with flags derived from number | 1.
                Images.layout(imageSource, modifier, threeArgFunction, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                z_2 owner = (z_2) this.receiver;
                LifecycleOwnerWrapper lifecycleOwnerWrapper = (LifecycleOwnerWrapper) this.value;
                Function1 function1 = (Function1) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The z_2 receiver is passed on unchanged, together with the wrapper and the
                // callback.
                AppUtilsKt.observe(owner, lifecycleOwnerWrapper, function1, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Colors colors = (Colors) this.receiver;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.value;
                ComposableBlock composableBlock = (ComposableBlock) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 7 is the branch that the Colors constructor fixes; the other constructors
                // can also reach it if they are given kind 7.
                ThemeProvider.provideTheme(colors, mutableStateHolder, composableBlock, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                OverviewCategory overviewCategory = (OverviewCategory) this.receiver;
                Function0 function0 = (Function0) this.value;
                Function1 function1 = (Function1) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TrainingComponents.CategoryOverview(overviewCategory, function0, function1, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Workout workout = (Workout) this.receiver;
                Gender gender = (Gender) this.value;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Gender travels in the value slot and the modifier in extra, which is the reverse
                // of the branches where the modifier is the receiver.
                DrataVioScreens.workoutInfo(workout, gender, modifier, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                DecodeResult decodeResult = (DecodeResult) this.receiver;
                Function0 firstAction = (Function0) this.value;
                Function0 secondAction = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // value holds the first action and extra the second. Swapping them at construction
                // swaps which callback buttonRow receives first.
                DrataVioScreens.buttonRow(decodeResult, firstAction, secondAction, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                String str = (String) this.receiver;
                Function0 function0 = (Function0) this.value;
                ComposableBlock composableBlock = (ComposableBlock) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DrataVioScreensKt.showDialogWithTitle(str, function0, composableBlock, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ExerciseCatalogEntry exerciseCatalogEntry = (ExerciseCatalogEntry) this.receiver;
                Layout layout = (Layout) this.value;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The catalog entry, layout and callback are forwarded in slot order.
                TrainingComposablesKt.exerciseEntry(exerciseCatalogEntry, layout, function0, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                ItemRow itemRow = (ItemRow) this.receiver;
                Function0 firstAction = (Function0) this.value;
                Function0 secondAction = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same two-action layout as kind 10: value is passed first, then extra.
                TrainingComposablesKt.itemRow(itemRow, firstAction, secondAction, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Dispatcher dispatcher = (Dispatcher) this.receiver;
                Object[] inputs = (Object[]) this.value;
                Function1 function1 = (Function1) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // dispatch receives the same array object that was stored, not a copy taken at
                // construction, so any change made to it beforehand is visible.
                dispatcher.dispatch(inputs, function1, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 function0 = (Function0) this.receiver;
                Function1 firstCallback = (Function1) this.value;
                Function1 secondCallback = (Function1) this.extra;
                Composer composer = (Composer) composerArg;
                // Unlike most branches, the unboxed changed value is forwarded as it is, number
                // goes before the composer, and the callee's return value is returned instead of
                // Unit.
                int changed = ((Integer) changedArg).intValue();
                return HelpCenterSearchTopBarKt.b(function0, firstCallback, secondCallback, this.number, composer, changed);
            }
            case 16: {
                ArticleSearchState articleSearchState = (ArticleSearchState) this.receiver;
                Function0 function0 = (Function0) this.value;
                Function1 function1 = (Function1) this.extra;
                Composer composer = (Composer) composerArg;
                // Same calling pattern as kind 15: the raw changed value is forwarded and the
                // callee's result is returned.
                int changed = ((Integer) changedArg).intValue();
                return IntercomArticleSearchScreenKt.a(articleSearchState, function0, function1, this.number, composer, changed);
            }
            case 17: {
                String str = (String) this.receiver;
                List list = (List) this.value;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                // Same pattern again, with a String and a List in the first two slots.
                int changed = ((Integer) changedArg).intValue();
                return FooterNoticeKt.a(str, list, function0, this.number, composer, changed);
            }
            case 18: {
                List list = (List) this.receiver;
                Answer answer = (Answer) this.value;
                Function1 function1 = (Function1) this.extra;
                Composer composer = (Composer) composerArg;
                // The last of the four pass-through branches. Here the List is the receiver and
                // the Answer is the value.
                int changed = ((Integer) changedArg).intValue();
                return EmojiQuestionKt.a(list, answer, function1, this.number, composer, changed);
            }
            case 19: {
                TrainingDay trainingDay = (TrainingDay) this.receiver;
                Writable writable = (Writable) this.value;
                TrainingDayView trainingDayView = (TrainingDayView) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The day and a Writable precede the view object, with flags derived from number |
                // 1.
                TrainingScreensKt.dayScreen(trainingDay, writable, trainingDayView, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                TrainingWeek trainingWeek = (TrainingWeek) this.receiver;
                TrainingDay trainingDay = (TrainingDay) this.value;
                TrainingDayView trainingDayView = (TrainingDayView) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The week is the receiver and a day is the value. Kind 19 takes a day plus a
                // Writable instead.
                TrainingScreensKt.weekScreen(trainingWeek, trainingDay, trainingDayView, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                TaskHost taskHost = (TaskHost) this.receiver;
                PageState pageState = (PageState) this.value;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The task host, page state and callback reach TaskScreens.taskPage in slot order.
                TaskScreens.taskPage(taskHost, pageState, function0, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                ComposableBlock composableBlock = (ComposableBlock) this.receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The order of operations differs from the other branches. number goes to
                // changedFlags unmodified and 1 is ORed into the result, so the low bit of the
                // final value is set whatever changedFlags returns.
                int changed = ComposerKt.changedFlags(this.number) | 1;
                // The block receives value and extra as its two leading arguments, so both stay
                // untyped all the way through.
                composableBlock.invoke(this.value, this.extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 23: {
                // Kinds 23, 24 and 25 share a MuscleScale in value and a Modifier in extra. They
                // differ only in the receiver: a TrainingDay, an action, or a Map.
                TrainingDay trainingDay = (TrainingDay) this.receiver;
                MuscleScale muscleScale = (MuscleScale) this.value;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DorreTixComposables.forDay(trainingDay, muscleScale, modifier, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Function0 function0 = (Function0) this.receiver;
                MuscleScale muscleScale = (MuscleScale) this.value;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DorreTixComposables.withAction(function0, muscleScale, modifier, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                Map map = (Map) this.receiver;
                MuscleScale muscleScale = (MuscleScale) this.value;
                Modifier modifier = (Modifier) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DorreTixComposables.forMap(map, muscleScale, modifier, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                TrainingViewModel trainingViewModel = (TrainingViewModel) this.receiver;
                Function0 firstAction = (Function0) this.value;
                Function0 secondAction = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // As in kind 0, the flags come from the constant 1 and number is passed
                // separately, here as the second argument of timerScreen.
                int changed = ComposerKt.changedFlags(1);
                TrainingTimerScreenKt.timerScreen(trainingViewModel, this.number, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 27: {
                Modifier modifier = (Modifier) this.receiver;
                StateRef stateRef = (StateRef) this.value;
                ComposableBlock composableBlock = (ComposableBlock) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The modifier, state reference and content block pass through in slot order.
                ComposableHelper.wrap(modifier, stateRef, composableBlock, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Chooser chooser = (Chooser) this.receiver;
                ComposableBlock composableBlock = (ComposableBlock) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ComposerKt.changedFlags(this.number | 1);
                // value is forwarded untyped to chooser.show, together with the content block
                // taken from extra.
                chooser.show(this.value, composableBlock, composer, changed);
                return Unit.INSTANCE;
            }
            // Catches every kind not listed above, so a bad kind ends up here. It then fails on
            // the Sized cast unless the receiver happens to be one.
            default: {
                Sized sized = (Sized) this.receiver;
                String str = (String) this.value;
                Function0 function0 = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The string in value and the callback in extra follow the Sized receiver.
                LazyExtKt.lazyList(sized, str, function0, composer, ComposerKt.changedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
