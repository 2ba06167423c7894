/*
 * A three-option selector that highlights the chosen label and, when a listener is set, moves a
 * dialog's content pager to the matching page. The labels and tint come from XML, the first option
 * starts selected, and each label click goes through setOptionsSelection. No selection is stored
 * here, so the current choice exists only in the label backgrounds and the pager position.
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
import app.callbacks2.MultiCallback
import de.pelnomex.tim.mfc.R
import exerciseinfo.ExerciseInfoDialog

class OptionsButtonMultiple : FrameLayout {

    @JvmField
    val rootView : View = LayoutInflater.from(context).inflate(R.layout.view_options_button_multiple,null,false)
    @JvmField
    val option1View : TextView = rootView.findViewById(R.id.optionsButtonOption1)
    @JvmField
    val option2View : TextView = rootView.findViewById(R.id.optionsButtonOption2)
    @JvmField
    val option3View : TextView = rootView.findViewById(R.id.optionsButtonOption3)


    @JvmField
    var optionsChangedListener: Tag? = null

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
            option3View.text = typedArray.getString(3)
            val colorStateList = typedArray.getColorStateList(0) ?: context.resources.getColorStateList(R.color.colorPrimary)
            rootView.backgroundTintList = colorStateList
        }finally {
            typedArray.recycle()
        }
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        // Called while the listener is still null, so the pager is not moved during construction.
        setOptionsSelection(1)

        option1View.setOnClickListener {
            setOptionsSelection(1)
        }
        option2View.setOnClickListener {
            setOptionsSelection(2)
        }
        option3View.setOnClickListener {
            setOptionsSelection(3)
        }
    }

    fun setOnOptionsChangedListener(listener: Tag?) {
        optionsChangedListener = listener
    }

    // Selections are 1-based; the pager page is selection - 1
    fun setOptionsSelection(selection:Int) {
        // Each label is styled on its own. A value outside 1 to 3 leaves no label highlighted but
        // is still passed to the pager; for example, 0 becomes page -1.
        applyOptionStyle(option1View, selection == 1)
        applyOptionStyle(option2View, selection == 2)
        applyOptionStyle(option3View, selection == 3)

        val p = optionsChangedListener
        // The listener must be a MultiCallback whose target is an ExerciseInfoDialog, or the casts
        // throw. The true argument asks for a smooth scroll.
        if(p != null) {
            ((p as MultiCallback).target as ExerciseInfoDialog).contentPager.setCurrentItem(selection - 1, true)
        }
    }

    /**
     * Unselected labels lose their background drawable entirely rather than getting a plain color.
     */
    fun applyOptionStyle(view: View, selected:Boolean) {
        if(selected) {
            view.setBackgroundColor(resources.getColor(R.color.colorPrimary2))
        } else {
            view.background = null
        }
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }

}
