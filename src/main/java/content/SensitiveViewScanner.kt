/*
 * Finds screen regions to treat as sensitive by walking a view tree breadth-first and collecting
 * the global bounds of matching views and of marked nodes in any Compose semantics trees it
 * reaches. A view matches when it is in sensitiveViews or when its class derives from a class in
 * sensitiveClasses. setActiveTypes rebuilds that class set from the chosen item kinds, and the set
 * always holds EditText. Class results are cached in classCache, which setActiveTypes clears. A
 * forced-safe container suppresses class matches in its subtree, except for EditText and direct
 * marks. The walk also reports whether any view has a transition alpha other than 1.
 */
package content

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import semantics.j_2
import semantics.r_2
import semantics.v_2

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

import app.data.DataDefaults
import app.semantics.SensitiveSemantics
import app.glue.a2_2
import u2.u_2

abstract class SensitiveViewScanner {
    companion object {
        /**
         * collectBounds reads this to choose which semantics checks run; setActiveTypes replaces
         * it rather than changing it.
         */
        private var activeTypes: Set<ItemSize> = mutableSetOf()

        // Null when Compose is not available at runtime
        private val composeViewClass: Class<*>? = try {
            ComposeView::class.java
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: NoClassDefFoundError) {
            null
        }

        // Shared paint, allocated once
        private val highlightPaint = Paint().apply {
            color = Color.LTGRAY
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        /**
         * Adds or removes TextView, ImageView and WebView in sensitiveClasses to match the set;
         * EditText is never removed. classCache is cleared last because its cached answers were
         * computed against the old class set.
         */
        fun setActiveTypes(types: Set<ItemSize>) {
            activeTypes = types.toSet() // Snapshot
            if (ItemSize.Text in activeTypes) {
                sensitiveClasses.add(TextView::class.java)
            } else {
                sensitiveClasses.remove(TextView::class.java)
            }
            if (ItemSize.Image in activeTypes) {
                sensitiveClasses.add(ImageView::class.java)
            } else {
                sensitiveClasses.remove(ImageView::class.java)
            }
            if (ItemSize.Web in activeTypes) {
                sensitiveClasses.add(WebView::class.java)
            } else {
                sensitiveClasses.remove(WebView::class.java)
            }

            classCache.clear()
        }

        // Concurrency: Thread-safe Set
        private val forcedSafeViews =
            Collections.synchronizedSet(HashSet<View>())
        /**
         * Views marked directly; these are reported even inside a forced-safe container.
         */
        private val sensitiveViews =
            Collections.synchronizedSet(HashSet<View>())
        /**
         * Classes are matched with isAssignableFrom, so subclasses count too. For example, with
         * Text active, a Button or an EditText matches through TextView.
         */
        val sensitiveClasses =
            Collections.newSetFromMap(ConcurrentHashMap<Class<*>, Boolean>())
                .apply {
                    add(EditText::class.java) // EditText is always sensitive.
                } // Thread-safe Cache
        /**
         * Keyed by the concrete view class, so every instance of one class shares a single lookup.
         */
        private val classCache = ConcurrentHashMap<Class<*>, Boolean>()

        // Walks the view tree breadth-first and collects the global bounds of
        // sensitive views and sensitive Compose semantics nodes.
        fun summarizeSubviews(root: View?): SubviewSummary {
            // A null root gives no bounds and no transition.
            if (root == null) {
                return SubviewSummary(emptySet(), hasActiveTransition = false)
            }
            val boundsSnapshot = HashSet<Rect>()

            // Use a queue instead of recursion
            val queue = ArrayDeque<ViewContext>()

            // The walk can reach the same owner both through a ComposeView and through the view
            // found inside it; this set stops the second scan.
            val visitedRoots = HashSet<Int>() // Semantics owners that were already scanned

            // 1. Add Root
            var hasActiveTransition = false
            queue.addLast(ViewContext(root, forcedSafeViews.contains(root)))

            // 2. Iterative Walk
            while (!queue.isEmpty()) {
                val (current, inheritedSafe) = queue.removeFirst()

                // transitionAlpha exists only from API 29, so on older devices hasActiveTransition
                // stays false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && current.transitionAlpha != 1f) {
                    hasActiveTransition = true
                }

                val isDirectMark = current in sensitiveViews
                val isClassMatch = classCache.getOrPut(current.javaClass) {
                    sensitiveClasses.any {
                        it.isAssignableFrom(
                            current::class.java
                        )
                    }
                }

                if (isDirectMark || isClassMatch) {
                    // Determine effective safety
                    val forcedSafe = forcedSafeViews.contains(current)
                    val contextIsSafe = inheritedSafe || forcedSafe

                    // EditText matches are kept even inside a safe container
                    val isEditText = EditText::class.java.isAssignableFrom(current.javaClass)

                    // Example: with Text active, a TextView under a forced-safe parent is skipped
                    // and sets DataDefaults.enabled, while an EditText in the same place is still
                    // recorded.
                    if (isDirectMark || isEditText || !contextIsSafe) {
                        val rect = Rect()
                        // A view with no visible area on screen returns false and adds nothing.
                        if (current.getGlobalVisibleRect(rect)) {
                            boundsSnapshot.add(Rect(rect))
                        }
                    } else {
                        DataDefaults.enabled =
                            true
                    }
                }

                // Semantics Injection
                val isComposeCandidate = composeViewClass != null && current is ComposeView
                val isAndroidUi = current is a2_2

                if (isComposeCandidate || isAndroidUi) {
                    val roots = ArrayList<View>(5)
                    collectComposeViews(current, roots)

                    for (composeView in roots) {
                        val androidOwner = ((composeView as a2_2) as u_2).semanticsOwner
                        val rootId = System.identityHashCode(androidOwner)
                        if (!visitedRoots.add(rootId)) continue

                        val rootSemantics = b3.u_2.a(
                            androidOwner.a,
                            true
                        )
                        // Each semantics tree starts unhidden; forced-safe view containers do not
                        // carry into Compose subtrees.
                        collectBounds(rootSemantics, boundsSnapshot, false)
                    }
                }

                // Process Children
                if (current is ViewGroup) {
                    // Children inherit safety from any forced-safe ancestor, so a single mark
                    // covers the whole subtree.
                    val safeForChildren = inheritedSafe || forcedSafeViews.contains(current)

                    val childCount = current.childCount
                    for (i in 0 until childCount) {
                        current.getChildAt(i)?.let { child ->
                            queue.addLast(ViewContext(child, safeForChildren))
                        }
                    }
                }
            }
            // Set only when at least one region was found, and never reset here.
            if (boundsSnapshot.isNotEmpty()) {
                DataDefaults.initialized = true
            }
            return SubviewSummary(boundsSnapshot, hasActiveTransition)
        }


        /**
         * Stops at the first match on each branch, so matches nested under a match are not
         * collected.
         */
        private fun collectComposeViews(node: View, out: ArrayList<View>) {
            if (node is a2_2) {
                out.add(node)
                return
            }
            if (node is ViewGroup) {
                val count = node.childCount
                for (i in 0 until count) {
                    collectComposeViews(node.getChildAt(i), out)
                }
            }
        }

        /**
         * Marks a node when it has v_2.F. Otherwise, unless hidden, it is marked by the
         * active-type checks: non-empty text, an image role, an image keyword in its description,
         * or no text but a description or b3.m_2.b. An explicit IsSensitive value then overrides
         * these checks, and a value of false also sets DataDefaults.enabled. Each marked node adds
         * its bounds, and children inherit hidden.
         */
        private fun collectBounds(
            node: r_2,
            outBounds: HashSet<Rect>,
            parentHidden: Boolean
        ) {
            val cfg = node.k().x

            // 1. Check Liability
            val isLiability = cfg.g(v_2.F) != null

            // An explicit "not sensitive" flag hides this node and its subtree from the heuristics
            val hidden = parentHidden || cfg.g(SensitiveSemantics.IsSensitive) == false

            var marked = isLiability
            if (!isLiability && !hidden) {
                // Check Text
                if (ItemSize.Text in activeTypes) {
                    val textList = cfg.g(v_2.B) as Collection<*>?
                    if (!textList.isNullOrEmpty()) {
                        marked = true
                    }
                }

                if (!marked && ItemSize.Image in activeTypes) {
                    // Role Check
                    val roleObj = cfg.g(v_2.y) as j_2?
                    if (roleObj != null && roleObj.a == 5 /* Image */) {
                        marked = true
                    }

                    if (!marked) {
                        // Content Description Check
                        val contentDescList = cfg.g(v_2.a) as List<String>?
                        if (contentDescList != null) {
                            // Example: the description "Profile Photo" matches "photo" ignoring
                            // case, and both loops stop at the first hit.
                            for (keyword in sensitiveKeywords) {
                                for (desc in contentDescList) {
                                    if (desc.contains(keyword, ignoreCase = true)) {
                                        marked = true; break
                                    }
                                }
                                if (marked) break
                            }
                        }
                    }

                    if (!marked) {
                        // Last Resort: node without text
                        val hasText =
                            !(cfg.g(v_2.B) as Collection<*>?).isNullOrEmpty()
                        val hasLiability =
                            cfg.g(v_2.F) != null
                        // Example: a node with no text and the description "Close" is marked here
                        // even though it contains no keyword.
                        if (!hasText && !hasLiability) {
                            val imageWithDescButNoText =
                                cfg.g(b3.m_2.b) != null
                            val hasNonEmptyDesc =
                                (cfg.g(v_2.a) as List<*>?)?.isEmpty() == false
                            if (imageWithDescButNoText || hasNonEmptyDesc) {
                                marked = true
                            }
                        }
                    }
                }

                // WebView nodes get no separate semantics check
                if (!marked && ItemSize.Web in activeTypes) {
                }
            }

            // An explicit true can mark a node inside a hidden subtree, because this check ignores
            // hidden.
            if (!isLiability) {
                // An explicit flag overrides the heuristics
                val explicitFlag = cfg.g(SensitiveSemantics.IsSensitive) as Boolean?
                if (explicitFlag != null) {
                    marked = explicitFlag
                    if (!marked) {
                        DataDefaults.enabled = true
                    }
                }
            }

            if (marked) {
                // The bounds are floats, truncated to Int by toInt when the Rect is built.
                val bounds = node.h()
                outBounds.add(
                    Rect(
                        bounds.a.toInt(),
                        bounds.b.toInt(),
                        bounds.c.toInt(),
                        bounds.d.toInt()
                    )
                )
            }

            val children = node.j()
            for (child in children) {
                // Recursion depth equals the depth of the semantics tree.
                collectBounds(child, outBounds, hidden)
            }
        }

        // 4. Keywords in content descriptions that point to an image
        private val sensitiveKeywords = listOf(
            "image", "picture", "photo", "icon", "logo",
            "avatar", "thumbnail", "banner", "illustration", "graphic"
        )
    }
}
