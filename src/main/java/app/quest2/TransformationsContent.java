/*
 * Draws transformation content in Compose through one Function2 of composer and flags, choosing by
 * kind. Kind 0 draws TransformationDetails, 2 draws TransformationsScreen, and any other value
 * except 1 draws TransformationFooter, each as a single call. Kind 1, which the two-argument
 * constructor sets, builds the layout inline. It nests four layout nodes holding the
 * transformation image, the details and a spacer, then adds the footer to the outermost node.
 * Every case uses the same onNavigate and Transformation.
 */
package app.quest2;

import de.pelnomex.tim.mfc.R;

import theme.AppDimensions;

public final class TransformationsContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final pc.n0_2 onNavigate;
    public final Transformation transformation;

    /**
     * This constructor always selects the inline layout, kind 1.
     */
    public TransformationsContent(final pc.n0_2 onNavigate, final Transformation transformation) {
        this.kind = 1;
        this.onNavigate = onNavigate;
        this.transformation = transformation;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                OnboardingQuestScreens.TransformationDetails(this.onNavigate, this.transformation, (androidx.compose.runtime.Composer) p0, f1.u_2.I(1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                final int intValue = (Integer) p1;
                final f1.t_2 composerImpl = (f1.t_2) composer;
                // R gets the force bit and whether the low two flag bits differ from 2. When it
                // returns false, U() skips the whole group.
                if (composerImpl.R(intValue & 1, (intValue & 0x3) != 0x2)) {
                    final y.g_2 arrangement = y.k.c;
                    final y.y_2 columnPolicy = y.x_2.a(arrangement, t1.c_2.J, composerImpl, 0);
                    // The int hash of the composer's T field becomes this node's key through
                    // keySetter, and each nested node reads a fresh one.
                    final int hashCode = Long.hashCode(composerImpl.T);
                    final f1.t1_2 locals = composerImpl.m();
                    final t1.o_2 modifier = t1.o_2.x;
                    final androidx.compose.ui.Modifier materialized = t1.a_2.c(composerImpl, modifier);
                    final t2.f_2 nodeFactory = t2.g_2.b;
                    // Each node starts with e0(). When S is set, l creates it from nodeFactory;
                    // otherwise o0() is called. Then the policy, locals, key, updater and modifier
                    // are set in that order, and the three inner nodes repeat the same sequence.
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    final t2.e_2 policySetter = t2.g_2.f;
                    f1.u_2.F(composerImpl, columnPolicy, policySetter);
                    final t2.e_2 localsSetter = t2.g_2.e;
                    f1.u_2.F(composerImpl, locals, localsSetter);
                    final Integer value = hashCode;
                    final t2.e_2 keySetter = t2.g_2.g;
                    f1.u_2.x(composerImpl, value, keySetter);
                    final t2.d_2 nodeUpdater = t2.g_2.h;
                    f1.u_2.B(composerImpl, nodeUpdater);
                    final t2.e_2 modifierSetter = t2.g_2.d;
                    f1.u_2.F(composerImpl, materialized, modifierSetter);

                    // The second node is built with y.q_2.d over t1.c_2.x, and its first child is
                    // the image.
                    final r2.q0_2 boxPolicy = y.q_2.d(t1.c_2.x, false);
                    final int hashCode2 = Long.hashCode(composerImpl.T);
                    final f1.t1_2 locals2 = composerImpl.m();
                    final androidx.compose.ui.Modifier materialized2 = t1.a_2.c(composerImpl, modifier);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    f1.u_2.F(composerImpl, boxPolicy, policySetter);
                    f1.u_2.F(composerImpl, locals2, localsSetter);
                    // Takes the same key, setter and updater values that the first node passed to
                    // x and B, in one call.
                    s1.b_2.q(hashCode2, composerImpl, keySetter, composerImpl, nodeUpdater);
                    f1.u_2.F(composerImpl, materialized2, modifierSetter);
                    final Transformation z1 = this.transformation;
                    // The image comes from z1.image through d4_2.L, with the
                    // aboscreen_transformations string loaded through j4_2.U; 24968 and 104 are
                    // fixed flags for s.n_2.c.
                    s.n_2.c(com.google.android.gms.internal.measurement.d4_2.L(z1.image, composerImpl, 0),
                            com.google.android.gms.internal.measurement.j4_2.U(composerImpl, R.string.aboscreen_transformations),
                            y.k2_2.c(modifier, 1.0F), null, r2.h_2.d, 0.0F, null, composerImpl, 24968, 104);

                    final t1.j_2 j = t1.c_2.E;
                    // The third node follows the image inside the second node, with a modifier
                    // from y.u_2.a.a and alignment t1.c_2.E.
                    final androidx.compose.ui.Modifier alignedModifier = y.u_2.a.a(modifier);
                    final r2.q0_2 innerBoxPolicy = y.q_2.d(j, false);
                    final int hashCode3 = Long.hashCode(composerImpl.T);
                    final f1.t1_2 locals3 = composerImpl.m();
                    final androidx.compose.ui.Modifier materialized3 = t1.a_2.c(composerImpl, alignedModifier);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    f1.u_2.F(composerImpl, innerBoxPolicy, policySetter);
                    f1.u_2.F(composerImpl, locals3, localsSetter);
                    s1.b_2.q(hashCode3, composerImpl, keySetter, composerImpl, nodeUpdater);
                    f1.u_2.F(composerImpl, materialized3, modifierSetter);

                    // The fourth node has the same arrangement as the first, but with alignment
                    // t1.c_2.K and flags 48; it holds the details and the spacer.
                    final y.y_2 innerColumnPolicy = y.x_2.a(arrangement, t1.c_2.K, composerImpl, 48);
                    final int hashCode4 = Long.hashCode(composerImpl.T);
                    final f1.t1_2 locals4 = composerImpl.m();
                    final androidx.compose.ui.Modifier materialized4 = t1.a_2.c(composerImpl, modifier);
                    composerImpl.e0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.o0();
                    }
                    f1.u_2.F(composerImpl, innerColumnPolicy, policySetter);
                    f1.u_2.F(composerImpl, locals4, localsSetter);
                    s1.b_2.q(hashCode4, composerImpl, keySetter, composerImpl, nodeUpdater);
                    f1.u_2.F(composerImpl, materialized4, modifierSetter);
                    final pc.n0_2 onNavigate3 = this.onNavigate;
                    OnboardingQuestScreens.TransformationDetails(onNavigate3, z1, composerImpl, 0x0);
                    // y.f_2.g gets a modifier that y.k2_2.d builds from the current AppDimensions
                    // spacing.
                    y.f_2.g(composerImpl, y.k2_2.d(modifier, AppDimensions.current(composerImpl).spacing));
                    // These three q(true) calls match the three inner e0() starts and close the
                    // fourth, third and second nodes, so the footer lands in the first node. The
                    // final q(true) matches the first start, so adding or removing a node means
                    // keeping this count balanced.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    composerImpl.q(true);
                    OnboardingQuestScreens.TransformationFooter(onNavigate3, z1, composerImpl, 0x0);
                    composerImpl.q(true);
                } else {
                    composerImpl.U();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                OnboardingQuestScreens.TransformationsScreen(this.onNavigate, this.transformation, (androidx.compose.runtime.Composer) p0, f1.u_2.I(1));
                return kotlin.Unit.INSTANCE;
            }
            // Covers kind 3 and any value outside 0 to 2.
            default: {
                OnboardingQuestScreens.TransformationFooter(this.onNavigate, this.transformation, (androidx.compose.runtime.Composer) p0, f1.u_2.I(1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Lets the caller pick kind; the third int is not read.
     */
    public TransformationsContent(final pc.n0_2 onNavigate, final Transformation transformation, int unused, int kind) {
        this.kind = kind;
        this.onNavigate = onNavigate;
        this.transformation = transformation;
    }
}
