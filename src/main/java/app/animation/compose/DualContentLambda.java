/*
 * Packs two unrelated composable calls behind one Function2. The untyped first, second, third and
 * extra slots and the two Callback slots are read differently for each index, then cast back to
 * concrete types just before the call. Index 0 feeds PaywallScreens.drawBottomSheet, and every
 * other index feeds OnboardingQuestScreens.TitledOptionSelector.
 */
package app.animation.compose;

import compose.ComposeRuntime;
import compose.Composer;

import androidx.compose.ui.Modifier;

import core.Callback;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import layout.Padding;

import app.quest2.OnboardingQuestScreens;

import app.subscription.PaywallViewModel;

// Recomposes either the paywall bottom sheet (index 0) or a titled option selector.
public final class DualContentLambda implements Function2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Callback firstCallback;
    public final Object extra;
    /**
     * invoke casts both Callback fields to Function0 for index 0 and to Function1 otherwise, so
     * they must also implement those interfaces.
     */
    public final Callback secondCallback;

    public DualContentLambda(Object obj, Object obj2, Object obj3, Callback callback, Object obj4, Callback callback2, int i, int i2) {
        this.index = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.firstCallback = callback;
        this.extra = obj4;
        this.secondCallback = callback2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            // These casts throw ClassCastException if the constructor was given other types, for
            // example a String in first while index is 0.
            case 0:
                PaywallViewModel paywallViewModel = (PaywallViewModel) this.first;
                Padding padding = (Padding) this.second;
                Modifier modifier2 = (Modifier) this.third;
                Function0 function0 = (Function0) this.firstCallback;
                Function0 function02 = (Function0) this.extra;
                Function0 function03 = (Function0) this.secondCallback;
                ((Integer) obj2).intValue();
                // The mask comes from 1 only, and the incoming Integer is unboxed and then
                // dropped.
                int flags = ComposeRuntime.updateChangedFlags(1);
                PaywallScreens.drawBottomSheet(paywallViewModel, padding, modifier2, function0, function02, function03, (Composer) obj, flags);
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                Integer num = (Integer) this.second;
                List list = (List) this.third;
                Function1 function1 = (Function1) this.firstCallback;
                Function1 function12 = (Function1) this.secondCallback;
                ((Integer) obj2).intValue();
                int flags2 = ComposeRuntime.updateChangedFlags(1);
                // extra is passed here without a cast, while the index 0 branch needs it to be a
                // Function0.
                OnboardingQuestScreens.TitledOptionSelector(str, num, list, function1, this.extra, function12, (Composer) obj, flags2);
                return Unit.INSTANCE;
        }
    }
}
