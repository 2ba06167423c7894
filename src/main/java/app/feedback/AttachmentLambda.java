/*
 * Packs three different two-argument callbacks into one class. Each constructor fixes variant to
 * 0, 1 or 2 and fills the shared fields, whose meaning depends on the variant. Variant 0 forwards
 * to SloganText, and variant 2 forwards a row scope and attachment block to
 * PdfAttachmentBlockKt.d. Variant 1 builds a row inline from an icon, an optional label and
 * trailing content. Invoke casts the fields back to the types that the variant's own constructor
 * stored, so each case must stay paired with its constructor.
 */
package app.feedback;

import app.theme.Dimens;
import app.training.ui.TrainingComposablesKt;
import com.google.android.gms.internal.measurement.d4_2;
import f1.t1_2;
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;
import app.ui.actions.e1_2;
import app.ui.actions.h4_2;
import app.ui.actions.y0;
import y.f2_2;
import y.g2_2;
import y.h2_2;
import y.k2_2;

public final class AttachmentLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    /**
     * In variant 1, the value 16L selects the theme fallback tint and dimming below. Any other
     * value is used directly as the icon tint.
     */
    public final long $accent;
    public final boolean $enabled;
    /**
     * Holds a String in variants 0 and 1 and a row scope in variant 2. $content holds content, a
     * click callback or an attachment block, respectively.
     */
    public final Object $label;
    public final Object $content;
    public final int variant;

    public AttachmentLambda(String str, long j, boolean z, n1.e_2 content, int i) {
        this.variant = 0;
        this.$label = str;
        this.$accent = j;
        this.$enabled = z;
        this.$content = content;
        this.$$changed = i;
    }

    public AttachmentLambda(h2_2 rowScope, BlockAttachment blockAttachment, long j, boolean z, int i) {
        this.variant = 2;
        this.$label = rowScope;
        this.$content = blockAttachment;
        this.$accent = j;
        this.$enabled = z;
        this.$$changed = i;
    }

    public AttachmentLambda(kotlin.jvm.functions.Function0 onClick, int i, long j, boolean z, String str) {
        this.variant = 1;
        this.$content = onClick;
        this.$$changed = i;
        this.$accent = j;
        this.$enabled = z;
        this.$label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String label = (String) this.$label;
                n1.e_2 content = (n1.e_2) this.$content;
                f1.o_2 composer = (f1.o_2) obj;
                ((Integer) obj2).intValue();
                // $$changed is ORed with 1 before going through f1.u_2.I, so a stored 6 becomes 7.
                int changed = f1.u_2.I(this.$$changed | 1);
                SummaryComposablesKt.SloganText(label, this.$accent, this.$enabled, content, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.$content;
                n1.e_2 trailing = TrainingComposablesKt.trailingContent;
                String label = (String) this.$label;
                f1.o_2 composer = (f1.o_2) obj;
                int intValue = (Integer) obj2;
                // shouldExecute is false only when the low two bits of the incoming int are
                // exactly 2. Inputs 2 or 6 give false, while 0, 1 or 3 give true. The low bit
                // alone is passed separately as forced.
                boolean shouldExecute = (intValue & 3) != 2;
                int forced = intValue & 1;
                f1.t_2 composerImpl = (f1.t_2) composer;
                // When R returns false, the else branch calls U, and none of the row, icon, label
                // or trailing content is emitted.
                if (composerImpl.R(forced, shouldExecute)) {
                    t1.i_2 verticalAlignment = t1.c_2.H;
                    t1.o_2 baseModifier = t1.o_2.x;
                    androidx.compose.ui.Modifier clickableModifier = s.n_2.l(baseModifier, false, null, onClick, 15);
                    // onClick goes into the modifier built from the base modifier first, and that
                    // result is then passed to y.f_2.C with the current rowPadding and 8.
                    androidx.compose.ui.Modifier paddedModifier = y.f_2.C(Dimens.current(composerImpl).rowPadding, 8, clickableModifier);
                    g2_2 measurePolicy = f2_2.a(y.k.a, verticalAlignment, composerImpl, 48);
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    t1_2 localMap = composerImpl.m();
                    androidx.compose.ui.Modifier materializedModifier = t1.a_2.c(composerImpl, paddedModifier);
                    t2.h_2.w.getClass();
                    t2.f_2 nodeFactory = t2.g_2.b;
                    composerImpl.e0();
                    // nodeFactory is passed to l only when S is true; otherwise o0 is called
                    // instead. The F, x and B calls that follow run in both cases and store the
                    // measure policy, local map, hash and materialized modifier.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    f1.u_2.F(composerImpl, measurePolicy, t2.g_2.f);
                    f1.u_2.F(composerImpl, localMap, t2.g_2.e);
                    f1.u_2.x(composerImpl, compositeKeyHash, t2.g_2.g);
                    f1.u_2.B(composerImpl, t2.g_2.h);
                    f1.u_2.F(composerImpl, materializedModifier, t2.g_2.d);
                    // In this variant, $$changed holds the int given to the constructor, and it is
                    // handed to d4_2.L with the composer to obtain the painter.
                    f2.c_2 painter = d4_2.L(this.$$changed, composerImpl, 0);
                    long accent = this.$accent;
                    boolean enabled = this.$enabled;
                    long iconTint;
                    // 16L is the unspecified color: fall back to the theme's enabled or disabled color
                    if (accent == 16L) {
                        if (enabled) {
                            // Each branch calls a0 with its own key and then q(false) within the
                            // same branch, so every path makes exactly one such pair.
                            composerImpl.a0(-1119463394);
                            iconTint = e1_2.b(composerImpl).f();
                            composerImpl.q(false);
                        } else {
                            composerImpl.a0(-1119461565);
                            iconTint = e1_2.b(composerImpl).c();
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.a0(-1119465316);
                        composerImpl.q(false);
                        iconTint = accent;
                    }
                    // The icon gets size 24 and a factor of 0.38 only when it is disabled and has
                    // no accent; otherwise the factor is 1.0. For example, enabled=false with
                    // accent 16 gives 0.38 and the c() tint, while enabled=false with any other
                    // accent gives 1.0 and the accent itself.
                    y0.a(painter, null, x1.g_2.a(k2_2.l(baseModifier, 24), !enabled && accent == 16L ? 0.38F : 1.0F), iconTint, composerImpl, 56, 0);
                    // The label is emitted only when it is non-null, padded at the start by
                    // iconGap. It is coloured with the stored accent rather than iconTint.
                    if (label != null) {
                        composerImpl.a0(-343338234);
                        h4_2.b(label, y.f_2.F(baseModifier, Dimens.current(composerImpl).iconGap, 0.0F, 0.0F, 0.0F, 14), accent, 0L, i3.l_2.D, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0, 131032);
                    } else {
                        composerImpl.a0(-351243637);
                    }
                    // q(false) follows whichever a0 key the label branch used, then q(true) runs
                    // before trailingContent is invoked with 0. The trailing part therefore comes
                    // after the row calls, and only when R returned true.
                    composerImpl.q(false);
                    composerImpl.q(true);
                    trailing.invoke(composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                h2_2 rowScope = (h2_2) this.$label;
                BlockAttachment blockAttachment = (BlockAttachment) this.$content;
                f1.o_2 composer = (f1.o_2) obj;
                int intValue = (Integer) obj2;
                // Variant 2 passes the raw incoming int through along with $$changed and returns
                // whatever PdfAttachmentBlockKt.d returns.
                return PdfAttachmentBlockKt.d(rowScope, blockAttachment, this.$accent, this.$enabled, this.$$changed, composer, intValue);
            }
        }
    }
}
