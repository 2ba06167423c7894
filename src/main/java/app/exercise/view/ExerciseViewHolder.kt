/*
 * Keeps the row view and finds its card and options children once, at construction. A missing id
 * throws at the !!.
 */
package app.exercise.view

import android.view.View
import de.pelnomex.tim.mfc.R
import ka.h1_2

class ExerciseViewHolder(itemView: View) : h1_2(itemView) {
    val root: View
    val cardView: View
    val optionsView: View

    init {
        root = itemView
        cardView = itemView.findViewById<View>(R.id.exerciseViewCard)!!
        optionsView = itemView.findViewById<View>(R.id.exerciseViewOptions)!!
    }
}
