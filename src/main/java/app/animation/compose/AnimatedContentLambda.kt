/*
 * Renders either a collapsed or an expanded layout, chosen by the expanded flag passed on each
 * invocation. Both branches wrap the caller's click callbacks in a7_2 objects kept through the
 * composer: a stored wrapper is reused unless g returns true for the callback or O returns the
 * sentinel, so the same wrapper instance is handed down across passes. The collapsed branch calls
 * CollapsedContent. The expanded branch calls ExpandedContent, then d0_2.e with the view model's
 * visibleState, both transitions and a content lambda built from SheetContentLambda. The scope and
 * changed arguments are never read.
 */
package app.animation.compose

import androidx.compose.runtime.Composer
import app.dratavio.SheetContentLambda
import app.ui3.a7_2
import p.c1_2
import p.d0_2
import p.e1_2
import app.subscription.PaywallViewModel
import y.w1_2
import y.x2

/**
 * Each field is captured once. viewModel, contentPadding, onDismiss, onExpandedClick and both
 * transitions are read only in the expanded branch, and onCollapsedClick only in the collapsed
 * one.
 */
class AnimatedContentLambda(
    @JvmField val onCollapsedClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val viewModel: PaywallViewModel,
    @JvmField val contentPadding: w1_2,
    @JvmField val onExpandedClick: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val enterTransition: c1_2,
    @JvmField val exitTransition: e1_2
) : (p.l_2, Boolean, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: p.l_2, expanded: Boolean, composer: Composer, changed: Int) {
        val onSecondary = onSecondaryClick
        // Compared by identity with each value O returns; a match, like a true result from g,
        // makes the branch build a new wrapper and pass it to l0 before using it.
        val empty = f1.n_2.a
        if (!expanded) {
            val composerImpl = composer as Composer
            // Each branch begins with a0 and its own constant and ends with q(false), so the two
            // branches are bracketed separately.
            composerImpl.a0(441407669)
            val onCollapsed = onCollapsedClick
            val collapsedChanged = composerImpl.g(onCollapsed)
            var collapsedWrapper = composerImpl.O()
            if (collapsedChanged || collapsedWrapper === empty) {
                // The first argument differs for every wrapper, from 14 to 18, so onSecondary gets
                // distinct wrappers in the collapsed and expanded branches.
                collapsedWrapper = a7_2(14, onCollapsed)
                composerImpl.l0(collapsedWrapper)
            }
            val collapsedCallback = collapsedWrapper as () -> Unit
            val secondaryChanged = composerImpl.g(onSecondary)
            var secondaryWrapper = composerImpl.O()
            if (secondaryChanged || secondaryWrapper === empty) {
                secondaryWrapper = a7_2(15, onSecondary)
                composerImpl.l0(secondaryWrapper)
            }
            val secondaryCallback = secondaryWrapper as () -> Unit
            val insetsCache = x2.w
            val systemInsets = y.e_2.d(composerImpl).g
            CollapsedContent(
                collapsedCallback, secondaryCallback, 0L, false, false, false,
                y.f_2.M(t1.o_2.x, systemInsets), composerImpl, 0, 60
            )
            composerImpl.q(false)
        } else {
            val composerImpl = composer as Composer
            composerImpl.a0(441706912)
            val onExpanded = onExpandedClick
            val expandedChanged = composerImpl.g(onExpanded)
            var expandedWrapper = composerImpl.O()
            if (expandedChanged || expandedWrapper === empty) {
                expandedWrapper = a7_2(16, onExpanded)
                composerImpl.l0(expandedWrapper)
            }
            val expandedCallback = expandedWrapper as () -> Unit
            val secondaryChanged = composerImpl.g(onSecondary)
            var secondaryWrapper = composerImpl.O()
            if (secondaryChanged || secondaryWrapper === empty) {
                secondaryWrapper = a7_2(17, onSecondary)
                composerImpl.l0(secondaryWrapper)
            }
            val secondaryCallback = secondaryWrapper as () -> Unit
            val dismiss = onDismiss
            val dismissChanged = composerImpl.g(dismiss)
            var dismissWrapper = composerImpl.O()
            if (dismissChanged || dismissWrapper === empty) {
                dismissWrapper = a7_2(18, dismiss)
                composerImpl.l0(dismissWrapper)
            }
            val dismissCallback = dismissWrapper as () -> Unit
            val model = viewModel
            ExpandedContent(
                model, contentPadding, null, expandedCallback, secondaryCallback,
                dismissCallback, composerImpl, 0
            )
            // Read on every pass through this branch; the cast throws if the value is null or not
            // a Boolean.
            val visible = model.visibleState.value as Boolean
            // The content receives the raw onDismiss, not the wrapped dismissCallback that was
            // given to ExpandedContent.
            val content = n1.f_2.c(-2071230143, SheetContentLambda(13, dismiss, model), composerImpl)
            d0_2.e(visible, null, enterTransition, exitTransition, null, content, composerImpl, 196608, 18)
            composerImpl.q(false)
        }
    }
}
