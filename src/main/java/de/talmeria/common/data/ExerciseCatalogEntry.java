/*
 * Holds one exercise of the catalog: its name, movement type, rest range, images, explanation, a
 * per-muscle map of Short values, equipment IDs and several numeric attributes, each field marked
 * @Expose for Gson. Static helpers turn equipment IDs into German display names and build a
 * placeholder entry whose map has a zero for every Muscle. Instance helpers derive values from the
 * stored fields: a weighted sum of the map by muscle size, the equipment name, the parsed
 * neededEquipment groups and the increment for a weight unit. equals and hashCode cover the same
 * set of fields, so an entry can serve as a hash key while those fields stay unchanged.
 */
package de.talmeria.common.data;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.user.WeightUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field has a public setter and nearly all of them feed equals and hashCode, so changing one
 * after the entry is placed in a HashSet or used as a HashMap key leaves it in the wrong bucket.
 */
public class ExerciseCatalogEntry {

	@Expose private String name;
	/**
	 * ExerciseCatalogEntryComparatorAddEx sorts first by this enum's declaration order and calls
	 * methods on it, so it must not be null there.
	 */
	@Expose private MainMovements movementType;
	/**
	 * Compared as a signed byte by ExerciseCatalogEntryComparatorSwapEx, which puts higher ratings
	 * first; a byte holds -128 to 127.
	 */
	@Expose private byte rating;
	@Expose private float stdIncrement;
	@Expose private short minRest;
	@Expose private short maxRest;
	@Expose private String muscleImage;
	@Expose private String formImageEndCorrect;
	@Expose private String formImageEndWrong;
	@Expose private String formImageStartCorrect;
	@Expose private String formImageStartWrong;
	@Expose private String explaination;
	/**
	 * Keyed by Muscle with Short values; getWeightedImpact divides each value by 100, so 100
	 * counts as 1.0. The initializer only matters for the no-argument constructor, since the full
	 * constructor overwrites it with the passed map, which may be null.
	 */
	@Expose private HashMap<Muscle, Short> dorreTixMap = new HashMap<Muscle, Short>();
	@Expose private Muscle primaryMover;
	@Expose private byte difficulty;
	//This value contains the equipment ID, where bodyweight is represented by the value 8
	@Expose private int equipment;
	@Expose private int impact;
	@Expose private int useInStartTP;
	@Expose private float bodyWeightPercentage;
	@Expose private int gewVID;
	/**
	 * ExerciseCatalogEntryComparatorSwapEx moves entries whose flag equals its chosen value to the
	 * front.
	 */
	@Expose private int flag;
	@Expose private int newID;
	//format: groups separated by "o" are alternatives (OR), the IDs inside a group separated by "u" are all needed (AND)
	//"-" or empty means no equipment is needed
	@Expose private String neededEquipment;
	



	/**
	 * Parameter order differs from field order: the start images come before the end images, flag
	 * precedes difficulty, and equipment, newID, bodyWeightPercentage and gevVID follow impact and
	 * useInStartTP, so positional calls such as the one in getDummy must follow this list. The map
	 * is stored by reference, not copied.
	 */
	public ExerciseCatalogEntry(final String namepara, final MainMovements movementTypepara, final byte ratingpara, final float stdIncrementpara,
			final short minRestpara, final short maxRestpara, final String muscleImagepara, final String formImageStartCorrectpara, final String formImageEndCorrectpara,
			final String formImageStartWrongpara, final String formImageEndWrongpara, final String explainationpara, final HashMap<Muscle, Short> dorreTixMappara,
			final Muscle primaryMoverpara, final int flagpara, final byte difficultypara, int impactpara, int useInStartTP, int equipmentpara, int newIDpara, float bodyWeightPercentagePara, int gevVIDpara, String neededEquipmentv) {
		
		this.name = namepara;
		this.movementType = movementTypepara;
		this.rating = ratingpara;
		this.stdIncrement = stdIncrementpara;
		this.minRest = minRestpara;
		this.maxRest = maxRestpara;
		this.muscleImage = muscleImagepara;
		this.formImageEndCorrect = formImageEndCorrectpara;
		this.formImageEndWrong = formImageEndWrongpara;
		this.formImageStartCorrect = formImageStartCorrectpara;
		this.formImageStartWrong = formImageStartWrongpara;
		this.explaination = explainationpara;
		this.dorreTixMap = dorreTixMappara;
		this.primaryMover = primaryMoverpara;
		this.difficulty = difficultypara;
		this.impact = impactpara;
		this.flag = flagpara;
		this.newID = newIDpara;
		this.gewVID = gevVIDpara;
		this.equipment = equipmentpara;
		this.useInStartTP = useInStartTP;
		this.bodyWeightPercentage	= bodyWeightPercentagePara;
		this.neededEquipment = neededEquipmentv;
		
	}

