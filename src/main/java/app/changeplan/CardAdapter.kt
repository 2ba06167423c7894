/*
 * Feeds a RecyclerView with one of three kinds of row, fixed by the constructor used: selectable
 * equipment cards (kind 0), weight history rows (kind 1) or weekly progress cards (kind 2). The
 * kind chooses both the layout inflated in onCreateViewHolder and the holder cast in
 * onBindViewHolder, so the two must stay in step. The untyped data field carries what each kind
 * needs. onWeightRowClicked, the WeightRowHost callback, opens the tapped weight entry in a popup.
 */
package app.changeplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import app.core.AppTaskHandler
import app.data.misc.MixedTaskHolder
import app.calmevia.ExerciseTableAdapter
import app.calmevia.ProgressWeekViewHolder
import app.headers.ExerciseLocation
import app.network3.DelegatingWrapper
import app.tracking.UiHelper
import app.training.ExerciseClickListener
import app.training5.ExerciseLocationList
import com.bumptech.glide.Glide
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.miscdate.WeightDate
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DateHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.Equipment as EquipmentItem
import io.intercom.android.sdk.blocks.ActionClickListener as b_2
import units.UnitSelection as ListSaver
import profile2.WeightHistoryFragment
import profile2.WeightItemViewHolder
import java.util.Date

class CardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, WeightRowHost {
	/**
	 * Each element must be of the type that its kind's binding casts to: an equipment item, a
	 * weight entry or an exercise location.
	 */
	@JvmField
	val items: List<Any?>
	@JvmField
	val kind: Int
	/**
	 * Kind 0 keeps a MixedTaskHolder or null, kind 1 the WeightHistoryFragment, and kind 2 the
	 * FragmentActivity; each use casts it back to that type.
	 */
	@JvmField
	val data: Any?

	constructor(items: List<Any?>, data: MixedTaskHolder?) {
		// With a null holder no equipment card shows as selected and none gets a click listener.
		this.items = items
		this.kind = 0
		this.data = data
	}

	override fun getItemCount(): Int {
		when (kind) {
			0->return items.size
			1->return items.size
			else->return items.size
		}
	}

