/*
 * A request that carries a language and the user's custom exercises, in order to ask for an
 * exercise catalog. Gson fills it through the no-argument constructor. The list is kept as the
 * same reference it was given.
 */
package de.talmeria.common.dto;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.Language;
import de.talmeria.common.data.user.CustomExercise;

import java.util.ArrayList;

public class ExerciseCatalogRequest {
	
	@Expose
	private Language language;
	
	@Expose
	private ArrayList<CustomExercise> custExList;
	
	public ExerciseCatalogRequest() {
	}

	/**
	 * The constructor takes the list first and the language second, which is the reverse of the
	 * field order. The call to super() only runs Object's constructor.
	 */
	public ExerciseCatalogRequest(ArrayList<CustomExercise> custExList, Language language) {
		super();
		this.custExList = custExList;
		this.language = language;
	}

	/**
	 * @return the custExList
	 */
	public ArrayList<CustomExercise> getCustExList() {
		return custExList;
	}

	/**
	 * @return the language
	 */
	public Language getLanguage() {
		return language;
	}

	/**
	 * @param custExList the custExList to set
	 */
	public void setCustExList(ArrayList<CustomExercise> custExList) {
		this.custExList = custExList;
	}

	/**
	 * @param language the language to set
	 */
	public void setLanguage(Language language) {
		this.language = language;
	}

}
