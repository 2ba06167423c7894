/*
 * Provides three composable bodies in one Function3, chosen by variant. Variants 0 and 1 wrap the
 * text in Containers.container, whose content is a ScreenRouteLambda with index 1 or 2, built
 * through n1.f_2.c under its own key. Any other variant renders the text directly with
 * TextComposables.text. Each branch checks bits of the change mask to decide through R whether to
 * run, and calls U instead when R returns false.
 */
package app.ui3;

import f1.o_2;
import f1.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentBlock implements Function3 {
    public final String text;
    public final int variant;

    public ContentBlock(String str, int variant) {
        this.variant = variant;
        text = str;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                ContainerScope modifier = (ContainerScope) receiver;
                o_2 composer = (o_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                // Runs only when neither bit of mask 6 is set yet. It then asks the composer about
                // the receiver, with g when bit 8 is clear and i when it is set, and ORs in 4 for
                // a true answer or 2 for a false one. For example, changed 0 with g returning true
                // becomes 4.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? ((t_2) composer).g(modifier) : ((t_2) composer).i(modifier)) ? 4 : 2;
                }
                // shouldRun is false only when, within mask 19, bits 16 and 2 are set and bit 1 is
                // clear. For example, changed 18 gives false and changed 19 gives true.
                boolean shouldRun = (changed & 19) != 18;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    // Passes only the bits of mask 14 from changed, combined with a fixed
                    // constant, together with the lambda that renders text under route index 1.
                    Containers.container(modifier, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, n1.f_2.c(1905952188, new ScreenRouteLambda(text, 1), composerImpl), composerImpl, (changed & 14) | 805306368);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ContainerScope modifier2 = (ContainerScope) receiver;
                o_2 composer2 = (o_2) composerObject;
                int changed2 = ((Number) changedObject).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= ((changed2 & 8) == 0 ? ((t_2) composer2).g(modifier2) : ((t_2) composer2).i(modifier2)) ? 4 : 2;
                }
                boolean shouldRun2 = (changed2 & 19) != 18;
                t_2 composerImpl2 = (t_2) composer2;
                if (composerImpl2.R(changed2 & 1, shouldRun2)) {
                    // The same as variant 0, but with a different key for n1.f_2.c and route index
                    // 2, so the two variants keep separate lambdas.
                    Containers.container(modifier2, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, n1.f_2.c(-999924215, new ScreenRouteLambda(text, 2), composerImpl2), composerImpl2, (changed2 & 14) | 805306368);
                } else {
                    composerImpl2.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                y.h2_2 scope = (y.h2_2) receiver;
                o_2 composer3 = (o_2) composerObject;
                int changed3 = ((Number) changedObject).intValue();
                // This branch skips the mask-6 probe. shouldRun is false only when bit 16 is set
                // and bit 1 is clear within mask 17.
                boolean shouldRun3 = (changed3 & 17) != 16;
                t_2 composerImpl3 = (t_2) composer3;
                if (composerImpl3.R(changed3 & 1, shouldRun3)) {
                    // Only the text is supplied; every other parameter is left null, 0 or false,
                    // and the trailing constants go through unchanged.
                    TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 0, 0, 262142);
                } else {
                    composerImpl3.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
