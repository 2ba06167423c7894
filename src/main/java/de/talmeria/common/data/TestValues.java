/*
 * Supplies either the present date or a frozen date, depending on the test flag. getDate is the
 * entry point and returns a copy of the stored date, so callers cannot alter it.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import headers.TrainingSessionRef;

import java.io.Serializable;
import java.util.Date;

public class TestValues implements Serializable{

	@Expose
	private boolean testAktiv;
	
	@Expose
	private Date fakeDate;

	public TestValues(boolean testAktiv, Date fakeDate) {
		super();
		this.testAktiv = testAktiv;
		this.fakeDate = fakeDate;
	}

	@Override
	public boolean equals(Object obj) {
		TrainingSessionRef.logEqualityCheck(this, obj);
		
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TestValues other = (TestValues) obj;
		if (fakeDate == null) {
			if (other.fakeDate != null)
				return false;
		} else if (!fakeDate.equals(other.fakeDate))
			return false;
		if (testAktiv != other.testAktiv)
			return false;
		return true;
	}

	/**
	 * With the flag on and no date set, the first call stores the present moment, so later calls
	 * return that same instant, and equals and hashCode change after that first call.
	 */
	public final Date getDate() {
		
		if(testAktiv)
		{
			if(fakeDate == null)
			{
				fakeDate = new Date();
			}
			return new Date(fakeDate.getTime());
		}
		else
		{
			return new Date();
		}
	}
	
	/**
	 * Returns the stored Date itself, not a copy as getDate does, and never fills it in.
	 */
	public Date getFakeDate() {
		return fakeDate;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fakeDate == null) ? 0 : fakeDate.hashCode());
		result = prime * result + (testAktiv ? 1231 : 1237);
		return result;
	}

	public boolean isTestAktiv() {
		return testAktiv;
	}

	public void setFakeDate(Date fakeDate) {
		this.fakeDate = fakeDate;
	}

	public void setTestAktiv(boolean testAktiv) {
		this.testAktiv = testAktiv;
	}
	

	public TestValues() {
		this.testAktiv = false;
		this.fakeDate = null;
	}
	
	@Override
	public String toString() {
		return "TestValues [testAktiv=" + testAktiv + ", fakeDate=" + fakeDate + "]";
	}
}
