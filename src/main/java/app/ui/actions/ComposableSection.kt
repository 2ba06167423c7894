/*
 * Emits a layout node whose modifier adds click handling that calls content, and places
 * innerContent inside it with the alpha value read from the composer. changed and defaults are
 * bitmasks that record which arguments are already known and which were left at their defaults. At
 * the end, the update scope gets a callback built from the same arguments.
 */
package app.ui.actions

import androidx.compose.runtime.Composer

@JvmField
val indicationRadius: Float = 24f

// Lays out innerContent in a clickable node; content is the click callback
fun ComposableSection(
    content: Function0<*>,
    modifier: androidx.compose.ui.Modifier?,
    enabled: Boolean,
    innerContent: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var isEnabled = enabled
    val composerImpl = composer as Composer
    composerImpl.c0(1316660641)
    // When bits 6 of changed are clear, 4 or 2 is set according to composerImpl.i(content).
    // Modifier uses 32/16 and innerContent uses 16384/8192 in the same way.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(content)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
    }
    var flags = dirty or 0xd80
    if ((changed and 0x6000) == 0) {
        flags = flags or if (composerImpl.i(innerContent)) 16384 else 8192
    }
    // When bit 1 is clear and the bits masked by 0x2493 equal 9362, the body is skipped through
    // U().
    if (composerImpl.R(flags and 1, (flags and 0x2493) != 9362)) {
        if (modifierDefault != 0) {
            // Bit 2 of defaults means modifier was left out, so t1.o_2.x replaces it. The 0x30 set
            // above means it is not checked.
            currentModifier = t1.o_2.x
        }
        u0.a1_2.a
        val clickModifier = s.n_2.k(
            currentModifier!!.g(u0.h1_2.x),
            null,
            u0.y1_2.a(indicationRadius, 4, false),
            true,
            b3.j_2(0),
            content,
            8
        )
        val measurePolicy = y.q_2.d(t1.c_2.B, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val materialized = t1.a_2.c(composerImpl, clickModifier)
        val factory = t2.g_2.b
        composerImpl.e0()
        // S chooses between creating a node with the factory and reusing the current one. The hash
        // is written when the node is new or the stored hash differs.
        if (composerImpl.S) {
            composerImpl.l(factory)
        } else {
            composerImpl.o0()
        }
        f1.u_2.F(composerImpl, measurePolicy, t2.g_2.f)
        f1.u_2.F(composerImpl, localMap, t2.g_2.e)
        val setHash = t2.g_2.g
        if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
            s1.b_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
        }
        f1.u_2.F(composerImpl, materialized, t2.g_2.d)
        composerImpl.a0(-1874697310)
        val alphaLocal = u0.y_2.a
        val alpha = (composerImpl.k(alphaLocal) as Number).toFloat()
        composerImpl.q(false)
        f1.u_2.a(alphaLocal.a(alpha), innerContent, composerImpl, ((flags shr 9) and 0x70) or 8)
        composerImpl.q(true)
        isEnabled = true
    } else {
        composerImpl.U()
    }
    // The callback captures the final currentModifier and isEnabled. A skipped pass hands on the
    // caller's values, while a composed pass hands on the defaulted modifier and true.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = io.intercom.android.sdk.m5.conversation.ui.components.a_2(
            content,
            currentModifier,
            isEnabled,
            innerContent,
            changed,
            defaults
        )
    }
}
