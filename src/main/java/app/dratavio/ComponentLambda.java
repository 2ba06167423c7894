/*
 * Packs one int with a kind code and, when invoked as a Function2 with (composer, int), calls the
 * UI function that kind selects, passing the stored int first. Kind 0 goes to showNumberButton.
 * Kinds 1 to 28 each go to one fixed function in the imported *Kt classes. Every other kind,
 * whether 29, a larger value or a negative one, falls to HomeItemKt.e. What the stored int means
 * depends on the target.
 */
package app.dratavio;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.components.HomeCardScaffoldKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;

public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values outside 0 to 28 are not rejected here; invoke sends them to the default branch.
     */
    public final int    kind;
    /**
     * Forwarded as the first argument to every target; for kind 0 it is a height.
     */
    public final int    value;

    /** any kind; the byte only sets this constructor apart from the other one */
    public ComponentLambda(byte marker, int value, int kind) {
        // Note the parameter order: value comes before kind, so new ComponentLambda((byte) 0, 3,
        // 7) stores value 3 and kind 7, and invoke then calls AvatarTriangleGroupKt.a(3, ...).
        this.kind = kind;
        this.value = value;
    }

    /** kind 0: (height) → showNumberButton */
    public ComponentLambda(int height, int changed) {
        // Always kind 0, so invoke reaches showNumberButton with the given height.
        this.kind = 0;
        this.value = height;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        f1.o_2 composer = (f1.o_2) o1;
        // Unboxing happens before the switch, so o2 must be a non-null Number for every kind,
        // including kind 0, which does not forward it.
        int intValue = ((Number) o2).intValue();
        switch (kind) {
            case 0 -> {
                // Kind 0 ignores the incoming int, passes the fixed f1.u_2.I(1) instead, and
                // returns kotlin.Unit.INSTANCE rather than a callee result.
                DrataVioComposables.showNumberButton(this.value, composer, f1.u_2.I(1));
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                // Kinds 1 through 28 forward o2's int unchanged and return whatever the target
                // returns.
                return ReactionsComponentKt.d(this.value, composer, intValue);
            }
            case 2 -> {
                return ReactionsComponentKt.c(this.value, composer, intValue);
            }
            case 3 -> {
                return ReactionsComponentKt.f(this.value, composer, intValue);
            }
            case 4 -> {
                return AvatarGroupKt.c(this.value, composer, intValue);
            }
            case 5 -> {
                return AvatarGroupKt.b(this.value, composer, intValue);
            }
            case 6 -> {
                return AvatarTriangleGroupKt.c(this.value, composer, intValue);
            }
            case 7 -> {
                return AvatarTriangleGroupKt.a(this.value, composer, intValue);
            }
            case 8 -> {
                return AvatarTriangleGroupKt.d(this.value, composer, intValue);
            }
            case 9 -> {
                return BotAndHumansFacePileKt.e(this.value, composer, intValue);
            }
            case 10 -> {
                return BotAndHumansFacePileKt.b(this.value, composer, intValue);
            }
            case 11 -> {
                return ConversationEndedCardKt.e(this.value, composer, intValue);
            }
            case 12 -> {
                return ConversationEndedCardKt.a(this.value, composer, intValue);
            }
            case 13 -> {
                return ConversationEndedCardKt.d(this.value, composer, intValue);
            }
            case 14 -> {
                return ConversationEndedCardKt.b(this.value, composer, intValue);
            }
            case 15 -> {
                return ConversationHistoryCardKt.a(this.value, composer, intValue);
            }
            case 16 -> {
                return ConversationItemKt.f(this.value, composer, intValue);
            }
            case 17 -> {
                return ConversationItemKt.a(this.value, composer, intValue);
            }
            case 18 -> {
                return ConversationItemKt.g(this.value, composer, intValue);
            }
            case 19 -> {
                return ConversationItemKt.h(this.value, composer, intValue);
            }
            case 20 -> {
                return EmptyStateKt.c(this.value, composer, intValue);
            }
            case 21 -> {
                return EmptyStateKt.a(this.value, composer, intValue);
            }
            case 22 -> {
                return FooterNoticeKt.d(this.value, composer, intValue);
            }
            case 23 -> {
                return FooterNoticeKt.e(this.value, composer, intValue);
            }
            case 24 -> {
                return FooterNoticeKt.i(this.value, composer, intValue);
            }
            case 25 -> {
                return FooterNoticeKt.h(this.value, composer, intValue);
            }
            case 26 -> {
                return FooterNoticeKt.f(this.value, composer, intValue);
            }
            case 27 -> {
                return HomeCardScaffoldKt.b(this.value, composer, intValue);
            }
            case 28 -> {
                return HomeItemKt.c(this.value, composer, intValue);
            }
            default -> {
                // Reached for kind 29 and for any value no case names, so an unexpected kind
                // renders this target instead of failing.
                return HomeItemKt.e(this.value, composer, intValue);
            }
        }
    }
}
