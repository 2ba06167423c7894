// Stand-in for the wheel picker library's view (the library is not served by Maven Central).
// Without an adapter it shows the whole numbers of its valid range. It shows the selected text of its adapter with the one above and below, and steps one value up
// or down when the upper or lower third is tapped (a flick on a real wheel); scrollTo/select set a
// value directly. Each change within the valid range is reported to the change listener.
package de.pelnomex.tim.pelnomex.mfc_act.wheelpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import picker.OnValueChangeListener
import picker.WheelAdapter

class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Without an adapter the wheel shows the numbers of its valid range. */
    private val numbers = object : WheelAdapter {
        override fun getValue(index: Int) = index.toString()
        override fun getMinIndex() = minValid ?: 0
        override fun getMaxIndex() = maxValid ?: 0
        override fun valueToIndex(value: String) = value.trim().toIntOrNull() ?: getMinIndex()
    }
    private var adapter: WheelAdapter? = numbers
    private var listener: OnValueChangeListener? = null
    private var minValid: Int? = null
    private var maxValid: Int? = null
    private var index: Int = 0

    private val above = label(0.5f)
    private val selected = label(1f)
    private val below = label(0.5f)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(above)
        addView(selected)
        addView(below)
    }

    private fun label(alpha: Float) = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = if (alpha == 1f) 24f else 16f
        setTextColor(Color.WHITE)
        this.alpha = alpha
    }

    fun setAdapter(adapter: WheelAdapter?) {
        this.adapter = adapter ?: numbers
        index = clamp(index)
        show()
    }

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        this.listener = listener
    }

    fun setMinValidValue(value: Int) {
        minValid = value
        select(index)
    }

    fun setMaxValidValue(value: Int) {
        maxValid = value
        select(index)
    }

    /** Shows [position] without telling the listener. */
    fun select(position: Int) {
        index = clamp(position)
        show()
    }

    fun setCurrentValue(position: Int) = select(position)

    /** Shows the value whose text is [text]. */
    fun selectValue(text: String?) {
        val a = adapter ?: return
        if (text != null) select(a.valueToIndex(text))
    }

    fun setCurrentValueText(text: String?) = selectValue(text)

    /** Moves to [position] as a user's flick would, and tells the listener. */
    fun scrollTo(position: Int) {
        val old = currentItem
        index = clamp(position)
        show()
        val now = currentItem
        if (old != now) listener?.onValueChange(this, old, now)
    }

    /** The text shown as selected. */
    val currentItem: String get() = adapter?.getValue(index) ?: ""

    fun reset() {
        minValid = null
        maxValid = null
    }

    fun clear() {
        above.text = ""
        selected.text = ""
        below.text = ""
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && height > 0) {
            when {
                event.y < height / 3f -> scrollTo(index - 1)
                event.y > height * 2 / 3f -> scrollTo(index + 1)
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun lowest() = maxOf(adapter?.getMinIndex() ?: 0, minValid ?: Int.MIN_VALUE)

    private fun highest() = minOf(adapter?.getMaxIndex() ?: 0, maxValid ?: Int.MAX_VALUE)

    private fun clamp(position: Int): Int {
        val lo = lowest()
        val hi = highest()
        return if (hi < lo) lo else position.coerceIn(lo, hi)
    }

    private fun show() {
        val a = adapter ?: return
        selected.text = a.getValue(index)
        above.text = if (index - 1 >= lowest()) a.getValue(index - 1) else ""
        below.text = if (index + 1 <= highest()) a.getValue(index + 1) else ""
    }

    companion object {
        @JvmStatic
        fun attachModel(picker: WheelPicker, model: WheelAdapter) = picker.setAdapter(model)

        @JvmStatic
        fun setDataSource(picker: WheelPicker, source: WheelAdapter) = picker.setAdapter(source)
    }
}
