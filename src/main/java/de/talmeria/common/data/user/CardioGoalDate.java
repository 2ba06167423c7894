/*
 * Pairs a CardioGoal with a Date, both Gson-exposed and null until set, as there is only the
 * default constructor. equals and hashCode accept null in either field. Otherwise they defer to
 * the goal's and the Date's own equality, so two entries match only when the goal values and the
 * exact timestamp are equal.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class CardioGoalDate implements Serializable {
	
	@Expose
	CardioGoal cardioGoal;
	@Expose
	Date date;

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final CardioGoalDate other = (CardioGoalDate) obj;
		// Both null counts as equal, and a null on one side only counts as different.
		if (cardioGoal == null) {
			if (other.cardioGoal != null) {
				return false;
			}
		} else if (!cardioGoal.equals(other.cardioGoal)) {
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

	public CardioGoal getCardioGoal() {
		return cardioGoal;
	}

	public Date getDate() {
		return date;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The standard 31-multiplier scheme, with 0 standing in for a null field so hashCode stays
		// consistent with equals.
		result = prime * result
				+ ((cardioGoal == null) ? 0 : cardioGoal.hashCode());
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		return result;
	}

	public void setCardioGoal(final CardioGoal cardioGoal) {
		this.cardioGoal = cardioGoal;
	}

	public void setDate(final Date date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return "CardioGoalDate [date=" + date + ", cardioGoal=" + cardioGoal
				+ "]";
	}

}
