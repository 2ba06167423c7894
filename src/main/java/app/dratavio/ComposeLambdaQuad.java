/*
 * Captures a CatalogExercise, a flag, a Modifier and three ints, and on invoke renders
 * showVideoPlayer with them; both kind branches make the same call.
 */
package app.dratavio;

import app.teldavo.CatalogExercise;

public final class ComposeLambdaQuad implements kotlin.jvm.functions.Function2 {
	public final CatalogExercise config;
	public final boolean enabled;
	public final androidx.compose.ui.Modifier state;
	public final int first;
	public final int second;
	public final int third;
	public final int kind;

	public ComposeLambdaQuad(CatalogExercise catalogExercise, boolean z, androidx.compose.ui.Modifier modifier, int i, int i2, int i3, int i4) {
		kind = i4;
		config = catalogExercise;
		enabled = z;
		state = modifier;
		first = i;
		second = i2;
		third = i3;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (kind) {
			case 0:
				f1.o_2 $composer = (f1.o_2) first;
				// Inside invoke the parameter first shadows the int field, so this.first is the
				// stored int while plain first is the f1.o_2 argument. The stored second is OR'd
				// with 1, so 4 becomes 5.
				DrataVioComposables.showVideoPlayer(config, enabled, state, this.first, $composer, f1.u_2.I(1 | this.second), third);
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				return unit;
			default:
				f1.o_2 $composer2 = (f1.o_2) first;
				DrataVioComposables.showVideoPlayer(config, enabled, state, this.first, $composer2, f1.u_2.I(1 | this.second), third);
				unit = kotlin.Unit.INSTANCE;
				return unit;
		}
	}
}
