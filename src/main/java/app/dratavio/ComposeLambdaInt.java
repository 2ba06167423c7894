/*
 * Wraps a captured DrataVioViewModel in a two-argument function. Its invoke renders
 * showSectionPopup when kind is 0 and showStateToggle for any other kind. The first argument is
 * cast to f1.o_2 and forwarded, the second is not read, and Unit is returned.
 */
package app.dratavio;

import dratavio.ui.DrataVioViewModel;

public final class ComposeLambdaInt implements kotlin.jvm.functions.Function2 {
	public final int kind;
	public final DrataVioViewModel owner;

	public ComposeLambdaInt(DrataVioViewModel drataVioViewModel, int i, int i2) {
		this.kind = i2;
		this.owner = drataVioViewModel;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.kind) {
			case 0:
				f1.o_2 $composer = (f1.o_2) first;
				DrataVioComposables.showSectionPopup(this.owner, $composer, f1.u_2.I(1));
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				return unit;
			default:
				f1.o_2 $composer2 = (f1.o_2) first;
				DrataVioComposables.showStateToggle(this.owner, $composer2, f1.u_2.I(1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
		}
	}
}
