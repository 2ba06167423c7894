/*
 * Holds an ExerciseData and a Modifier and renders showNextExerciseCard with them whatever kind
 * holds, since both branches of invoke make the same call. Invoke casts its first argument to
 * f1.o_2, does not read the second, and returns Unit.
 */
package app.dratavio;

import app.teldavo.ExerciseData;

public final class ComposeLambdaPair implements kotlin.jvm.functions.Function2 {
	public final ExerciseData left;
	public final androidx.compose.ui.Modifier right;
	public final int kind;

	public ComposeLambdaPair(ExerciseData exerciseData, androidx.compose.ui.Modifier modifier, int i, int i2) {
		kind = i2;
		left = exerciseData;
		right = modifier;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (kind) {
			case 0:
				f1.o_2 $composer = (f1.o_2) first;
				DrataVioComposables.showNextExerciseCard(left, right, $composer, f1.u_2.I(1));
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				return unit;
			default:
				f1.o_2 $composer2 = (f1.o_2) first;
				DrataVioComposables.showNextExerciseCard(left, right, $composer2, f1.u_2.I(1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
		}
	}
}
