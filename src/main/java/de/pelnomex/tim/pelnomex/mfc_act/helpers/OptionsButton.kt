/*
 * A two-option toggle: a selection of true picks the second option and false picks the first. The
 * constructor reads the two labels and a background tint from XML, shows the first option as
 * selected, and then sends each label's click to setOptionsSelection. That method highlights the
 * chosen label and reports the new value to the listener.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ui.attrs.StyleableAttrs
import de.pelnomex.tim.mfc.R

class OptionsButton : FrameLayout {

    @JvmField
    val rootView : View = LayoutInflater.from(context).inflate(R.layout.view_options_button,null,false)
    @JvmField
    val option1View : TextView = rootView.findViewById(R.id.optionsButtonOption1)
    @JvmField
    val option2View : TextView = rootView.findViewById(R.id.optionsButtonOption2)

    @JvmField
    var selected = false

    @JvmField
    var optionsChangedListener: BooleanCallback? = null

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(rootView)
        val theme: Resources.Theme = context.theme
        val typedArray: TypedArray = theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.switchAttrs, 0, 0
        )
        try {
            option1View.text = typedArray.getString(1)
            option2View.text = typedArray.getString(2)
            // Falls back to the primary color when no tint attribute is given.
            val colorStateList = typedArray.getColorStateList(0) ?: context.resources.getColorStateList(R.color.colorPrimary)
            rootView.backgroundTintList = colorStateList
        }finally {
            typedArray.recycle()
        }
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        // Runs while the listener field is still null, so the initial selection is never reported.
        setOptionsSelection(selected)

        option1View.setOnClickListener { setOptionsSelection(false) }
        option2View.setOnClickListener { setOptionsSelection(true) }
    }

    fun setOnOptionsChangedListener(listener: BooleanCallback?) {
        optionsChangedListener = listener
    }

    /**
     * Always notifies, even when the value has not changed. For example, a tap on the second
     * option sets selected to true, gives that label the highlight color, clears the first label's
     * background and calls onChanged(true).
     */
    fun setOptionsSelection(selection:Boolean) {
        selected = selection
        if(!selection) {
            option1View.setBackgroundColor(resources.getColor(R.color.colorPrimary2))
        } else {
            option1View.background = null
        }
        if(selection) {
            option2View.setBackgroundColor(resources.getColor(R.color.colorPrimary2))
        } else {
            option2View.background = null
        }
        optionsChangedListener?.onChanged(selection)
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }

}