	/**
	 * Builds a map with an entry of 0 for every Muscle constant, so a lookup for any muscle
	 * returns a value and getWeightedImpact, which unboxes each lookup, gets 0 instead of null.
	 */
	private static HashMap<Muscle, Short> emptyStressMap() {
		final HashMap<Muscle, Short> dorreTixMap = new HashMap<Muscle, Short>();
		for (Muscle m : Muscle.values()) {
			dorreTixMap.put(m, (short) 0);
		}
		return dorreTixMap;
	}

	/**
	 * Placeholder for an exercise that could not be found: zero on every muscle, so its weighted
	 * impact is 0, equipment 8, and newID and gewVID set to -1. Its neededEquipment "-1" is not
	 * the "-" marker, so ggetNeededEquipmentList parses it into one group holding -1.
	 */
	public static ExerciseCatalogEntry getDummy() {
		final HashMap<Muscle, Short> emptyMap = emptyStressMap();
		return new ExerciseCatalogEntry("<Unknown>", MainMovements.NotAMainMovement, (byte) 100, (float) 2.5, (short) 90, (short) 150, "a", "start_0",
				"end_0", "b", "c", "Exercise not found.", emptyMap, Muscle.UpperBack, 0, (byte)3, 0, 0, 8, -1,0, -1, "-1");
	}
	




	/**
	 * Returns a new list on each call, so callers may modify it; the order 1, 2, 3, 6, 7, 11, 4,
	 * 5, 10, 9, 8 matches the case order in ggetEquipmentNameByID, and each ID here has a name
	 * there.
	 */
	public static ArrayList<Integer> ggetEquipmentIDList() {
		ArrayList<Integer> equipmentList = new ArrayList<Integer>();
		equipmentList.add(1);
		equipmentList.add(2);
		equipmentList.add(3);
		equipmentList.add(6);
		equipmentList.add(7);
		equipmentList.add(11);
		equipmentList.add(4);
		equipmentList.add(5);
		equipmentList.add(10);
		equipmentList.add(9);
		equipmentList.add(8);
		return equipmentList;
	}
	
	
	
	/**
	 * Maps the general equipment IDs held in the equipment field to German display names; any ID
	 * outside the eleven listed returns "Unbekannt".
	 */
	public static String ggetEquipmentNameByID(int equipmentID) {
		switch (equipmentID) {
		case 1 :
			return "Kurzhanteln";

		case 2 :
			return "Langhantel";

		case 3 :
			return "SZ-Stange";

		case 6 :
			return "Multipresse";

		case 7 :
			return "Hex-Bar";

		case 11 :
			return "Safety-Bar";

		case 4 :
			return "Kabelzug";
			
		case 5 :
				return "Maschine";

		case 9 :
			return "TRX";
			
		case 10 :
					return "Widerstandsband";

		case 8 :
				return "K\u00f6rpergewicht";
		default :
			return "Unbekannt";
		}
	}
	

	
	