	override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
		when (kind) {
			0->
			{
				val holder = viewholder as EquipmentCardViewHolder
				val picView = holder.picView
				val selectionIndicator = holder.selectionIndicator
				val contentView = holder.contentView

				val item = items[position] as EquipmentItem
				val holderData = data as MixedTaskHolder?
				val selected = if (holderData != null) (holderData.secondary as Set<*>).contains(item) else false

				// Both branches set the background and the indicator, so a recycled card never
				// keeps another row's highlight.
				if (selected) {
					contentView.setBackgroundResource(R.drawable.selection_stroke3)
					selectionIndicator.setVisibility(View.VISIBLE)
				} else {
					contentView.setBackground(null)
					selectionIndicator.setVisibility(View.GONE)
				}
				if (holderData != null)
				{
					holder.itemView.setOnClickListener(b_2(3, this, holder, item))
				}

				holder.titleText.setText(item.title)

				Glide.with(picView).load(item.drawable).into(picView)
			}
			1->
			{
				val holder = viewholder as WeightItemViewHolder
				// Shared weight formatter, created on first use from the user's units
				var wuf = DelegatingWrapper.instance
				// Built only when none is stored yet; missing units default to kilograms and
				// centimetres, and later rows reuse the stored instance.
				if (wuf == null) {
					val user = AppTaskHandler.getInstance().second as User
					val weightUnit = user.miscData.weightUnit ?: WeightUnit.KILO
					val lengthUnit = user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
					wuf = DelegatingWrapper(4, ListSaver(weightUnit, lengthUnit))
					DelegatingWrapper.instance = wuf
				}
				val wd = items[position] as WeightDate
				val date = wd.date
				val dateView = holder.dateView
				val weightView = holder.weightView
				dateView.text = UiHelper.formatWeekdayDate(date)
				// Only a positive weight is formatted; 0 or a negative value shows "-".
				if (wd.weight > 0) weightView.text = wuf.formatWeightDecimal(wd.weight, true)
				else weightView.text = "-"
				holder.itemView.setOnClickListener(ItemClickListener(this, position, wd))
			}
			else->
			{
				val holder = viewholder as ProgressWeekViewHolder
				val exerciseTableView = holder.exerciseTableView
				val p = items[position] as ExerciseLocation
				val week = p.week

				val day = p.day
				// With no finish date the date from the user's test values is shown; the !! below
				// throws if that is null too.
				var forDate = day.finishDate as Date?
				if (forDate == null)
				{
					val tuple = AppTaskHandler.getInstance()
					val palette = tuple.second as User
					forDate = palette.testValues.date
				}
				holder.dateView.text = DateHelper.formatNumericDate(forDate!!)

				val deloadBadgeView = holder.deloadBadgeView
				val activity = data as FragmentActivity
				val dbadIsVisible = week.isReentryOrDeload
				// The badge shows only for reentry or deload weeks. Its text and its click
				// explanation both prefer deload.
				deloadBadgeView.visibility = if (dbadIsVisible) View.VISIBLE else View.GONE
				deloadBadgeView.setText(if (week.isDeload) R.string.deload else R.string.reentry)
				// A week that is neither reentry-only nor deload gets no new badge listener.
				if (week.isReentry && !week.isDeload) deloadBadgeView.setOnClickListener(
					ExerciseClickListener(
						activity,
						R.string.reentry,
						R.string.reentry_explanation
					)
				)
				else if (week.isDeload) deloadBadgeView.setOnClickListener(
					ExerciseClickListener(
						activity,
						R.string.deload,
						R.string.deload_explanation
					)
				)

				// A fresh table adapter is made on every bind, with a grid spanning its column
				// count, so weeks with different column counts lay out correctly.
				val exerciseTableAdapter = ExerciseTableAdapter(p)
				exerciseTableView.adapter = exerciseTableAdapter

				val context = holder.itemView.context
				val colCount = exerciseTableAdapter.getColumnCount()
				val gridLayoutManager = GridLayoutManager(context, colCount)
				exerciseTableView.layoutManager = gridLayoutManager
			}
		}
	}

	/**
	 * viewType is ignored; the layout follows kind, which is what makes the casts in
	 * onBindViewHolder hold.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		when (kind) {
			0->
			{
				val view = LayoutInflater.from(parent.context).inflate(R.layout.eqcard, parent, false)
				return EquipmentCardViewHolder(view)
			}
			1->
			{
				val view = LayoutInflater.from(parent.context).inflate(R.layout.lyt_item_weightdate_dense, parent, false)
				return WeightItemViewHolder(view)
			}
			else->
			{
				val view = LayoutInflater.from(parent.context).inflate(R.layout.view_progress_history_card, parent, false)
				return ProgressWeekViewHolder(view)
			}
		}
	}

	/**
	 * ExerciseLocationList serves as the item list, so its elements are bound as ExerciseLocation
	 * values.
	 */
	constructor(items: ExerciseLocationList, data: FragmentActivity?) {
		this.items = items
		this.kind = 2
		this.data = data
	}

	constructor(data: WeightHistoryFragment, items: List<Any?>) {
		this.kind = 1
		this.data = data
		this.items = items
	}

	/** A weight history row (kind 1) opens its entry in the weight popup. */
	override fun onWeightRowClicked(position: Int, item: Any?) {
		val fragment = data as WeightHistoryFragment
		// An entry without a date opens nothing.
		val date = (item as WeightDate).date ?: return
		// The popup is shown under the tag "weightDatePopup" on the fragment's parent manager.
		de.pelnomex.tim.pelnomex.mfc_act.helpers.WeightDatePopup.newInstance(date, null)
			.show(fragment.parentFragmentManager, "weightDatePopup")
	}
}
