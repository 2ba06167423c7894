/*
 * Holds a sum, a maximum and an average as boxed Float values, each null unless set, for Gson and
 * Java serialisation. Nothing is computed here: callers supply the values through the constructor
 * or the setters. With no equals or hashCode override, two instances are equal only when they are
 * the same object.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class StatCalculations implements Serializable {
	private static final long		serialVersionUID	= 1L;
	@Expose
	private Float			sum;
	@Expose
	private Float			max;
	@Expose
	private Float			avg;

	public StatCalculations() {
	}

	public StatCalculations(Float sum, Float max, Float avg) {
		super();
		this.sum = sum;
		this.max = max;
		this.avg = avg;
	}

	public Float getAvg() {
		return avg;
	}

	public Float getMax() {
		return max;
	}

	public Float getSum() {
		return sum;
	}

	public void setAvg(Float avg) {
		this.avg = avg;
	}

	public void setMax(Float max) {
		this.max = max;
	}

	/**
	 * @param sum
	 *          the sum to set
	 */
	public void setSum(Float sum) {
		this.sum = sum;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StatCalculations [sum=");
		builder.append(sum);
		builder.append(", max=");
		builder.append(max);
		builder.append(", avg=");
		builder.append(avg);
		builder.append("]");
		return builder.toString();
	}

}
