/*
 * Packs several unrelated one-argument functions into one class, choosing the branch by the index
 * given at construction. Each branch casts the argument to its own expected type, so passing the
 * wrong type throws ClassCastException. Indices 0 and 1 negate an Int, and 3 and 4 apply the same
 * check on a v_2. The equipment and muscle branches delegate to CommonUtils and ScopeFactory. Any
 * index not listed, including negative ones, builds a ChoiceItem.
 */
package ui.animation

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.model.ItemModel
import app.training.ScopeFactory
import app.util4.CommonUtils
import app.viewmodel.SavedStateViewModel
import de.talmeria.common.data.training.Muscle
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet
import ui11.ChoiceItem
import w9.d0_2
import w9.v_2

class SelectorFunction(val index: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (index) {
            // For example, 120 gives -120; a null or non-Int argument throws.
            0 -> -(param as Int)
            1 -> -(param as Int)
            2 -> SavedStateViewModel((param as CreationExtras).createSavedStateHandle())
            3 -> (param as v_2).let { entry ->
                val fragment = entry.z
                // Returns z only when it is present and its C.y equals y.a; otherwise the result
                // is null.
                if (fragment == null || fragment.C.y != entry.y.a) null else fragment
            }
            4 -> (param as v_2).let { navEntry ->
                val fragment = navEntry.z
                if (fragment == null || fragment.C.y != navEntry.y.a) {
                    null
                } else {
                    fragment
                }
            }
            5 -> {
                (param as d0_2).c = true
                // Sets the flag on the d0_2 argument and returns Unit, which the (Any?) -> Any?
                // signature requires.
                Unit
            }
            6 -> (param as v_2).y.a
            7 -> param as ItemModel
            8 -> {
                val intValue = param as Int
                val context = AppController.createLocalizedContext(AppController.localizedContext, null)
                // The equipment name is looked up through a freshly created localized context
                // rather than the argument's own context.
                context.getString(CommonUtils.getEquipmentNameResId(intValue))
            }
            9 -> ScopeFactory.forMuscle(param as Muscle, null)
            10 -> CommonUtils.getEquipmentName(param as Int, null)
            11 -> ScopeFactory.forMuscle(param as Muscle, null)
            else -> ChoiceItem((param as ValueSet).middle)
        }
    }
}
