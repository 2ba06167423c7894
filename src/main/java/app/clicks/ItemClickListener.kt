package app.clicks

import android.view.View
import de.talmeria.common.data.SimpleRecipe
import nutrition.recipes.SimpleRecipeAdapter

/**
 * A list row's click handler: kind picks the body, owner is the adapter (or helper) that made the
 * row and item the row's object. The parts that build rows add their kinds here.
 */
class ItemClickListener(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val item: Any?) : View.OnClickListener {

    /** The row's position (the weight history's rows); -1 where the row doesn't pass it. */
    @JvmField
    var position: Int = -1

    /** A weight history row (kind 8): its adapter, position and entry. */
    constructor(owner: app.changeplan.WeightRowHost, position: Int, item: Any?) : this(8, owner, item) {
        this.position = position
    }

    override fun onClick(v: View) {
        when (kind) {
            // a two-choice dialog's action button (AppUtils.showDoubleChoiceDialog): the action, then the dialog closes
            2 -> {
                (owner as View.OnClickListener).onClick(v)
                (item as android.app.Dialog).dismiss()
            }
            // a muscle row of a muscle picker (MuscleSelectionAdapter)
            6 -> (owner as app.changeplan.MuscleRowHost).onMuscleClicked(v, item as de.talmeria.common.data.training.Muscle)
            // a weight entry of the weight history (CardAdapter kind 1): its entry opens
            8 -> (owner as app.changeplan.WeightRowHost).onWeightRowClicked(position, item)
            // an article row of the knowledge base (MultiTypeAdapter): the article opens over the list
            5 -> {
                val activity = (owner as app.ui.adapter.MultiTypeAdapter).context as androidx.appcompat.app.AppCompatActivity
                app.onboarding3.Navigator.replaceFragmentWithAnimation(activity.supportFragmentManager,
                    app.ui.adapter.ArticleDetailFragment.newInstance((item as de.talmeria.common.data.Article).title),
                    de.pelnomex.tim.mfc.R.id.profileOverlayFragmentContainer, activity, true)
            }
            // a recipe row: its detail
            7 -> (owner as SimpleRecipeAdapter).listener.onRecipeSelected(item as SimpleRecipe)
        }
    }
}
