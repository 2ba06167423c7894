/*
 * Holds the status of a calculation as Gson-exposed fields: a start date, an end date, an
 * already-fetched flag and an int calculation type. It can be built all at once or field by field
 * through the setters. It has no equals or hashCode.
 */
package de.talmeria.common.data.containers;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * Status with start and end date, whether it was already fetched and the calculation type.
 *
 */
public class TpStatus {
	
	/**
	 * Date objects can be changed, and the getters return the stored instance, so a caller that
	 * changes a returned Date changes this status.
	 */
	@Expose
	Date startDate;
	@Expose
	Date endDate;
	/**
	 * alreadyFetched is a boxed Boolean, so it can also be null besides true or false.
	 */
	@Expose
	Boolean alreadyFetched;
	/**
	 * This is a primitive int, so it reads as 0 when the JSON leaves it out.
	 */
	@Expose
	int tpCalculationType;
	
	public TpStatus(Date startDate, Date endDate, Boolean alreadyFetched, int tpCalculationType) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.alreadyFetched = alreadyFetched;
		this.tpCalculationType = tpCalculationType;
	}

	public Boolean getAlreadyFetched() {
		return alreadyFetched;
	}

	public Date getEndDate() {
		return endDate;
	}


	public Date getStartDate() {
		return startDate;
	}

	public int getTpCalculationType() {
		return tpCalculationType;
	}

	public void setAlreadyFetched(Boolean alreadyFetched) {
		this.alreadyFetched = alreadyFetched;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}


	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}


	public void setTpCalculationType(int tpCalculationType) {
		this.tpCalculationType = tpCalculationType;
	}

	@Override
	public String toString() {
		return "TpStatus [startDate=" + startDate + ", endDate=" + endDate + ", alreadyFetched=" + alreadyFetched
				+ ", tpCalculationType=" + tpCalculationType + "]";
	}

	/**
	 * Leaves the dates and the flag null and the calculation type at 0.
	 */
	public TpStatus() {
		
	}
	
}
