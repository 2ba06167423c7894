/*
 * A user-defined exercise linked to a base exercise by ID, with a name, an explanation, an
 * equipment code, a new ID, a hidden flag and a flag for showing the base exercise image.
 * copyFieldsFrom2nd is the one copy routine, and the copy constructor reuses it. equals logs every
 * call through BackwardCompat before comparing all seven fields, and hashCode combines the same
 * seven. A field added later must be added to the copy routine, equals, hashCode and toString to
 * keep them in step.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import app.headers.BackwardCompat;

import java.io.Serializable;

public class CustomExercise implements Serializable {

	public final static int idOfFirstOwnExercise = 100000;

	/**
	 * Copies all fields of exercise 2 to exercise 1
	 */
	public static void copyFieldsFrom2nd(final CustomExercise exercise1,
			final CustomExercise exercise2) {
		// Reads every value from exercise2 through its getters. String fields end up sharing the
		// same immutable instances. exercise1's previous values are overwritten completely, and a
		// null argument throws at the first getter call.
		exercise1.idOfComparableBaseExercise = exercise2
				.getIdOfComparableBaseExercise();
		exercise1.name = exercise2.getName();
		exercise1.explanation = exercise2.getExplanation();
		exercise1.newID = exercise2.getNewID();
		exercise1.hidden = exercise2.isHidden();
		exercise1.equipment = exercise2.getEquipment();
		exercise1.showBaseExerciseImage = exercise2.getShowBaseExerciseImage();
	}

	@Expose
	private int idOfComparableBaseExercise;

	@Expose
	private String name;

	@Expose
	private String explanation;

	@Expose
	private int newID;

	@Expose
	private int equipment;

	@Expose
	private boolean hidden;
	
	@Expose
	private boolean showBaseExerciseImage;

	public CustomExercise() {

	}

	/**
	 * Delegates to the static copier, so the copy constructor and copyFieldsFrom2nd cannot drift
	 * apart.
	 */
	public CustomExercise(final CustomExercise exercise) {
		copyFieldsFrom2nd(this, exercise);
	}

	@Override
	public boolean equals(final Object obj) {
		// Logging runs before the identity and null checks, so it fires on every comparison,
		// including those that end with identical or null arguments.
		BackwardCompat.logEqualityCheck(this, obj);
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		// The cast is safe because getClass equality has just been checked. Subclasses therefore
		// never equal a plain CustomExercise.
		final CustomExercise other = (CustomExercise) obj;
		if (equipment != other.equipment) {
			return false;
		}
		// Both explanations null counts as equal, and the same null rule applies to name below.
		if (explanation == null) {
			if (other.explanation != null) {
				return false;
			}
		} else if (!explanation.equals(other.explanation)) {
			return false;
		}
		if (hidden != other.hidden) {
			return false;
		}
		if (idOfComparableBaseExercise != other.idOfComparableBaseExercise) {
			return false;
		}
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		}
		if (newID != other.newID) {
			return false;
		}
		if (showBaseExerciseImage != other.showBaseExerciseImage) {
			return false;
		}
		return true;
	}

	public int getEquipment() {
		return equipment;
	}

	public String getExplanation() {
		return explanation;
	}

	/**
	 * @return the ID of the Base-Exercise this Exercise is comparable to
	 */
	public int getIdOfComparableBaseExercise() {
		return idOfComparableBaseExercise;
	}

	public String getName() {
		return name;
	}

	public int getNewID() {
		return newID;
	}

	public boolean getShowBaseExerciseImage() {
		return showBaseExerciseImage;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each int field enters the 31-multiplier chain directly.
		result = prime * result + equipment;
		result = prime * result
				+ ((explanation == null) ? 0 : explanation.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false. The same scheme
		// applies to showBaseExerciseImage two lines down.
		result = prime * result + (hidden ? 1231 : 1237);
		result = prime * result + idOfComparableBaseExercise;
		result = prime * result + (showBaseExerciseImage ? 1231 : 1237);
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + newID;
		return result;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setEquipment(final int equipment) {
		this.equipment = equipment;
	}

	public void setExplanation(final String explanation) {
		this.explanation = explanation;
	}

	public void setHidden(final boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * @param idOfComparableBaseExercise
	 *            the ID of the Base-Exercise this Exercise is comparable to
	 */
	public void setIdOfComparableBaseExercise(
			final int idOfComparableBaseExercise) {
		this.idOfComparableBaseExercise = idOfComparableBaseExercise;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setNewID(final int newID) {
		this.newID = newID;
	}
	
	public void setShowBaseExerciseImage(boolean showBaseExerciseImage) {
		this.showBaseExerciseImage = showBaseExerciseImage;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("CustomExercise [idOfComparableBaseExercise=");
		builder.append(idOfComparableBaseExercise);
		builder.append(", name=");
		builder.append(name);
		builder.append(", explanation=");
		builder.append(explanation);
		builder.append(", newID=");
		builder.append(newID);
		builder.append(", equipment=");
		builder.append(equipment);
		builder.append(", hidden=");
		builder.append(hidden);
		builder.append(", showBaseExerciseImage=");
		builder.append(showBaseExerciseImage);
		builder.append("]");
		return builder.toString();
	}

}
