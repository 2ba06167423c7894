/*
 * Binds one of three kinds of rows, chosen by which constructor runs: recommendation tiles with a
 * picture picked from the recommendation type, article tiles that react to clicks, or body-stat
 * lines built from a LinkedHashMap of stat id to MfcStat. adapterType is set once, and every other
 * method switches on it to cast items back to its real collection and to pick the holder and
 * layout. onCreateViewHolder ignores viewType. The companion formatWeight turns stat values into
 * text and converts values tagged cm through the user's length unit, held in the
 * DelegatingWrapper.cachedInstance that DashboardAdapter also builds lazily.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.clicks.ItemClickListener

import com.bumptech.glide.Glide

import app.core.AppTaskHandler

import de.talmeria.common.data.Article
import de.talmeria.common.data.User
import de.talmeria.common.data.UserMealPreferences
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.MfcStat
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper

import io.training.DayClickListener

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import ka.h1_2
import ka.i0_2

import og.f2_2

import app.profile.ui.BodyStat
import app.profile.ui.BodyStatViewHolder

import app.network3.DelegatingWrapper

class MultiTypeAdapter : i0_2 {
    @JvmField
    val adapterType: Int

    @JvmField
    val inflater: LayoutInflater

    // List, ArrayList or LinkedHashMap depending on adapterType
    @JvmField
    val items: Any

    @JvmField
    val context: Context

    /**
     * Overload resolution goes by the argument's static type: an ArrayList picks the article
     * constructor below, so this constructor runs only for an argument typed as List.
     */
    constructor(context: Context, lstRecommendation: List<*>) : super() {
        this.adapterType = TYPE_RECOMMENDATION
        this.inflater = LayoutInflater.from(context)
        this.items = lstRecommendation
        this.context = context
    }

    constructor(context: Context, lstArticle: ArrayList<*>) : super() {
        this.adapterType = TYPE_ARTICLE
        this.inflater = LayoutInflater.from(context)
        this.items = lstArticle
        this.context = context
    }

    /**
     * The map's iteration order decides row order, because bind maps each position to the key at
     * that index.
     */
    constructor(context: Context, mapData: LinkedHashMap<*, *>) : super() {
        this.adapterType = TYPE_PROFILE
        this.inflater = LayoutInflater.from(context)
        this.items = mapData
        this.context = context
    }

    override fun getItemCount(): Int {
        return when (this.adapterType) {
            TYPE_RECOMMENDATION -> (this.items as List<*>).size
            TYPE_ARTICLE -> (this.items as ArrayList<*>).size
            else -> (this.items as LinkedHashMap<*, *>).size
        }
    }

    override fun onBindViewHolder(holder: h1_2, position: Int) {
        when (this.adapterType) {
            TYPE_RECOMMENDATION -> {
                val rechold = holder as RecommendationViewHolder
                val rec = (this.items as List<*>)[position] as Recommendation
                rechold.title.setText(rec.title)
                rechold.subtitle.setText(rec.range)
                rechold.itemView.setOnClickListener(rechold)
                // Types 1 to 14 map to fixed picture names; any other value, including 0, falls
                // back to the pic name of the recommendation's article.
                val iconname = when (rec.type) {
                    1 -> "addrec_pic_fruit"
                    2 -> "addrec_pic_veggie"
                    3 -> "addrec_pic_water"
                    4 -> "addrec_pic_fiber"
                    5 -> {
                        // Only type 5 reads user data: vegetarian or vegan meal preferences switch
                        // to the vegan protein picture.
                        val mealPref: UserMealPreferences =
                            ((AppTaskHandler.getInstance().user as User)
                                .miscData.getmReq().userMealPreferences)
                        if (mealPref.isVegetarian || mealPref.isVegan) "addrec_pic_protein_vegan" else "addrec_pic_protein"
                    }

                    6 -> "addrec_pic_carbs"
                    7 -> "addrec_pic_sleep"
                    8 -> "addrec_pic_addwater"
                    9 -> "addrec_pic_creatine"
                    10 -> "addrec_pic_coffee"
                    11 -> "addrec_pic_vitd"
                    12 -> "addrec_pic_magnesium"
                    13 -> "addrec_pic_zinc"
                    14 -> "addrec_pic_fishoil"
                    else -> rec.article.pic
                }

                // The drawable is looked up by name at run time, so each picture name must match a
                // drawable resource in this package.
                val identifier = context.resources.getIdentifier(iconname, "drawable", context.packageName)
                Glide.with(context).load(identifier).into(rechold.pic)
            }

            TYPE_PROFILE -> {
                val bholder = holder as BodyStatViewHolder
                val heading = bholder.headerView
                val motherLayout = bholder.motherLayout
                val simpleChild = bholder.childView
                val middleLayout = bholder.grandchildLayout

                val mapData = this.items as LinkedHashMap<*, *>
                // Copies the keys into an array on every bind to find the key at this position.
                // That key is the stat id used for the title, the section header and the click
                // listener.
                val pos = mapData.keys.toTypedArray()[position] as Int
                val ms = mapData[pos] as MfcStat

                // Ids 0 and 5 start a section, getting a header and top padding; other rows get
                // negative vertical margins on the child to close the gaps. Both branches set
                // every margin and padding because a recycled holder keeps the previous row's
                // values.
                if (pos == 0 || pos == 5) {
                    UiHelper.setViewMarginsPx(motherLayout, 0, 0, 0, 0)
                    motherLayout.setPadding(0, 24, 0, 0)
                    UiHelper.setViewMarginsPx(simpleChild, 0, 0, 0, 0)
                    simpleChild.setPadding(0, 0, 0, 0)
                    UiHelper.setViewMarginsPx(middleLayout, 8, 8, 8, 8)
                    middleLayout.setPadding(0, 8, 0, -8)
                } else {
                    UiHelper.setViewMarginsPx(motherLayout, 0, 0, 0, 0)
                    motherLayout.setPadding(0, 0, 0, 0)
                    UiHelper.setViewMarginsPx(simpleChild, 0, -8, 0, -8)
                    simpleChild.setPadding(0, 0, 0, 0)
                    UiHelper.setViewMarginsPx(middleLayout, 8, 8, 8, 8)
                    middleLayout.setPadding(0, 8, 0, 0)
                }

                var txt: String? = null
                when (pos) {
                    0 -> txt = context.getString(R.string.bd_fat)
                    5 -> txt = context.getString(R.string.bd_circumferences)
                    else -> {}
                }


                if (txt != null) {
                    heading.setText(txt)
                    heading.visibility = View.VISIBLE
                } else {
                    heading.visibility = View.GONE
                }

                val diffView = bholder.diffView
                val valView = bholder.valueView
                // Reset first so a row without a usable previous value shows no stale diff.
                diffView.setText("")

                bholder.nameView.setText(BodyStat.findTitleResById(pos))

                val currDate = ms.current

                // A stat with no current entry shows a dash and no diff.
                if (currDate == null) {
                    valView.setText(" - ")
                } else {
                    val currVal = currDate.weight
                    val unit = ms.unit
                    valView.text =
                        formatWeight(unit, currVal, true)
                    // The second element of data serves as the previous value; with 70.0 current
                    // and 72.0 previous, the diff text is formatWeight(unit, -2.0, false) with no
                    // added plus.
                    if (ms.data.size > 1) {
                        val prevVal = (ms.data[1] as WeightDate).weight
                        // A previous value of -1f marks missing data and leaves the diff empty.
                        if (prevVal != -1f) {
                            val diff = (currVal - prevVal)
                            diffView.text =
                                ((if (diff < 0) "" else "+") + formatWeight(
                                    unit,
                                    diff,
                                    false
                                ))
                        }
                    }
                }

                val bstatLine = bholder.lineParent
                // A new listener is set on every bind so the line always carries the stat id of
                // the row it currently shows.
                bstatLine.setOnClickListener(DayClickListener(this, pos, 4))
            }

            else -> {
                val aholder = holder as ArticleViewHolder
                val art = (this.items as ArrayList<*>)[position] as Article
                aholder.title.setText(art.title)
                // Article rows hand the clicked Article to ItemClickListener together with this
                // adapter and the code 5.
                aholder.itemView.setOnClickListener(ItemClickListener(5, this, art))
                val identifier = context.resources.getIdentifier(art.pic, "drawable", context.packageName)
                Glide.with(context).load(identifier).into(aholder.pic)
            }
        }
    }

    /**
     * The literals 1 and 2 match TYPE_ARTICLE and TYPE_PROFILE; any other value, including
     * TYPE_RECOMMENDATION, gets the recommendation layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): h1_2 {
        val holder: h1_2
        when (this.adapterType) {
            1 -> {
                holder = ArticleViewHolder(
                    this,
                    this.inflater.inflate(R.layout.mdart_item, parent, false)
                )
            }

            2 -> {
                holder = BodyStatViewHolder(
                    this.inflater.inflate(R.layout.mdprofilebodystat_item_3in1, parent, false)
                )
            }

            else -> holder = RecommendationViewHolder(
                this,
                inflater.inflate(R.layout.mdaddrec_item, parent, false)
            )
        }
        return holder
    }

    companion object {
        /**
         * ITEM TYPE WIDE VALUES SETS
         */
        private const val TYPE_RECOMMENDATION = 0
        private const val TYPE_ARTICLE = 1
        private const val TYPE_PROFILE = 2

        @JvmStatic
        fun formatWeight(unit: String, currVal: Float, withUnit: Boolean): String {
            if (unit == "cm") {
                // do cm conversions
                var cachedInstance: DelegatingWrapper? = DelegatingWrapper.cachedInstance
                // Same lazy setup as in DashboardAdapter, sharing the static instance, with the
                // same KILO and CENTIMETER fallbacks.
                if (cachedInstance == null) {
                    val user = AppTaskHandler.getInstance().user as User
                    val weightUnit = user.miscData.weightUnit ?: WeightUnit.KILO
                    val displayUnit = user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                    cachedInstance = DelegatingWrapper(4, f2_2(weightUnit, displayUnit))
                    DelegatingWrapper.cachedInstance = cachedInstance
                }

                // use cm unit in the user chosen unit
                val lengthUnit = (cachedInstance.delegate as f2_2).lengthUnit as LengthUnit
                val currValCm = lengthUnit.fromSIUnit(currVal.toDouble())
                val formatString = if (withUnit) " ${lengthUnit.getNotation()}" else ""
                return String.format("%.1f$formatString", currValCm)
            }
            return String.format(
                Locale.getDefault(),
                "%.0f",
                currVal
            ) + (when {
                (withUnit) -> " $unit"
                else -> ""
            })
        }
    }
}
