/*
 * Holds one food's name, picture string, integer amount and BtFoodType; all four fields carry
 * @Expose, so Gson still writes them when it is set to skip fields without that annotation.
 */
package de.talmeria.common.data.food;

import com.google.gson.annotations.Expose;

public class BtFood {

	@Expose
	private String Name;

	@Expose
	private String Pic;

	@Expose
	private int Amount;

	@Expose
	private BtFoodType btFoodType;

	/**
	 * Leaves Name, Pic and btFoodType null and Amount 0 until the setters run.
	 */
	public BtFood() {

	}

	public int getAmount() {
		return Amount;
	}

	public BtFoodType getBtFoodType() {
		return btFoodType;
	}

	public String getName() {
		return Name;
	}

	public String getPic() {
		return Pic;
	}

	public void setAmount(final int amount) {
		Amount = amount;
	}

	public void setBtFoodType(final BtFoodType btFoodType) {
		this.btFoodType = btFoodType;
	}

	public void setName(final String name) {
		Name = name;
	}

	public void setPic(final String pic) {
		Pic = pic;
	}

	/**
	 * The parameter order (name, amount, type, pic) differs from the field order, so pic comes
	 * last here.
	 */
	public BtFood(final String name, final int amount, final BtFoodType btFoodType, final String pic) {
		super();
		Name = name;
		Pic = pic;
		Amount = amount;
		this.btFoodType = btFoodType;
	}



}
