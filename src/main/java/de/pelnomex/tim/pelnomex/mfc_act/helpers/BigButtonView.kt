/*
 * A large clickable button built from an inflated layout with a text, an optional icon and a next
 * indicator. The constructor reads text, icon, indicator visibility, tint, text color and
 * alignment from XML attributes. The setters later change the same child views. Clicks go to the
 * inflated root, which also carries the tint.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ui.attrs.StyleableAttrs
import de.pelnomex.tim.mfc.R

class BigButtonView : FrameLayout {

    @JvmField
    val rootView : View = LayoutInflater.from(context).inflate(R.layout.view_big_button,null,false)
    @JvmField
    val textView : TextView = rootView.findViewById(R.id.bigButtonText)
    @JvmField
    val iconView : ImageView = rootView.findViewById(R.id.bigButtonIcon)
    @JvmField
    val nextButton : View = rootView.findViewById(R.id.bigButtonNext)

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(rootView)
        val theme: Resources.Theme = context.theme
        val typedArray: TypedArray = theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.toolbarAttrs, 0, 0
        )
        // Indexes follow StyleableAttrs.toolbarAttrs. A missing tint or text color falls back to
        // the primary colors, and a missing next flag shows the indicator. The array is recycled
        // even if a read throws.
        try {
            setText(typedArray.getString(2))
            setIcon(typedArray.getDrawable(0))
            nextButton.visibility = if(typedArray.getBoolean(5,true)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setTint(typedArray.getColor(4,typedArray.resources.getColor(R.color.colorPrimary)))
            setTextColor(typedArray.getColor(1,typedArray.resources.getColor(R.color.textColorPrimary)))
            textView.textAlignment = typedArray.getInt(3,0)
        }finally {
            typedArray.recycle()
        }
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
    }

    /**
     * Unlike the drawable overload, this leaves the icon's visibility as it is, so an icon hidden
     * by a null drawable stays hidden.
     */
    fun setIcon(resId: Int) {
        iconView.setImageResource(resId)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        rootView.setOnClickListener(listener)
    }

    fun setText(resId: Int) {
        setText(context.getString(resId))
    }


    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }



    fun setTint(color: Int) {
        rootView.backgroundTintList = ColorStateList.valueOf(color)
    }
    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
        iconView.visibility = if(drawable != null) View.VISIBLE else View.GONE
    }

    fun setText(text : String?){
        textView.text = text
    }

}