	/**
	 * Uses a separate ID range from ggetEquipmentNameByID, so the same number can name different
	 * equipment: 4 gives Hex-Bar here but Kabelzug there. Unknown IDs return an empty string
	 * rather than "Unbekannt".
	 */
	public static String ggetSpecificEquipmentNameByID(int specificEquipmentID) {
	switch (specificEquipmentID) {
		
			// barbell-----------------------------------------------------------------------
			case 1 :
				return "Kurz\u00adhanteln";

			case 2 :
				return "Lang\u00adhantel";

			case 4 :
				return "Hex-Bar";

			case 5 :
				return "Safety-Bar";

			case 3 :
				return "SZ-Stange";

			// benches---------------------------------------------------------------------
			case 7: //for flat bench
				return "Flach\u00adbank";

			case 8 :
				return "Verstellbare Bank";

			case 9 :
				return "Negativ\u00adbank";

			case 10 :
				return "Flachbank mit Ablage";

			case 11 :
				return "Schr\u00e4gbank mit Ablage";

			case 12 :
				return "Negativbank mit Ablage";

			case 13 :
				return "Squat-Rack";

			case 14 :
				return "Preacher\u2011Curl-Bank";

			case 15 :
				return "Seal\u2011Row-Bank";

			case 16 :
				return "Klimmzug\u00adstange";

			case 17 :
				return "Dip-Stangen";

			case 18 :
				return "Beinheben\u00adstation";
			case 19 :
				return "Hyper\u00adextension-Ger\u00e4t";

			case 20 :
				return "Glute-Ham-Raise-Ger\u00e4t";

			case 21 :
				return "Sissy-Squat-Ger\u00e4t";

			case 22 :
				return "TRX";

			// cable-------------------------------------------------------
			case 23 :
				return "Latzug";

			case 25 :
				return "Kabelzug beidseitig";

			case 24 :
				return "Kabelzug";

			case 26 :
				return "Ruder-Kabelzug";
			// machines---------------------------------------------------------------------

			case 27 :
				return "Bauch-Maschinen";
			case 28 :
				return "Butterfly";
			case 29 :
				return "Butterfly-Reverse";
			case 30 :
				return "Bein\u00adstrecker";
			case 31 :
				return "Bein\u00adbeuger";
			case 32 :
				return "Brust\u00adpressen";
			case 33 :
				return "Bein\u00adpressen";
			case 34 :
				return "Bizeps-Maschinen";
			case 35 :
				return "Multi\u00adpresse";
			case 36 :
				return "Hack-Squat-Maschinen";
			case 37 :
				return "Latzug-Maschinen";
			case 38 :
				return "Ruder-Maschinen";
			case 39 :
				return "Kreuzheben-Maschinen";
			case 40 :
				return "R\u00fccken\u00adstrecker-Maschinen";
			case 41 :
				return "Schulter\u00adpressen";
			case 42 :
				return "Seitheben-Maschinen";
			case 43 :
				return "Trizeps-Maschinen";
			case 44 :
				return "Waden-Maschinen";
			case 45 :
				return "Gluteus-Maschinen";
			case 46 :
				return "Weitere Maschinen";

			// resistance band-----------------------------------------------------------------------------
			case 6 :
				return "Widerstands\u00adband";

			default :
				return "";
		}
	
	}
	
	

	/**
	 * Compares each field that hashCode hashes, returning false at the first difference;
	 * neededEquipment takes part in neither, so entries that differ only there are equal. Floats
	 * go through Float.floatToIntBits, which makes NaN equal to NaN but 0.0f unequal to -0.0f,
	 * matching hashCode. The map comparison uses HashMap.equals, so insertion order does not
	 * matter.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final ExerciseCatalogEntry other = (ExerciseCatalogEntry) obj;
		if (Float.floatToIntBits(bodyWeightPercentage) != Float.floatToIntBits(other.bodyWeightPercentage))
			return false;
		if (difficulty != other.difficulty)
			return false;
		if (equipment != other.equipment)
			return false;
		if (explaination == null) {
			if (other.explaination != null)
				return false;
		} else if (!explaination.equals(other.explaination))
			return false;
		if (flag != other.flag)
			return false;
		if (formImageEndCorrect == null) {
			if (other.formImageEndCorrect != null)
				return false;
		} else if (!formImageEndCorrect.equals(other.formImageEndCorrect))
			return false;
		if (formImageEndWrong == null) {
			if (other.formImageEndWrong != null)
				return false;
		} else if (!formImageEndWrong.equals(other.formImageEndWrong))
			return false;
		if (formImageStartCorrect == null) {
			if (other.formImageStartCorrect != null)
				return false;
		} else if (!formImageStartCorrect.equals(other.formImageStartCorrect))
			return false;
		if (formImageStartWrong == null) {
			if (other.formImageStartWrong != null)
				return false;
		} else if (!formImageStartWrong.equals(other.formImageStartWrong))
			return false;
		if (gewVID != other.gewVID)
			return false;
		if (impact != other.impact)
			return false;
		if (maxRest != other.maxRest)
			return false;
		if (minRest != other.minRest)
			return false;
		if (movementType != other.movementType)
			return false;
		if (muscleImage == null) {
			if (other.muscleImage != null)
				return false;
		} else if (!muscleImage.equals(other.muscleImage))
			return false;
		if (dorreTixMap == null) {
			if (other.dorreTixMap != null)
				return false;
		} else if (!dorreTixMap.equals(other.dorreTixMap))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (newID != other.newID)
			return false;
		if (primaryMover != other.primaryMover)
			return false;
		if (rating != other.rating)
			return false;
		if (Float.floatToIntBits(stdIncrement) != Float.floatToIntBits(other.stdIncrement))
			return false;
		if (useInStartTP != other.useInStartTP)
			return false;
		return true;
	}

	/**
	 * @return the bodyWeightPercentage
	 */
	public float getBodyWeightPercentage() {
		return bodyWeightPercentage;
	}

