/*
 * Packs up to three object slots, a boolean flag and an int code into one two-argument function,
 * where kind decides what each slot holds and which renderer invoke calls. Each specialised
 * constructor fixes kind and fills the slots in the layout that the matching case later casts
 * back. A constructor and its case must therefore change together, or invoke fails with a
 * ClassCastException. Invoke casts its first argument to f1.o_2, does not read the second, and
 * returns Unit.
 */
package app.dratavio;

import app.feedback.SummaryComposablesKt;
import app.teldavo.ExerciseData;
import app.teldavo.Workout;
import app.obvavex.DrataVioScreens;
import app.headers.TrainingDayIdentifier;
import app.summary.DayWeekType;
import app.summary.SummaryResult;
import app.training3.TrainingDayScreensKt;
import app.ui.actions.ActionCallback;
import app.ui.actions.ActionComposables;
import app.ui.models.Item;
import app.ui3.ComposeHelper;
import de.talmeria.common.data.training.TrainingDay;
import dratavio.ui.DrataVioScreensKt;

public final class ComposeLambdaMulti implements kotlin.jvm.functions.Function2 {
	/**
	 * The type in this slot depends on kind, for example ExerciseData for kind 0, a Modifier for
	 * kind 1 and an Item for kind 6.
	 */
	public final Object first;
	public final boolean flag;
	public final Object second;
	public final Object third;
	/**
	 * For kind 0 this is passed to showPauseDialog as a plain argument. For every other kind it is
	 * OR'd with 1 before going through f1.u_2.I, so code 8 yields 9 and code 0 yields 1.
	 */
	public final int code;
	public final int kind;

	/**
	 * Kind 3 puts function0 in third and function02 in second, and case 3 reads them back in that
	 * order, so musicSelectionDialog receives them in constructor order.
	 */
	public ComposeLambdaMulti(Workout workout, boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
		kind = 3;
		first = workout;
		flag = z;
		third = function0;
		second = function02;
		code = i;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (kind) {
			case 0:
				ExerciseData exerciseData = (ExerciseData) this.first;
				kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.second;
				kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.third;
				f1.o_2 $composer = (f1.o_2) first;
				DrataVioComposables.showPauseDialog(flag, code, exerciseData, callback, action, $composer, f1.u_2.I(1));
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				return unit;
			case 1:
				kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) this.third;
				androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
				f1.o_2 $composer2 = (f1.o_2) first;
				ComposeHelper.renderBlock(clickAction, flag, modifier, (n1.e_2) this.second, $composer2, f1.u_2.I(code | 1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 2:
				DayWeekType dayWeekType = (DayWeekType) this.first;
				SummaryResult summaryResult = (SummaryResult) this.second;
				// The third slot must hold a boxed Boolean here, and it is passed alongside the
				// primitive flag.
				Boolean summaryFlag = (Boolean) this.third;
				f1.o_2 $composer3 = (f1.o_2) first;
				SummaryComposablesKt.ResultContent(dayWeekType, summaryResult, flag, summaryFlag, $composer3, f1.u_2.I(code | 1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 3:
				Workout workout = (Workout) this.first;
				kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.third;
				kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.second;
				f1.o_2 $composer4 = (f1.o_2) first;
				DrataVioScreens.musicSelectionDialog(workout, flag, firstAction, secondAction, $composer4, f1.u_2.I(code | 1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 4:
				kotlin.jvm.functions.Function0 dialogAction = (kotlin.jvm.functions.Function0) this.third;
				kotlin.jvm.functions.Function0 firstDialogAction = (kotlin.jvm.functions.Function0) this.first;
				kotlin.jvm.functions.Function0 secondDialogAction = (kotlin.jvm.functions.Function0) this.second;
				f1.o_2 $composer5 = (f1.o_2) first;
				DrataVioScreensKt.showEndWorkoutDialog(flag, dialogAction, firstDialogAction, secondDialogAction, $composer5, f1.u_2.I(code | 1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 5:
				TrainingDayIdentifier trainingDayIdentifier = (TrainingDayIdentifier) this.first;
				TrainingDay trainingDay = (TrainingDay) this.second;
				f1.o_2 $composer6 = (f1.o_2) first;
				TrainingDayScreensKt.ExerciseList(trainingDayIdentifier, trainingDay, flag, (n1.e_2) this.third, $composer6, f1.u_2.I(1 | code));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			default:
				Item item = (Item) this.first;
				androidx.compose.ui.Modifier itemModifier = (androidx.compose.ui.Modifier) this.second;
				ActionCallback actionCallback = (ActionCallback) this.third;
				f1.o_2 $composer7 = (f1.o_2) first;
				ActionComposables.showActionItem(flag, item, itemModifier, actionCallback, $composer7, f1.u_2.I(1 | code));
				unit = kotlin.Unit.INSTANCE;
				return unit;
		}
	}

	/**
	 * Generic constructor that takes kind last. Kinds 2 and 5 have no dedicated constructor, so
	 * they can only be built through this one, and the caller must match the slot types those
	 * cases cast to.
	 */
	public ComposeLambdaMulti(Object first, Object second, boolean z, Object third, int i, int i2) {
		kind = i2;
		this.first = first;
		this.second = second;
		flag = z;
		this.third = third;
		code = i;
	}

	/**
	 * Kind 1: the Function0 goes to third, the Modifier to first and the n1.e_2 value to second.
	 */
	public ComposeLambdaMulti(kotlin.jvm.functions.Function0 function0, boolean z, androidx.compose.ui.Modifier modifier, n1.e_2 block, int i) {
		kind = 1;
		third = function0;
		flag = z;
		first = modifier;
		second = block;
		code = i;
	}

	public ComposeLambdaMulti(boolean z, int i, ExerciseData exerciseData, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, int i2) {
		kind = 0;
		flag = z;
		code = i;
		first = exerciseData;
		second = function1;
		third = function0;
	}

	public ComposeLambdaMulti(boolean z, Item item, androidx.compose.ui.Modifier modifier, ActionCallback actionCallback, int i) {
		kind = 6;
		flag = z;
		first = item;
		second = modifier;
		third = actionCallback;
		code = i;
	}

	/**
	 * Kind 4 spreads the three Function0 values over third, first and second, and case 4 passes
	 * them to showEndWorkoutDialog in that order, which keeps the constructor's argument order.
	 */
	public ComposeLambdaMulti(boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, int i) {
		kind = 4;
		flag = z;
		third = function0;
		first = function02;
		second = function03;
		code = i;
	}
}
