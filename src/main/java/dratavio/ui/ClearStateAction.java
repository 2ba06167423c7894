/*
 * Callback that resets a shared state holder to null and then reloads the view model with the
 * stored context. Variant 0 also calls advance after the reload; every other variant stops after
 * the reload.
 */
package dratavio.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import runtime.MutableStateHolder;

import kotlin.Unit;

public final class ClearStateAction implements Function0 {
    public final int variant;
    public final DrataVioViewModel viewModel;
    public final Context context;
    public final MutableStateHolder state;

    public ClearStateAction(DrataVioViewModel drataVioViewModel, Context context, MutableStateHolder mutableStateHolder, int i) {
        this.variant = i;
        this.viewModel = drataVioViewModel;
        this.context = context;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // The order here is clear, reload, advance, and advance runs only if reload returns
            // without throwing.
            case 0:
                this.state.setValue(null);
                DrataVioViewModel drataVioViewModel = this.viewModel;
                drataVioViewModel.reload(this.context);
                drataVioViewModel.advance();
                break;
            default:
                this.state.setValue(null);
                this.viewModel.reload(this.context);
                break;
        }
        return Unit.INSTANCE;
    }
}
