/*
 * Describes one tracked body statistic: a named series of WeightDate entries with a unit string
 * and a type id, where the type and stat constants below label kinds of measurement. The series is
 * a plain ArrayList that callers read and replace directly, and getCurrent treats its first
 * element as the current value. The static getMeasurmentIDByDate looks up the entry of a stat's
 * series for a given day. Gson can serialise the four @Expose fields, and the class as a whole is
 * Java-serialisable.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.user.miscdate.WeightDate;

import app.headers.DateUtils;
import app.headers.BackwardCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class MfcStat implements Serializable {

	private static final long			serialVersionUID	= 1L;

	/**
	 * Unit strings meant for the unit field, although nothing here checks that unit holds one of
	 * them.
	 */
	public static final String		UNIT_CM						= "cm";
	public static final String		UNIT_MM						= "mm";
	public static final String		UNIT_PERCENT			= "%";

	// MESSUNGEN
	public static final int				TYPEID_CIRCUM			= 1;
	/**
	 * TYPEID values run from 1 to 3, and STATID values run from 0 to 17 with no gaps, giving
	 * eighteen stat ids.
	 */
	public static final int				TYPEID_BFSELFEST	= 2;
	public static final int				TYPEID_SKINFOLD		= 3;

	public static final int				STATID_BFSELFEST	= 0;
	public static final int				STATID_CHESTFOLD	= 1;
	public static final int				STATID_ABSFOLD		= 2;
	public static final int				STATID_TRICEPSFOLD= 3;
	public static final int				STATID_QUADFOLD		= 4;
	public static final int				STATID_NECKC			= 5;
	public static final int				STATID_SHOULDC		= 6;
	public static final int				STATID_CHESTC			= 7;
	public static final int				STATID_LARMC			= 8;
	public static final int				STATID_RARMC			= 9;
	public static final int				STATID_ABSC				= 10;
	public static final int				STATID_GLUTEC			= 11;
	public static final int				STATID_LQUADC			= 12;
	public static final int				STATID_RQUADC			= 13;
	public static final int				STATID_LCALFC			= 14;
	public static final int				STATID_RCALFC			= 15;
	public static final int				STATID_WRIST			= 16;
	public static final int				STATID_FOOT				= 17;

	/**
	 * Null after the no-argument constructor. getCurrent handles that case, and equals and
	 * hashCode treat a null list as a value of its own.
	 */
	@Expose
	private ArrayList<WeightDate>	data;
	@Expose
	private String								name;
	@Expose
	private String								unit;
	@Expose
	private Integer								typeID;

	public MfcStat() {
	}

	/**
	 * Shares the other's list rather than copying it, so a WeightDate added through either
	 * instance shows in both.
	 */
	public MfcStat(final MfcStat other) {
		this.data = other.getData();
		this.name = other.getName();
		this.unit = other.getUnit();
		this.typeID = other.getTypeID();
	}

	/**
	 * Starts with an empty series, so getCurrent returns null until an entry is added.
	 */
	public MfcStat(final String name, final String unit, final Integer typeID) {
		this.data = new ArrayList<>();
		this.name = name;
		this.unit = unit;
		this.typeID = typeID;
	}

	public MfcStat(final ArrayList<WeightDate> data, final String name, final String unit, final Integer typeID) {
		this.data = data;
		this.name = name;
		this.unit = unit;
		this.typeID = typeID;
	}

	/**
	 * Compares the series through ArrayList.equals, which checks the entries in order using
	 * WeightDate.equals. Name, type id and unit are then compared with null matching only null.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) { return true; }
		if (obj == null) { return false; }
		if (this.getClass() != obj.getClass()) { return false; }
		final MfcStat other = (MfcStat) obj;
		if (this.data == null) {
			if (other.data != null) { return false; }
		} else if (!this.data.equals(other.data)) { return false; }
		if (this.name == null) {
			if (other.name != null) { return false; }
		} else if (!this.name.equals(other.name)) { return false; }
		if (this.typeID == null) {
			if (other.typeID != null) { return false; }
		} else if (!this.typeID.equals(other.typeID)) { return false; }
		if (this.unit == null) {
			if (other.unit != null) { return false; }
		} else if (!this.unit.equals(other.unit)) { return false; }
		return true;
	}

	/**
	 * Returns the element at index 0, or null for a null or empty list. Which entry counts as
	 * current therefore depends on how the writers of the list order it.
	 */
	public WeightDate getCurrent() {

		return (this.data != null) && (this.data.size() != 0) ? this.data.get(0) : null;
	}

	/**
	 * @return the data
	 */
	public ArrayList<WeightDate> getData() {
		return this.data;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the typeID
	 */
	public Integer getTypeID() {
		return this.typeID;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		return this.unit;
	}

	/**
	 * Hashes the same four fields that equals compares, so equal stats hash alike. The list hash
	 * covers every entry, so changing the series after storing the stat in a hash-based collection
	 * changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.data == null ? 0 : this.data.hashCode());
		result = prime * result + (this.name == null ? 0 : this.name.hashCode());
		result = prime * result + (this.typeID == null ? 0 : this.typeID.hashCode());
		result = prime * result + (this.unit == null ? 0 : this.unit.hashCode());
		return result;
	}

	/**
	 * @param data
	 *          the data to set
	 */
	public void setData(final ArrayList<WeightDate> data) {
		this.data = data;
	}

	/**
	 * @param name
	 *          the name to set
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * @param typeID
	 *          the typeID to set
	 */
	public void setTypeID(final Integer typeID) {
		this.typeID = typeID;
	}

	/**
	 * @param unit
	 *          the unit to set
	 */
	public void setUnit(final String unit) {
		this.unit = unit;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("MfcStat [data=");
		builder.append(this.data);
		builder.append(", name=");
		builder.append(this.name);
		builder.append(", unit=");
		builder.append(this.unit);
		builder.append(", typeID=");
		builder.append(this.typeID);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * stat must not be null, and its series is passed on as is, even when it is null. The date is
	 * first given with DateUtils.UTC to BackwardCompat.startOfDay. That result is then searched in
	 * the series by BackwardCompat.findWeighInIndex, whose int is returned unchanged.
	 */
	public static int getMeasurmentIDByDate(final Date d, final MfcStat stat) {

		final ArrayList<WeightDate> data = stat.getData();
		final Date date = BackwardCompat.startOfDay(d, DateUtils.UTC);

		return BackwardCompat.findWeighInIndex(date, data);
	}

}
