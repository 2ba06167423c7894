/*
 * Describes a food item with a name, macronutrient values and a numeric barcode. It builds on
 * AbstractUserSubObject, which receives the ID. Equality and hashing cover these three fields
 * together with whatever the superclass compares.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.user.miscdate.Macros;

import java.io.Serializable;

public class Food extends AbstractUserSubObject implements Serializable {
	@Expose
	private Macros macros;
	@Expose
	private String name;
	@Expose
	private long barcode;


	public Food(int newID, String name, Macros macros, float amountInGramm, long barcode) {
		super(newID);
		this.name = name;
		this.macros = macros;
		this.barcode = barcode;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The fields held by AbstractUserSubObject must match before barcode, macros and name are
		// compared. A null macros or name equals only another null.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Food other = (Food) obj;
		if (barcode != other.barcode)
			return false;
		if (macros == null) {
			if (other.macros != null)
				return false;
		} else if (!macros.equals(other.macros))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	public long getBarcode() {
		return barcode;
	}
	public Macros getMacros() {
		return macros;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Folds the 64-bit barcode into an int by XORing its high and low halves. For example,
		// barcode 0x100000002 gives 2 ^ 1 = 3.
		result = prime * result + (int) (barcode ^ (barcode >>> 32));
		result = prime * result + ((macros == null) ? 0 : macros.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	public void setBarcode(long barcode) {
		this.barcode = barcode;
	}

	public void setMacros(Macros macros) {
		this.macros = macros;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Food [name=");
		builder.append(name);
		builder.append(", macros=");
		builder.append(macros);
		builder.append(", barcode=");
		builder.append(barcode);
		builder.append("]");
		return builder.toString();
	}


	/**
	 * The no-arg constructor leaves name null and barcode 0, but gives macros an empty Macros
	 * object, so getMacros does not return null here.
	 */
	public Food() {
		this.macros = new Macros();
	}




}