	public byte getDifficulty() {
		return difficulty;
	}

	public int getEquipment() {
		return equipment;
	}

	public String getExplaination() {
		return explaination;
	}

	public int getFlag() {
		return flag;
	}

	public String getFormImageEndCorrect() {
		return formImageEndCorrect;
	}

	public String getFormImageEndWrong() {
		return formImageEndWrong;
	}

	public String getFormImageStartCorrect() {
		return formImageStartCorrect;
	}

	public String getFormImageStartWrong() {
		return formImageStartWrong;
	}

	/**
	 * @return the gewVID
	 */
	public int getGewVID() {
		return gewVID;
	}

	public int getImpact() {
		return impact;
	}

	public short getMaxRest() {
		return maxRest;
	}

	public short getMinRest() {
		return minRest;
	}

	public MainMovements getMovementType() {
		return movementType;
	}

	public String getMuscleImage() {
		return muscleImage;
	}

	/**
	 * Returns the stored map itself, so changes made by a caller alter this entry, its equality
	 * and its hashCode.
	 */
	public HashMap<Muscle, Short> getDorreTixMap() {
		return dorreTixMap;
	}

	public String getName() {
		return name;
	}

	public String getNeededEquipment() {
		return neededEquipment;
	}

	public int getNewID() {
		return newID;
	}

	public Muscle getPrimaryMover() {
		return primaryMover;
	}

	public byte getRating() {
		return rating;
	}

	public float getStdIncrement() {
		return stdIncrement;
	}

	public int getUseInStartTP() {
		return useInStartTP;
	}

	/**
	 * Sums, over every Muscle constant, the map value divided by 100 times that muscle's
	 * getSize(); for example, a value of 50 on a muscle of size 4 adds 0.5 * 4 = 2.0. Each muscle
	 * needs an entry, because a missing key unboxes null and throws NullPointerException, as does
	 * a null map.
	 */
	public Float getWeightedImpact() {
		Float weightedImpact = 0.0f;
		for (Muscle m : Muscle.values()) {
			float dorreTix = getDorreTixMap().get(m) / 100f;
			weightedImpact += dorreTix * m.getSize();
		}
		return weightedImpact;
	}
	
	/***
	 * for .getEquipment method of this class!
	 * @return e.g. Safety-Bar
	 */
	public String ggetEquipmentName() {
		return ggetEquipmentNameByID(getEquipment());
	}
	
	
	/**
	 * Joins name and the general equipment name with a space, so equipment 2 gives the name
	 * followed by " Langhantel"; a null name is printed as "null".
	 */
	public String ggetNameWithEquipment() {
		return name + " " + ggetEquipmentName();
	}
	
