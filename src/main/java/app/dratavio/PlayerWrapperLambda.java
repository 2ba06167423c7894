/*
 * Replays one of four DrataVioComposables sections with a stored view model and modifier, chosen
 * by kind: 0 the workout body, 1 the muscle section, 2 the pause panel, and any other value the
 * progress section. Each branch passes the composer through and gives f1.u_2.I the stored changed
 * value with its lowest bit set.
 */
package app.dratavio;

import dratavio.ui.DrataVioViewModel;

public final class PlayerWrapperLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Kept as given; the lowest bit is added at each call, so every invocation gets the same
     * value.
     */
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;
    public final DrataVioViewModel $viewModel;

    public PlayerWrapperLambda(DrataVioViewModel viewModel, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        super();
        this.kind = kind;
        $viewModel = viewModel;
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        switch (kind) {
            case 0: {
                DrataVioComposables.showWorkoutBody($viewModel, $modifier, (f1.o_2) composer, f1.u_2.I($$changed | 1));
                break;
            }
            case 1: {
                DrataVioComposables.showMuscleSection($viewModel, $modifier, (f1.o_2) composer, f1.u_2.I($$changed | 1));
                break;
            }
            case 2: {
                DrataVioComposables.showPausePanel($viewModel, $modifier, (f1.o_2) composer, f1.u_2.I($$changed | 1));
                break;
            }
            default: {
                DrataVioComposables.showProgressSection($viewModel, $modifier, (f1.o_2) composer, f1.u_2.I($$changed | 1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
