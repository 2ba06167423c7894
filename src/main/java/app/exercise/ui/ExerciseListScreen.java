/*
 * Builds the training fragment's screen content in two levels, picked by kind. Kind 0 wraps a new
 * instance of this class with kind 1 through n1.f_2.c and passes it to kp.e0_2.d; any other kind
 * is that inner level, which reads the fragment's view model, prepares two callbacks and calls
 * TrainingDialogs.TrainingScreen. At both levels the body runs only when R accepts the mask, and U
 * is called otherwise.
 */
package app.exercise.ui;

import app.callbacks.FunctionDispatcher;

import kotlin.Unit;

public final class ExerciseListScreen implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TrainingFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default: {
                final int intValue = (Integer) obj2;
                final f1.t_2 composer = (f1.t_2) (f1.o_2) obj;
                if (composer.R(intValue & 1, (intValue & 0x3) != 2)) {
                    final TrainingFragment fragment = this.fragment;
                    final TrainingViewModel r = fragment.getViewModel();
                    final boolean changed = composer.i(fragment);
                    Object rememberedValue = composer.O();
                    final f1.g_2 a = f1.n_2.a;
                    // The onAddClicked dispatcher is rebuilt and stored with l0 only when
                    // i(fragment) is true or O returned the f1.n_2.a marker; otherwise the object
                    // returned by O is used as is.
                    if (changed || rememberedValue == a) {
                        final FunctionDispatcher value = new FunctionDispatcher(0, fragment, TrainingFragment.class, "onAddClicked", "onAddClicked()V", 0, 11);
                        composer.l0(value);
                        rememberedValue = value;
                    }
                    final kotlin.jvm.functions.Function0 onAddClicked = (kotlin.jvm.functions.Function0) (fq.e_2) rememberedValue;
                    final boolean changed2 = composer.i(fragment);
                    Object rememberedValue2 = composer.O();
                    // Same rule for the navigateToRunningTraining dispatcher, which differs only
                    // in the method named and in the last argument, 12 instead of 11.
                    if (changed2 || rememberedValue2 == a) {
                        final FunctionDispatcher value2 = new FunctionDispatcher(0, fragment, TrainingFragment.class, "navigateToRunningTraining", "navigateToRunningTraining()V", 0, 12);
                        composer.l0(value2);
                        rememberedValue2 = value2;
                    }
                    final kotlin.jvm.functions.Function0 onRunTraining = (kotlin.jvm.functions.Function0) (fq.e_2) rememberedValue2;
                    TrainingDialogs.TrainingScreen(r, onAddClicked, fragment, onRunTraining, composer, 0);
                }
                else {
                    composer.U();
                }
                break;
            }
            case 0: {
                final int intValue = (Integer) obj2;
                final f1.t_2 composer = (f1.t_2) (f1.o_2) obj;
                if (composer.R(intValue & 1, (intValue & 0x3) != 2)) {
                    kp.e0_2.d(n1.f_2.c(1834190051, new ExerciseListScreen(this.fragment, 1), composer), composer, 6);
                }
                else {
                    composer.U();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ExerciseListScreen(TrainingFragment trainingFragment, int i) {
        this.kind = i;
        this.fragment = trainingFragment;
    }
}
