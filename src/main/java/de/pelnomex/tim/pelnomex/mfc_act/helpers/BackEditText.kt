/*
 * An edit text that reacts to the back key before the input method sees it. When the key is
 * released and a listener is set, it moves focus to the editParent of the listener's
 * CustomExerciseFragment, then passes the key on to normal dispatch.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.callbacks2.MultiCallback
import de.pelnomex.tim.mfc.R
import app.exercise.view.CustomExerciseFragment

class BackEditText : AppCompatEditText {

    @JvmField
    var imeBackListener: Marker? = null

    constructor (context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.editTextStyle
    )

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {

        // Only the release of back acts, so one press moves focus once. The listener must be a
        // MultiCallback whose target is a CustomExerciseFragment, or the casts throw.
        if(event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP ) {
            val listener = imeBackListener
            if(listener != null) {
                val editable = text.toString()

                ((listener as MultiCallback).target as
                        CustomExerciseFragment).editParent?.requestFocus()
            }
        }

        return dispatchKeyEvent(event)
    }

    fun setOnEditTextImeBackListener(listener: Marker?) {
        imeBackListener = listener
    }

}
