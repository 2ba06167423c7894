/*
 * Packs many two-argument function bodies into one class, with which choosing the body; a branch
 * that returns nothing yields Unit. The composable branches take a Composer and a changed-flags
 * Int, and most either render content or skip the group. Branches 2–7 and 19 only ever skip and
 * render nothing. Other branches return a sheet's current value, a navigation controller's saved
 * state, the intrinsic sizes of an IntrinsicMeasurable, or a horizontal offset computed from a
 * total size and a layout direction.
 */
package app.subscription

import android.os.Bundle
import androidx.compose.runtime.Composer
import app.quest2.OnboardingQuestScreens
import app.ui.composables.ExplicitComponents as ComponentsKt
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.d4_2
import de.pelnomex.tim.mfc.R
import f1.u_2
import kp.e0_2
import androidx.compose.material3.SheetState
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavController
import androidx.compose.ui.layout.IntrinsicMeasurable as p0_2
import app.ui.actions.x_2
import app.ui.actions.y0
import ui.animation.ThemeAccessor
import y.k2_2

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class DispatchingLambda(val which: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is discarded; only which selects the behaviour.
     */
    constructor(ignored: Int, which: Int) : this(which)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (which) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The content runs when the two low bits of changed differ from 2 or the composer
                // is not skipping; otherwise the group is skipped. Branches 2–7, 13, 19, 20, 24
                // and 25 use the same check.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    e0_2.d(SubscriptionScreens.paywallLoadingComposable, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                // Unlike branch 0, this branch has no skip check, so LoadingScreen is called on
                // every invocation regardless of changed.
                SubscriptionScreens.LoadingScreen(composer, u_2.I(1))
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The negated check skips the group only when the low bits equal 2 and the
                // composer is skipping; in every other case nothing happens.
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            // Returns the sheet state's current value; the SaverScope is cast but not otherwise
            // used.
            8 -> {
                p1 as SaverScope
                return (p2 as SheetState).currentValue
            }
            // p2 is the height for the width queries and the width for the height queries.
            // Branches 14–17 make the same four calls in a different order.
            9 -> return (p1 as p0_2).minIntrinsicWidth(p2 as Int)
            10 -> return (p1 as p0_2).maxIntrinsicWidth(p2 as Int)
            11 -> return (p1 as p0_2).minIntrinsicHeight(p2 as Int)
            12 -> return (p1 as p0_2).maxIntrinsicHeight(p2 as Int)
            13 -> {
                // The content is invoked with a null argument and the composer only when the group
                // is not skipped.
                val content = x_2.i
                val composer = p1 as Composer
                val changed = p2 as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val argument: Any? = null
                    content.invoke(argument, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> return (p1 as p0_2).maxIntrinsicWidth(p2 as Int)
            15 -> return (p1 as p0_2).minIntrinsicWidth(p2 as Int)
            16 -> return (p1 as p0_2).maxIntrinsicHeight(p2 as Int)
            17 -> return (p1 as p0_2).minIntrinsicHeight(p2 as Int)
            18 -> {
                val composer = p1 as Composer
                p2 as Int
                ComponentsKt.observeSessionStatus(composer, u_2.I(1))
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The left-arrow drawable, the textColorSecondary colour and the theme's icon
                    // size are all read through the composer before y0.a draws with them.
                    val icon = d4_2.L(R.drawable.ic_keyboard_arrow_left_black_24dp, composer, 6)
                    val color = b4_2.i(composer, R.color.textColorSecondary)
                    val iconSize = ThemeAccessor.dimensions(composer).iconSize
                    y0.a(
                        icon,
                        null,
                        k2_2.l(t1.o_2.x, iconSize),
                        color,
                        composer,
                        56,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                // Writes the navigation controller state into a Bundle, or returns null if there is nothing to save
                p1 as SaverScope
                return (p2 as NavController).saveState()
            }
            22 -> {
                val totalSize = p1 as Int
                // bias is -1 for Ltr and 1 otherwise, so the offset is round((1 + bias) * size /
                // 2). For a size of 200 that gives 0 in Ltr and 200 in Rtl.
                val bias = if ((p2 as androidx.compose.ui.unit.LayoutDirection) != androidx.compose.ui.unit.LayoutDirection.Ltr) -1.0f * -1 else -1.0f
                return Math.round((1 + bias) * (totalSize / 2.0f))
            }
            23 -> {
                val totalSize = p1 as Int
                // bias is 0 in both directions, so the offset is half the size rounded half up.
                // For example, 201 gives 100.5, which rounds to 101.
                val bias = if ((p2 as androidx.compose.ui.unit.LayoutDirection) != androidx.compose.ui.unit.LayoutDirection.Ltr) 0.0f * -1 else 0.0f
                return Math.round((1 + bias) * ((totalSize + 0) / 2.0f))
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // QuestScreen is passed 0 here, while the final else branch calls it with
                    // u_2.I(1) and no skip check.
                    OnboardingQuestScreens.QuestScreen(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    e0_2.d(OnboardingQuestScreens.previewContent, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = p1 as Composer
                p2 as Int
                // Like branches 1 and 18, this branch calls its screen unconditionally, without
                // the skip check.
                OnboardingQuestScreens.QuestScreenPreview(composer, u_2.I(1))
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                OnboardingQuestScreens.QuestScreen(composer, u_2.I(1))
            }
        }
        // Composable branches and any branch without an explicit return reach this line and yield
        // Unit.
        return Unit
    }
}
