/*
 * Keeps one day's eaten items in a single flat list, where each QuantifiedFoodNew carries its own
 * DayTime instead of being stored in a per-meal list. The meal getters filter that list through
 * findFood. The meal setters first delete entries of that meal through removeFood and then append
 * the new ones. The superclass fields, date, dayID and foodList take part in equals and hashCode,
 * but miscData does not.
 */
package de.talmeria.common.data.food;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.food.QuantifiedFoodNew.DayTime;
import de.talmeria.common.data.user.MiscData;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * represents the day with all it's data
 *
 *
 */
public class EatenFoodsOfDay extends AbstractUserSubObject {


	@Expose
	private Date date;

	private MiscData miscData;

	@Expose
	private List<QuantifiedFoodNew> foodList = new ArrayList<>();

	@Expose
	private int dayID = 0;

	public EatenFoodsOfDay() {
	}

	/**
	 * Returns a new list on each call, so adding to it or removing from it does not change
	 * foodList, though the elements are shared. Entries with a null DayTime never match.
	 */
	private ArrayList<QuantifiedFoodNew> findFood(final DayTime dt) {
		final ArrayList<QuantifiedFoodNew> returnList = new ArrayList<>();
		for (final QuantifiedFoodNew qf : foodList)
			if (qf.getDayTime() != null && qf.getDayTime().equals(dt))
				returnList.add(qf);
		return returnList;
	}

	/**
	 * Removes through the iterator because removing from foodList inside the loop would throw
	 * ConcurrentModificationException.
	 */
	private void removeFood(final DayTime dt) {
		final Iterator<QuantifiedFoodNew> it = foodList.iterator();

		while (it.hasNext()) {
			final QuantifiedFoodNew qf = it.next();
			if (qf.getDayTime() != null && qf.getDayTime().equals(dt))
				it.remove();
		}
	}

	/**
	 * Appends without removing anything, so duplicates stay; a null list throws
	 * NullPointerException from addAll.
	 */
	public void addFoods(final ArrayList<QuantifiedFoodNew> list) {
		foodList.addAll(list);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final EatenFoodsOfDay other = (EatenFoodsOfDay) obj;
		if (date == null) {
			if (other.date != null) {
				return false;
			}
		} else if (!date.equals(other.date)) {
			return false;
		}
		if (dayID != other.dayID) {
			return false;
		}
		// foodList is null only after setFoodList(null) or the list constructor is called with
		// null.
		if (foodList == null) {
			if (other.foodList != null) {
				return false;
			}
		} else if (!foodList.equals(other.foodList)) {
			return false;
		}
		return true;
	}

	public ArrayList<QuantifiedFoodNew> getBreakfast() {
		return findFood(DayTime.Breakfast);
	}

	public Date getDate() {
		return date;
	}

	public int getDayID() {
		return dayID;
	}

	public ArrayList<QuantifiedFoodNew> getDinner() {
		return findFood(DayTime.Dinner);
	}

	/**
	 * Returns the live list, so changes made to it change this day.
	 */
	public List<QuantifiedFoodNew> getFoodList() {
		return foodList;
	}

	public ArrayList<QuantifiedFoodNew> getLunch() {
		return findFood(DayTime.Lunch);
	}

	public MiscData getMiscData() {
		return miscData;
	}

	public ArrayList<QuantifiedFoodNew> getSnack() {
		return findFood(DayTime.Snack);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (date == null ? 0 : date.hashCode());
		result = prime * result + dayID;
		result = prime * result + (foodList == null ? 0 : foodList.hashCode());
		return result;
	}

	/**
	 * Only clears entries whose DayTime is one of the four constants; entries with a null DayTime
	 * remain in foodList.
	 */
	public void removeAllFoods() {
		removeFood(DayTime.Breakfast);
		removeFood(DayTime.Lunch);
		removeFood(DayTime.Dinner);
		removeFood(DayTime.Snack);
	}

	/**
	 * Items in list are appended whatever their DayTime; an item tagged Dinner passed here appears
	 * later in getDinner, not getBreakfast.
	 */
	public void setBreakfast(final ArrayList<QuantifiedFoodNew> list) {
		removeFood(DayTime.Breakfast);
		foodList.addAll(list);
	}

	public void setDate(final Date date) {
		this.date = date;
	}

	public void setDayID(final int dayID) {
		this.dayID = dayID;
	}

	public void setDinner(final ArrayList<QuantifiedFoodNew> list) {
		removeFood(DayTime.Dinner);
		foodList.addAll(list);
	}

	/**
	 * Stores the reference without copying, so the caller and this object share the list.
	 */
	public void setFoodList(final List<QuantifiedFoodNew> foodList) {
		this.foodList = foodList;
	}

	public void setLunch(final ArrayList<QuantifiedFoodNew> list) {
		removeFood(DayTime.Lunch);
		foodList.addAll(list);
	}

	public void setMiscData(final MiscData miscData) {
		this.miscData = miscData;
	}

	public void setSnack(final ArrayList<QuantifiedFoodNew> list) {
		removeFood(DayTime.Snack);
		foodList.addAll(list);
	}

	@Override
	public String toString() {
		return "EatenFoodsOfDay [dayID=" + dayID + ", foodList=" + foodList
				+ ", date=" + date + "]";
	}

	/**
	 * Uses the given list directly; date and miscData stay null.
	 */
	public EatenFoodsOfDay (final ArrayList<QuantifiedFoodNew> foodList,
			final int dayID) {
		this.foodList = foodList;
		this.dayID = dayID;
	}

}
