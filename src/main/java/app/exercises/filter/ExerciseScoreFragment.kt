package app.exercises.filter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the exercise lists' adapters whose rows show an exercise with its score: a long
 * click opens the exercise's info (ItemLongClickListener kind 1, on [activity]), the count hint
 * opens its explanation over [ownerFragment] (ClickDispatcher kind 5, with [dialogContext]). The
 * rows themselves are the concrete list's.
 */
abstract class ExerciseScoreFragment(
    @JvmField val activity: FragmentActivity,
    @JvmField val ownerFragment: Fragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The context the hint's texts are read with. */
    @JvmField
    val dialogContext: Context = activity
}
