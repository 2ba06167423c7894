/*
 * Groups the cardio steps recorded for one date and totals a user's burned kilocalories by asking
 * each step with that date.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class CardioActDate implements Serializable {
	@Expose
	ArrayList<CardioSteps> act = new ArrayList<CardioSteps>();
	@Expose
	Date date;
	public CardioActDate() {
		super();
	}

	/**
	 * The copy shares the same step list as the source, so later additions through either object
	 * appear in both.
	 */
	public CardioActDate(CardioActDate other) {
		date = other.date;
		act = other.act;
	}

	/**
	 * Appends the other's steps to this list; the other's date is ignored.
	 */
	public void addAct(CardioActDate other) {
		act.addAll(other.getAct());
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CardioActDate other = (CardioActDate) obj;
		if (act == null) {
			if (other.act != null) {
				return false;
			}
		} else if (!act.equals(other.act)) {
			return false;
		}
		if (date == null) {
			if (other.date != null) {
				return false;
			}
		} else if (!date.equals(other.date)) {
			return false;
		}
		return true;
	}
	public ArrayList<CardioSteps> getAct() {
		return act;
	}


	public Date getDate() {
		return date;
	}
	/**
	 * Each step is asked, as a CardioAct, for its kilocalories on this object's date; an empty
	 * list gives 0.
	 */
	public float getTotalBurnedKcal(User user) {
		float res = 0;
		for (CardioAct ca : act) {
			res += ca.getBurnedKcal(user, date);
		}
		return res;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((act == null) ? 0 : act.hashCode());
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		return result;
	}
	public void setAct(ArrayList<CardioSteps> act) {
		this.act = act;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return "CardioActDate [date=" + date
				+ ", act=" + act + "]";
	}
}
