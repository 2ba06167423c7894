/*
 * Feeds a RecyclerView in one of two modes fixed by adapterType. Mode 0 shows each ArticleSection
 * as a title above its own horizontally scrolling list backed by a MultiTypeAdapter. Any other
 * value shows WeightDate entries as dense rows of weight, period text and change against the next
 * entry. Item count is the list size in both modes, and onCreateViewHolder ignores viewType, so
 * every row in one adapter uses the same holder type. The weight mode shares the static
 * DelegatingWrapper.cachedInstance with MultiTypeAdapter.formatWeight, and whichever runs first
 * builds it from the current user's units.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.core.AppTaskHandler

import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R

import java.util.ArrayList

import androidx.recyclerview.widget.LinearSnapHelper as a0_2
import ka.h1_2
import ka.i0_2

import og.f2_2

import profile2.AverageViewHolder

import app.util.AppUtils

import app.network3.DelegatingWrapper

/**
 * items is untyped and each element is cast by mode, ArticleSection for mode 0 and WeightDate
 * otherwise, so a list holding the other type fails with ClassCastException at bind time.
 */
class DashboardAdapter(@JvmField val items: ArrayList<*>, @JvmField val adapterType: Int) :
    i0_2() {
    override fun getItemCount(): Int {
        when (this.adapterType) {
            0 -> return items.size
            else -> return items.size
        }
    }

    override fun onBindViewHolder(holder: h1_2, position: Int) {
        when (this.adapterType) {
            0 -> {
                val vh = holder as RecommendationListViewHolder
                val rview = vh.recyclerView
                val context = rview.context
                val rsec = (items[position] as ArticleSection)
                vh.title.setText(rsec.title)
                // A new adapter and layout manager are set on every bind because a recycled row
                // may have shown a different section before.
                rview.setAdapter(MultiTypeAdapter(context, rsec.articles))
                rview.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                // attachToRecyclerView installs the snap helper as the fling listener and throws
                // IllegalStateException if one is already set, so a recycled row that got its
                // helper on an earlier bind is skipped here.
                if (rview.onFlingListener == null) {
                    val snapHelper = a0_2()
                    snapHelper.attachToRecyclerView(rview)
                }
            }

            else -> {
                val avgVh = holder as AverageViewHolder
                val diffView = avgVh.weightDiffView
                val list = items
                val weightDate = (list[position] as WeightDate)
                var cachedInstance: DelegatingWrapper? = DelegatingWrapper.cachedInstance

                // Built once from the user's weight and length units, falling back to KILO and
                // CENTIMETER when either is unset; later binds and formatWeight reuse it for as
                // long as it stays set.
                if (cachedInstance == null) {
                    val muser =
                        (AppTaskHandler.getInstance().user as User)
                    val miscData = muser.miscData
                    val weightUnit =
                        if (miscData.getWeightUnit() == null) WeightUnit.KILO else miscData.getWeightUnit()
                    val display =
                        if (miscData.getLengthUnit() == null) LengthUnit.CENTIMETER else miscData.getLengthUnit()
                    cachedInstance = DelegatingWrapper(
                        4,
                        f2_2(weightUnit, display)
                    )
                    DelegatingWrapper.cachedInstance = cachedInstance
                }

                // Counts back from the end of the list: with 5 entries, position 0 passes 4 and
                // position 4 passes 0.
                val dayAgo = AppUtils.getPeriodDescription((list.size - 1) - position)
                // A weight of -1f marks a missing value and is shown as a dash.
                val wValue: String =
                    if (weightDate.weight != -1f) cachedInstance.formatWeightDecimal(
                        weightDate.weight,
                        true
                    ) else "-"

                // True only when an entry exists at position + 1; with 3 entries, positions 0 and
                // 1 get a diff and position 2 does not.
                if (list.size >= position + 2) {
                    // give the diff to last value
                    val wdPrev = (list[position + 1] as WeightDate)
                    if (weightDate.weight != -1f && wdPrev.weight != -1f) {
                        // Example: 80.0 here and 81.5 in the next entry give -1.5, which gets no
                        // added prefix; a zero or positive diff gets a leading plus.
                        val diff = (weightDate.weight - wdPrev.weight)
                        val s = cachedInstance.formatWeightDecimal(diff, true)
                        diffView.text = ((if ((diff < 0)) "" else "+") + s)
                    } else {
                        // Cleared explicitly because a recycled row may still show an earlier
                        // row's diff.
                        diffView.text = ("")
                    }
                } else {
                    diffView.text = ("")
                }

                avgVh.weightView.text = (wValue)
                avgVh.dateView.text = (dayAgo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): h1_2 {
        when (adapterType) {
            0 -> return RecommendationListViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_recommendation_list, parent, false
                )
            )

            else -> return AverageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.lyt_item_avgweightdate_dense, parent, false)
            )
        }
    }
}
