/*
 * Binds a Modifier and an int to one of six renderers chosen by kind: showPauseLabel,
 * dispatchAction, RirProgressBar, applyTheme, purchaseDisclaimer, or showBox for any kind above 4.
 * Invoke casts its first argument to f1.o_2, does not read the second, and returns Unit.
 */
package app.dratavio;

import app.setinput.RirComposablesKt;
import app.ui.actions.ThemeHolder;
import app.ui.composables.ComponentsKt;
import app.ui.dispatch.DispatchHelper;
import layout.BoxLayout;

public final class ComposeLambdaIntPair implements kotlin.jvm.functions.Function2 {
	public final int count;
	public final androidx.compose.ui.Modifier state;
	public final int kind;

	public ComposeLambdaIntPair(int i, androidx.compose.ui.Modifier modifier, int i2, int i3) {
		kind = i3;
		count = i;
		state = modifier;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		// Kinds 0, 1, 2 and 4 pass count as its own argument and send 1 through f1.u_2.I. Kind 3
		// and the default fold count into that value instead: count 6 gives 6 | 1 = 7, and an odd
		// count stays unchanged.
		switch (kind) {
			case 0:
				f1.o_2 $composer = (f1.o_2) first;
				DrataVioComposables.showPauseLabel(state, $composer, count, f1.u_2.I(1));
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				return unit;
			case 1:
				f1.o_2 $composer2 = (f1.o_2) first;
				DispatchHelper.dispatchAction(state, $composer2, f1.u_2.I(1), count);
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 2:
				f1.o_2 $composer3 = (f1.o_2) first;
				RirComposablesKt.RirProgressBar(state, $composer3, count, f1.u_2.I(1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 3:
				f1.o_2 $composer4 = (f1.o_2) first;
				ThemeHolder.applyTheme(state, $composer4, f1.u_2.I(count | 1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 4:
				f1.o_2 $composer5 = (f1.o_2) first;
				ComponentsKt.purchaseDisclaimer(state, $composer5, count, f1.u_2.I(1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			default:
				f1.o_2 $composer6 = (f1.o_2) first;
				BoxLayout.showBox(state, $composer6, f1.u_2.I(count | 1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
		}
	}

	/**
	 * Kind is fixed at 1, so instances built here always reach dispatchAction; count comes from
	 * the third parameter.
	 */
	public ComposeLambdaIntPair(androidx.compose.ui.Modifier state, int i, int count) {
		kind = 1;
		this.state = state;
		this.count = count;
	}

	/**
	 * The modifier comes first and kind third, the reverse of the first constructor's order.
	 */
	public ComposeLambdaIntPair(androidx.compose.ui.Modifier modifier, int i, int i2, byte b) {
		kind = i2;
		state = modifier;
		count = i;
	}
}
