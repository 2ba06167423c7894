/*
 * Turns a one-argument callback into a no-argument function that calls it with a constant fixed by
 * kind: 30 for kind 0, IntBox(1) for 1, IntBox(0) for 2, true for 4, and false for 3 or any other
 * kind. Whoever creates it must pair the kind with a callback that accepts that argument's type.
 */
package app.dratavio;

import app.ui3.IntBox;

public final class ComposeThunk implements kotlin.jvm.functions.Function0 {
	public final kotlin.jvm.functions.Function1 callback;
	public final int kind;

	public ComposeThunk(kotlin.jvm.functions.Function1 callback, int i) {
		kind = i;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				callback.invoke(30);
				kotlin.Unit unit = kotlin.Unit.INSTANCE;
				return unit;
			case 1:
				((kotlin.jvm.functions.Function1) this.callback).invoke(new IntBox(1));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 2:
				((kotlin.jvm.functions.Function1) this.callback).invoke(new IntBox(0));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 3:
				((kotlin.jvm.functions.Function1) this.callback).invoke(Boolean.valueOf(false));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			case 4:
				((kotlin.jvm.functions.Function1) this.callback).invoke(Boolean.valueOf(true));
				unit = kotlin.Unit.INSTANCE;
				return unit;
			default:
				((kotlin.jvm.functions.Function1) this.callback).invoke(Boolean.valueOf(false));
				unit = kotlin.Unit.INSTANCE;
				return unit;
		}
	}
}
