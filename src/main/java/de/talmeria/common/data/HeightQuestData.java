package de.talmeria.common.data;

import de.talmeria.common.data.user.LengthUnit;

import java.io.Serializable;

public class HeightQuestData implements Serializable {
	private final float heightCm;
	private final LengthUnit lengthUnit;


	// *** CONSTRUCTOR ***

	public HeightQuestData(float heightInCm, LengthUnit lengthUnit){
		this.heightCm = heightInCm;
		this.lengthUnit = lengthUnit;
	}


	// ***  PUBLIC API  ***
	public float getHeightCm(){
		return heightCm;
	}

	public LengthUnit getLengthUnit(){
		return lengthUnit;
	}

	/**
	 * Transforms the height to a string in correct units
	 * @return Formatted String
	 */
	public String format(){
		// Rounding happens before the feet/inch split, so the inch part is always 0 to 11 and
		// never 12.
		int heightInLengthUnit = (int) Math.round(lengthUnit.fromSIUnit(heightCm));

		// Special format for feet and inch
		if (lengthUnit == LengthUnit.INCH){
			// For example, 71 inches gives 71 / 12 = 5 ft and 71 % 12 = 11 in.
			return (heightInLengthUnit / 12) + " ft " + heightInLengthUnit % 12 + " in";  //using % to get the remainder (e.g. if 7 then % 2 => 1)
		}


		return "" + heightInLengthUnit + " " + lengthUnit.getNotation();
	}

	@Override
	public String toString() {
		return "HeightQuestData{" +
				"height=" + heightCm +
				", lengthUnit=" + lengthUnit +
				'}';
	}
}
