/*
 * Carries one ingredient's data as read through Gson: its macros, fiber, price, a boolean
 * attribute list and the shm, kspg and minamount values. Recipe multiplies macros and price by the
 * picked amount and reads attributes entries 2 and 3 as flags, so those entries must exist for its
 * fruit and veggie sums. No equals is defined, so Recipe.equals matches food lists only when they
 * hold the same instances.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.user.miscdate.Macros;

import java.io.Serializable;
import java.util.List;

public class RecipeFood implements Serializable {

	@Expose
	private long id;
	
	@Expose
	private String name;

	@Expose
	private Macros macros;
	
	@Expose
	private Float fiber;
	
	@Expose
	private Float price;
	
	@Expose
	private Float shm;
	
	@Expose
	private List<Boolean> attributes;
	
	@Expose
	private Float kspg;
	
	@Expose
	private Float minamount;

	public RecipeFood(long id, String name, Macros macros, Float fiber, Float price, Float shm, List<Boolean> attributes, Float kspg, Float minamount) {
		super();
		this.id = id;
		this.name = name;
		this.macros = macros;
		this.fiber = fiber;
		this.price = price;
		this.shm = shm;
		this.attributes = attributes;
		this.kspg = kspg;
		this.minamount = minamount;
	}
	
	public RecipeFood() {
	}

	/**
	 * kspg and minamount are left out of this text.
	 */
	@Override
	public String toString() {
		return "RecipeFood [id=" + id + ", name=" + name + ", macros=" + macros + ", fiber=" + fiber + ", price="
				+ price + ", shm=" + shm + ", attributes=" + attributes + "]";
	}

	public List<Boolean> getAttributes() {
		return attributes;
	}

	public Float getFiber() {
		return fiber;
	}

	public long getId() {
		return id;
	}

	public Float getKspg() {
		return kspg;
	}

	public Macros getMacros() {
		return macros;
	}

	public Float getMinamount() {
		return minamount;
	}

	public String getName() {
		return name;
	}

	public Float getPrice() {
		return price;
	}

	public Float getShm() {
		return shm;
	}

	public void setAttributes(List<Boolean> attributes) {
		this.attributes = attributes;
	}

	public void setFiber(Float fiber) {
		this.fiber = fiber;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setKspg(Float kspg) {
		this.kspg = kspg;
	}

	public void setMacros(Macros macros) {
		this.macros = macros;
	}

	/**
	 * Named setMinAmount while the field and getter use minamount; Gson writes the field directly
	 * and does not call this setter.
	 */
	public void setMinAmount(Float minamount) {
		this.minamount = minamount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setShm(Float shm) {
		this.shm = shm;
	}
	

}
