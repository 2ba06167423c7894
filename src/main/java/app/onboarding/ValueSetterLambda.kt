/*
 * Writes a received value into a shared state and forwards it to a callback, with the exact
 * behaviour picked by a case index. Some cases also read that state instead: case 2 relies on a
 * layout that case 1 stored earlier.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody
import app.ui.theme.w0
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt
import app.quest2.AgeCategoryOption

/**
 * Single-argument callbacks that write the received value into [field]
 * and forward it to [onValueChange]; [caseIndex] selects the behaviour.
 */
public class ValueSetterLambda : Function1<Any?, Any?> {
    /**
     * Values 5 through 8 share one branch, and 9 or higher, as well as negative values, reach the
     * target body branch.
     */
    @JvmField
    val caseIndex: Int
    @JvmField
    val field: MutableState
    @JvmField
    val onValueChange: Function1<Any?, Any?>

    constructor(field: MutableState, onValueChange: Function1<Any?, Any?>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.field = field
        this.onValueChange = onValueChange
    }

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Lazy grid content: one item per entry of the list held in the state
                val scope = value as b0.h_2
                // An empty list gives a size of 0, so no items are produced.
                val items = field.value as List<*>
                val size = items.size
                val itemLambda = ListItemLambda(1, items)
                val contentLambda = ListItemContentLambda(items, 1, onValueChange)
                val itemContent = ComposableLambda(contentLambda, true, -1117249557)
                scope.d.e(size, b0.g_2(b0.h_2.e, itemLambda, itemContent))
                Unit
            }
            1 -> {
                val layoutResult = value as w0
                // The layout is stored before the callback runs, so case 2 can map a later tap
                // against it.
                field.value = layoutResult
                onValueChange(layoutResult)
                Unit
            }
            2 -> {
                // Maps a tap position to a character offset of the stored text layout
                val position = value as z1.b_2
                // A tap that comes before any layout has been stored is dropped, and the callback
                // does not run.
                val layoutResult = field.value as w0?
                if (layoutResult != null) {
                    val offset = position.a
                    val characterIndex: Int = layoutResult.b.g(offset)
                    onValueChange(characterIndex)
                }
                Unit
            }
            3 -> {
                val state = field
                val answer = value as Answer
                // Cases 3 and 4 return the result of the delegated call instead of Unit.
                DatePickerQuestionKt.k(onValueChange, state, answer)
            }
            4 -> {
                val state = field
                val answer = value as Answer
                DatePickerQuestionKt.b(onValueChange, state, answer)
            }
            in 5..8 -> { // age category selection
                // Only the option's category goes into the state, while the callback gets the
                // whole option.
                val item = value as AgeCategoryOption
                val category: AgeCategory = item.category
                field.value = category
                onValueChange(item)
                Unit
            }
            else -> { // target body selection
                val selected = value as TargetBody
                field.value = selected
                onValueChange(selected)
                Unit
            }
        }
    }

    /**
     * Same fields as the first constructor, with the parameters in a different order.
     */
    constructor(onValueChange: Function1<Any?, Any?>, field: MutableState, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.onValueChange = onValueChange
        this.field = field
    }
}