	/**
	 * Parses neededEquipment: groups separated by "o" are alternatives (OR),
	 * the IDs inside a group, separated by "u", are all needed (AND).
	 * @return empty list if there is no equipment list
	 */	
	public List<List<Integer>> ggetNeededEquipmentList() {
		// Null and "-" also count as no equipment. "1u13o2" parses to [[1, 13], [2]]. Trailing
		// separators are dropped by String.split, but a piece that is not an integer, such as the
		// empty piece between doubled separators, throws NumberFormatException.
		if(neededEquipment == null || neededEquipment.isEmpty() || neededEquipment.equals("-"))return new ArrayList<>();
		
		ArrayList<List<Integer>> mainList = new ArrayList<>();
		for(String equipementString:neededEquipment.split("o")) {
			ArrayList<Integer> singleEquList = new ArrayList<>();
			for(String equString:equipementString.split("u")) {
				singleEquList.add(Integer.parseInt(equString));
			}
			mainList.add(singleEquList);
		}
		return mainList;
	}
	
	
	/***
	 * Return the required standard increment according to the preference of the measurement unit.
	 * @return standard increment
	 */
	public float ggetStdIncrementByWeightUnit(WeightUnit unit) {
		
		// Any unit other than KILO is mapped by exact float equality of stdIncrement: 1.25 and 2.5
		// each return a fixed value, and every other increment, such as 5.0, falls through to the
		// last branch. unit must not be null, since equals is called on it.
		if (( unit.equals(WeightUnit.KILO))) {
			return stdIncrement;
		} else if (((Float)stdIncrement).equals(1.25f)) {
			return 1.133981f; // 2.5 lb in kg
		} else if (((Float)stdIncrement).equals(2.5f)) {
			return 2.267962f; // 5 lb in kg
		} else {
			return 4.535924f; // 10 lb in kg
		}
	}

	/**
	 * Combines the same fields that equals compares, using the usual multiplier-31 chain, so equal
	 * entries give equal hash codes; the int arithmetic may overflow and wrap, which does no harm
	 * to hashing.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(bodyWeightPercentage);
		result = prime * result + difficulty;
		result = prime * result + equipment;
		result = prime * result + ((explaination == null) ? 0 : explaination.hashCode());
		result = prime * result + flag;
		result = prime * result + ((formImageEndCorrect == null) ? 0 : formImageEndCorrect.hashCode());
		result = prime * result + ((formImageEndWrong == null) ? 0 : formImageEndWrong.hashCode());
		result = prime * result + ((formImageStartCorrect == null) ? 0 : formImageStartCorrect.hashCode());
		result = prime * result + ((formImageStartWrong == null) ? 0 : formImageStartWrong.hashCode());
		result = prime * result + gewVID;
		result = prime * result + impact;
		result = prime * result + maxRest;
		result = prime * result + minRest;
		result = prime * result + ((movementType == null) ? 0 : movementType.hashCode());
		result = prime * result + ((muscleImage == null) ? 0 : muscleImage.hashCode());
		result = prime * result + ((dorreTixMap == null) ? 0 : dorreTixMap.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + newID;
		result = prime * result + ((primaryMover == null) ? 0 : primaryMover.hashCode());
		result = prime * result + rating;
		result = prime * result + Float.floatToIntBits(stdIncrement);
		result = prime * result + useInStartTP;
		return result;
	}

	public void setBodyWeightPercentage(float bodyWeightPercentage) {
		this.bodyWeightPercentage = bodyWeightPercentage;
	}

	public void setDifficulty(byte difficulty) {
		this.difficulty = difficulty;
	}

	public void setEquipment(int equipment) {
		this.equipment = equipment;
	}

	public void setExplaination(String explaination) {
		this.explaination = explaination;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setFormImageEndCorrect(String formImageEndCorrect) {
		this.formImageEndCorrect = formImageEndCorrect;
	}

	public void setFormImageEndWrong(String formImageEndWrong) {
		this.formImageEndWrong = formImageEndWrong;
	}

	public void setFormImageStartCorrect(String formImageStartCorrect) {
		this.formImageStartCorrect = formImageStartCorrect;
	}

	public void setFormImageStartWrong(String formImageStartWrong) {
		this.formImageStartWrong = formImageStartWrong;
	}

	/**
	 * @param gevVID
	 *            the gevVID to set
	 */
	public void setGevVID(int gevVID) {
		// The setter is spelled setGevVID but writes the gewVID field returned by getGewVID.
		this.gewVID = gevVID;
	}

	public void setImpact(int impact) {
		this.impact = impact;
	}

	public void setMaxRest(short maxRest) {
		this.maxRest = maxRest;
	}

