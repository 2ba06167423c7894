package app.subscription;

import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall;

/** Supplies the paywall's view model factory, view model store or creation extras, selected by {@code kind}. */
public final class ViewModelFactoryProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Paywall paywall;

    public ViewModelFactoryProvider(Paywall paywall, int kind) {
        this.kind = kind;
        this.paywall = paywall;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the factory and 1 the store; any other value, not only 2, gives the
        // creation extras.
        switch (kind) {
            case 0:
                return paywall.getDefaultViewModelProviderFactory();
            case 1:
                return paywall.getViewModelStore();
            default:
                return paywall.getDefaultViewModelCreationExtras();
        }
    }
}
