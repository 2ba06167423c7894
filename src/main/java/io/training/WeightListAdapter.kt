/*
 * Serves two kinds of list from one adapter, chosen by the constructor. Mode 0 shows available
 * weights as formatted text with a remove button, and mode 1 shows rows of title, subtext and icon
 * for an owner of type p_2. The untyped fields change meaning with the mode, so every use casts
 * them according to mode, and a cast that does not fit the mode would throw. In mode 0 the weight
 * formatter is shared through DelegatingWrapper.cachedInstance.
 */
package io.training

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R

import androidx.media3.common.Player

import ka.h1_2
import ka.i0_2
import ka.r0_2

import units.UnitSelection as ListSaver

import app.network3.DelegatingWrapper

import s9.l_2
import s9.p_2

import java.io.Serializable
import java.util.ArrayList

class WeightListAdapter : i0_2 {
    /**
     * Set once by the constructor, 0 for the weight list and 1 for the title rows, and every
     * override switches on it.
     */
    @JvmField
    val mode: Int
    /**
     * The DelegatingWrapper formatter in mode 0, and the p_2 owner in mode 1.
     */
    @JvmField
    val host: Any
    /**
     * A LayoutInflater in mode 0, and the per-row drawables in mode 1.
     */
    @JvmField
    val extra: Any
    /**
     * The ArrayList of weights in mode 0 and the titles array in mode 1; its size is the item
     * count.
     */
    @JvmField
    var items: Any
    /**
     * In mode 0 a Boolean that shows the remove buttons when true and starts as false; in mode 1
     * the per-row subtexts.
     */
    @JvmField
    var selection: Serializable

    constructor(context: Context, list: ArrayList<*>) {
        mode = 0
        // Reuse the shared unit formatter, creating it from the user's units on first use
        val cachedFormatter: DelegatingWrapper? = DelegatingWrapper.cachedInstance
        // Once a formatter is cached, it is reused without reading the user's units again; on
        // first use a missing weight unit defaults to KILO and a missing length unit to
        // CENTIMETER.
        val formatter: DelegatingWrapper = cachedFormatter ?: run {
            val instance: User = AppTaskHandler.getInstance().user as User
            var weightUnit: WeightUnit? = instance.getMiscData().getWeightUnit()
            if (weightUnit == null) {
                weightUnit = WeightUnit.KILO
            }
            val lengthUnit: LengthUnit? = instance.getMiscData().getLengthUnit()
            val defaultedLengthUnit: LengthUnit = if (lengthUnit == null) LengthUnit.CENTIMETER else lengthUnit
            val listSaver: ListSaver = ListSaver(weightUnit, defaultedLengthUnit)
            val newFormatter: DelegatingWrapper = DelegatingWrapper(4, listSaver)
            DelegatingWrapper.cachedInstance = newFormatter
            newFormatter
        }
        host = formatter
        extra = LayoutInflater.from(context)
        items = list
        selection = false
    }

    constructor(owner: p_2, titles: Array<String>, drawables: Array<Drawable?>) {
        mode = 1
        host = owner
        items = titles
        // Every subtext starts as null, so each row's subtext view is hidden unless an entry is
        // set.
        val subtexts = arrayOfNulls<String>(titles.size)

        selection = subtexts

        extra = drawables
    }

    /**
     * Row 0 needs command 13 and row 1 needs commands 30 and 29 on the owner's player; other rows
     * always pass, and no row passes while the player is null.
     */
    fun canShowItem(i: Int): Boolean {
        val owner: p_2 = host as p_2
        val itemHolder: Player? = owner.N0
        if (itemHolder == null) {
            return false
        }
        if (i != 0) {
            if (i != 1) {
                return true
            }
            return itemHolder.isCommandAvailable(30) && (owner.N0 as Player).isCommandAvailable(29)
        }
        return itemHolder.isCommandAvailable(13)
    }

    override fun getItemCount(): Int {
        when (mode) {
            0 -> return (items as ArrayList<*>).size
            else -> return (items as Array<out String?>).size
        }
    }

    /**
     * In mode 1 the position serves as the item id.
     */
    override fun getItemId(i: Int): Long {
        when (mode) {
            1 -> return i.toLong()
            else -> return super.getItemId(i)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): h1_2 {

        when (mode) {
            0 -> { return WeightViewHolder(
                (extra as LayoutInflater).inflate(R.layout.incrementstack_item, viewGroup, false)
            )}

            else -> {


                val owner: p_2 = host as p_2
                return l_2(owner, LayoutInflater.from(owner.context).inflate(
                    R.layout.exo_styled_settings_list_item, viewGroup, false))
            }
        }

    }

    override fun onBindViewHolder(
        holder: h1_2,
        i: Int
    ) {
        when (mode) {
            0 -> {
                val weightVH: WeightViewHolder = holder as WeightViewHolder
                val f: Float = (items as ArrayList<Float>).get(i)
                val textView: TextView = weightVH.weightText
                val removeView: View = weightVH.removeButton
                val sb: StringBuilder = StringBuilder()
                val delegatingWrapper: DelegatingWrapper = host as DelegatingWrapper
                // Each weight is shown as the formatter's text for the value followed by the
                // notation of the formatter's weight unit.
                sb.append(delegatingWrapper.formatWeightPrecise(f, false))
                sb.append(" ")
                sb.append(((delegatingWrapper.delegate as ListSaver).first as WeightUnit).getNotation())
                textView.setText(sb.toString())
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; the remove listener gets the
                // adapter and the row position.
                if (selection as Boolean) {
                    removeView.setVisibility(0)
                    removeView.setOnClickListener(DayClickListener(this, i, 0))
                } else {
                    removeView.setVisibility(8)
                }
            }

            else ->{
                val pageItem: l_2 = holder as l_2
                val view: View = pageItem.x
                // Rows that canShowItem rejects get a 0 by 0 layout, so they take no space while
                // still being bound.
                if (canShowItem(i)) {
                    view.setLayoutParams(r0_2(-1, -2))
                } else {
                    view.setLayoutParams(r0_2(0, 0))
                }
                val textView: TextView = pageItem.R
                val imageView: ImageView = pageItem.T
                val textView2: TextView = pageItem.S
                textView.setText((items as Array<String>).get(i))
                val str: String? = (selection as Array<String?>).get(i)

                // A null subtext or drawable hides its view, while a non-null one sets the content
                // without changing visibility.
                if (str == null) {
                    textView2.setVisibility(8)

                } else {
                    textView2.setText(str)
                }

                val drawable: Drawable? = (extra as Array<Drawable?>).get(i)

                if (drawable == null) {
                    imageView.setVisibility(8)
                } else {
                    imageView.setImageDrawable(drawable)
                }

            }
        }
    }

}