	public void setMinRest(short minRest) {
		this.minRest = minRest;
	}

	public void setMovementType(MainMovements movementType) {
		this.movementType = movementType;
	}

	public void setMuscleImage(String muscleImage) {
		this.muscleImage = muscleImage;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeededEquipment(String neededEquipment) {
		this.neededEquipment = neededEquipment;
	}

	public void setNewID(int newID) {
		this.newID = newID;
	}

	public void setPrimaryMover(Muscle primaryMover) {
		this.primaryMover = primaryMover;
	}

	public void setRating(byte rating) {
		this.rating = rating;
	}

	public void setStdIncrement(float stdIncrement) {
		this.stdIncrement = stdIncrement;
	}

	public void setUseInStartTP(int useInStartTP) {
		this.useInStartTP = useInStartTP;
	}

	@Override
	public String toString() {
		return "ExerciseCatalogEntry [name=" + name + ", movementType=" + movementType + ", rating=" + rating + ", stdIncrement=" + stdIncrement + ", minRest=" + minRest + ", maxRest=" + maxRest + ", muscleImage=" + muscleImage + ", formImageStartCorrect=" + formImageStartCorrect+ ", formImageEndCorrect=" + formImageEndCorrect + ", formImageStartWrong=" + formImageStartWrong + ", formImageEndWrong=" + formImageEndWrong + ", explaination=" + explaination + ", dorreTixMap=" + dorreTixMap + ", primaryMover=" + primaryMover + ", difficulty=" + difficulty + ", impact=" + impact + ", bodyWeightPercentage=" + bodyWeightPercentage + ", useInStartTP=" + useInStartTP + ", equipment=" + equipment + ", newID=" + newID + ", gewVID=" + gewVID + ", flag=" + flag + ", neededEquipment="+neededEquipment+"]";
	}
	
	
	/**
	 * Like toString but leaves out the image names and the explanation, keeping the numeric and
	 * identifying fields.
	 */
	public String toStringTeq() {
		return "ExerciseCatalogEntry [name=" + name + ", movementType=" + movementType + ", rating=" + rating + ", stdIncrement=" + stdIncrement + ", minRest=" + minRest + ", maxRest=" + maxRest + ", dorreTixMap=" + dorreTixMap + ", primaryMover=" + primaryMover + ", difficulty=" + difficulty + ", impact=" + impact + ", bodyWeightPercentage=" + bodyWeightPercentage + ", useInStartTP=" + useInStartTP + ", equipment=" + equipment + ", newID=" + newID + ", gewVID=" + gewVID + ", flag=" + flag + ", neededEquipment="+neededEquipment+"]";
	}
	

	/**
	 * Copies every field, including neededEquipment, but dorreTixMap is the same map instance, so
	 * changing the copy's map through getDorreTixMap also changes the original's.
	 */
	public ExerciseCatalogEntry(final ExerciseCatalogEntry original) {
		this.name = original.name;
		this.movementType = original.movementType;
		this.rating = original.rating;
		this.stdIncrement = original.stdIncrement;
		this.minRest = original.minRest;
		this.maxRest = original.maxRest;
		this.muscleImage = original.muscleImage;
		this.formImageEndCorrect = original.formImageEndCorrect;
		this.formImageEndWrong = original.formImageEndWrong;
		this.formImageStartCorrect = original.formImageStartCorrect;
		this.formImageStartWrong = original.formImageStartWrong;
		this.explaination = original.explaination;
		this.dorreTixMap = original.dorreTixMap;
		this.primaryMover = original.primaryMover;
		this.difficulty = original.difficulty;
		this.impact = original.impact;
		this.flag = original.flag;
		this.newID = original.newID;
		this.gewVID = original.gewVID;
		this.equipment = original.equipment;
		this.useInStartTP = original.useInStartTP;
		this.bodyWeightPercentage	= original.bodyWeightPercentage;
		this.neededEquipment = original.neededEquipment;
	}

	/**
	 * Leaves every field at its Java default except dorreTixMap, which starts as an empty map;
	 * getWeightedImpact on such an entry throws until the map has an entry for each Muscle.
	 */
	public ExerciseCatalogEntry() {

	}

}
