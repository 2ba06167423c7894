package de.talmeria.common.data.training.day;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.training.day.exercise.PersonalRecord;
import de.talmeria.common.data.training.day.exercise.ProgressionMethod;
import de.talmeria.common.data.training.day.exercise.ProgressionStatus;
import de.talmeria.common.data.training.day.exercise.TrainingSet;
import de.talmeria.common.data.user.WeightUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Exercise extends AbstractUserSubObject implements Cloneable, Serializable {

	// ------------------------------------------------------------------------------
	// member variables
	// ------------------------------------------------------------------------------
	@Expose
	Integer	switchBackExerciseId	= null;
	@Expose
	private int exerciseCatalogID = User.LEER;
	@Expose
	private List<TrainingSet> trainingSetList;
	@Expose
	private List<PersonalRecord> personalRecordList;
	@Expose
	private Map<Muscle, Short> volumeMuscleMap;
	/**
	 * This is tri-state: null, TRUE or FALSE. The constructor starts it at FALSE.
	 */
	@Expose
	private Boolean ierWasExecuted;

	private int activeSetIndex;

	@Expose
	private boolean incrementChoiceStack;
	@Expose
	private float increment;

	@Expose
	private ProgressionMethod progressionMethod;
	@Expose
	private float progressionPercentage;
	@Expose
	private ProgressionStatus progressionStatus;
	@Expose
	private byte progressionFailure;

	@Expose
	private ArrayList<Float> incrementStack;
	@Expose
	private int incrementType;

	@Expose
	private ArrayList<StackPart> stackPartList;

	@Expose
	private Boolean egv;

	/**
	 * Time needed to change to exercise.
	 */
	public static int baseExChangeTimeInSecs = 35;

	/**
	 * The id is not used. Every exercise gets the shared static value, and reassigning it changes
	 * the result for all callers.
	 */
	public static int ggetExChangeTimeInSecs(int excataID) {
		return baseExChangeTimeInSecs;
	}

	/**
	 * Time to setup a set.
	 */
	public static int baseSetSetupTimeInSecs = 35;

	/**
	 * The id is not used here either. The shared static value applies to every set.
	 */
	public static int ggetSetSetupTimeInSecs(int excataID) {
		return baseSetSetupTimeInSecs;
	}

	// ------------------------------------------------------------------------------
	// static methods
	// ------------------------------------------------------------------------------

	public static void setSetToLowReps(TrainingSet set) {
		set.setRepRangeLower((byte) 5);
		set.setRepRangeUpper((byte) 8);
		set.setGoalReps((byte) 6);
	}

	public static void setSetToMediumReps(TrainingSet set) {
		set.setRepRangeLower((byte) 8);
		set.setRepRangeUpper((byte) 12);
		set.setGoalReps((byte) 10);
	}

	public static void setSetToHighReps(TrainingSet set) {
		set.setRepRangeLower((byte) 12);
		set.setRepRangeUpper((byte) 20);
		set.setGoalReps((byte) 14);
	}

	/** Source of the per-object list keys (getId). */
	private static final java.util.concurrent.atomic.AtomicInteger NEXT_ID = new java.util.concurrent.atomic.AtomicInteger();

	/** A key of this object for lists that move exercises (the training screen's row); not saved. */
	private transient int id;

	public int getId() {
		// Given on first use, so objects a deserializer made without the initializer get one too.
		if (id == 0)
			id = NEXT_ID.incrementAndGet();
		return id;
	}

	// ------------------------------------------------------------------------------
	// constructors
	// ------------------------------------------------------------------------------
	public Exercise() {

	    this.trainingSetList = new ArrayList<>();
		this.personalRecordList = new ArrayList<>();

		this.volumeMuscleMap = new HashMap<>();
		this.ierWasExecuted = Boolean.FALSE;
		this.activeSetIndex = -1;
		this.incrementChoiceStack = false;
		this.increment = User.LEER;

	}

	/**
	 * Creates a deep copy of the given exercise. The increment stack is shared.
	 *
	 * @param exercise the exercise to copy.
	 */
	public Exercise(Exercise exercise) {
		// The no-arg constructor runs first for defaults, and each field is then overwritten from
		// the source.
		this();
		this.exerciseCatalogID = exercise.getExerciseCatalogID();
		this.trainingSetList = exercise.cloneTrainingSetList();
		this.increment = exercise.getIncrement();
		this.personalRecordList = exercise.clonePersonalRecordList();
		this.progressionMethod = exercise.getProgressionMethod();
		this.progressionPercentage = exercise.getProgressionPercentage();
		this.progressionStatus = exercise.getProgressionStatus();
		this.progressionFailure = exercise.getProgressionFailure();
		this.volumeMuscleMap = exercise.cloneVolumeMuscleMap();
		this.ierWasExecuted = exercise.getIerWasExecuted();
		this.incrementChoiceStack = exercise.isIncrementChoiceStack();
		// The copy shares this list with the source. The getter may first replace the source's
		// list with a sorted, de-duplicated one, so both end up holding that new list.
		this.incrementStack = exercise.getIncrementStack();
		this.incrementType = exercise.getIncrementType();
		this.stackPartList = exercise.cloneStackPartList();
		this.egv = exercise.getEgv();
		// The getter turns a stored -1 into the first untracked set index, so the copy holds a
		// concrete index rather than -1 and no longer follows later tracking.
		this.activeSetIndex = exercise.getActiveSetIndex();
		this.switchBackExerciseId = exercise.getSwitchBackExerciseId();
	}

	// ------------------------------------------------------------------------------
	// public methods
	// ------------------------------------------------------------------------------
	/**
	 * clears data that's been tracked
	 */
	public void clearTrackedData() {
		for (TrainingSet set : this.trainingSetList) {
			set.clearAllTrackedValues();
		}
		this.setIerWasExecuted(Boolean.FALSE);
		// This stores 0, not -1, so getActiveSetIndex returns 0 directly instead of searching for
		// the first untracked set.
		this.setActiveSetIndex(0);
	}

	/**
	 * Creates a deep clone of this exercise.
	 *
	 * @return deep cloned exercise.
	 */
	@Override
	public Object clone() {
		return new Exercise(this);
	}

	/**
	 * Clones the personal record list.
	 *
	 * @return deep cloned PersonalRecord list.
	 */
	public List<PersonalRecord> clonePersonalRecordList() {
		List<PersonalRecord> ret = new ArrayList<PersonalRecord>();
		for (PersonalRecord x : this.personalRecordList) {
			ret.add((PersonalRecord) x.clone());
		}

		return ret;
	}

	/**
	 * Clones the stack parts list.
	 *
	 * @return deep cloned StackPart list.
	 */
	public ArrayList<StackPart> cloneStackPartList() {
		// Null is kept as null, so a copy keeps the difference between "no parts" and "empty
		// list".
		if (this.stackPartList == null) {
			return null;
		}

		ArrayList<StackPart> ret = new ArrayList<StackPart>();
		for (StackPart x : this.stackPartList) {
			ret.add((StackPart) x.clone());
		}

		return ret;
	}

	/**
	 * Clones the training set list.
	 *
	 * @return deep cloned TrainingSet list.
	 */
	public ArrayList<TrainingSet> cloneTrainingSetList() {
		ArrayList<TrainingSet> ret = new ArrayList<TrainingSet>();
		for (TrainingSet x : this.trainingSetList) {
			ret.add((TrainingSet) x.clone());
		}
		return ret;
	}

	/**
	 * Clones the volume muscle map.
	 *
	 * @return deep cloned Muscle to Short map.
	 */
	public Map<Muscle, Short> cloneVolumeMuscleMap() {
		Map<Muscle, Short> ret = new HashMap<Muscle, Short>();
		for (Map.Entry<Muscle, Short> entry : this.volumeMuscleMap.entrySet()) {
			// Keys are reused and only the Short values are copied.
			ret.put(entry.getKey(), new Short(entry.getValue().shortValue()));
		}

		return ret;
	}

	/**
	 * Corrects (or initialized) the stack parts.
	 *
	 * @param startAtZero True means subsetparts shall start at weight 0.0, even if the user uses subsetparts.
	 * @param unit The users weight unit.
	 * @return an empty string.
	 */
	public String correctStackParts(Boolean startAtZero, WeightUnit unit) {
		// Parts that already exist are left untouched. Only a missing or empty list gets a single
		// default part. The return value is always "".
		if (this.stackPartList == null) {
			this.stackPartList = new ArrayList<StackPart>();
		}

		// Create a default stack part.
		if (this.stackPartList.size() == 0) {
			this.stackPartList.add(this.getDefaultStackPart(startAtZero, unit));
		}

		return "";
	}

	/**
	 * activeSetIndex and switchBackExerciseId are not compared. hashCode leaves out the same
	 * fields, so keep both methods in step when adding fields.
	 */
	@Override
	public boolean equals(Object obj) {
	    if (this == obj)
	        return true;
	    if (!super.equals(obj))
	        return false;
	    if (this.getClass() != obj.getClass())
	        return false;
	    Exercise other = (Exercise) obj;
	    if (this.egv == null) {
	        if (other.egv != null)
	            return false;
	    } else if (!this.egv.equals(other.egv))
	        return false;
	    if (this.exerciseCatalogID != other.exerciseCatalogID)
	        return false;
	    if (this.ierWasExecuted == null) {
	        if (other.ierWasExecuted != null)
	            return false;
	    } else if (!this.ierWasExecuted.equals(other.ierWasExecuted))
	        return false;
	    // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
	    // matches the hash below.
	    if (Float.floatToIntBits(this.increment) != Float.floatToIntBits(other.increment))
	        return false;
	    if (this.incrementChoiceStack != other.incrementChoiceStack)
	        return false;
	    if (this.incrementStack == null) {
	        if (other.incrementStack != null)
	            return false;
	    } else if (!this.incrementStack.equals(other.incrementStack))
	        return false;
	    if (this.incrementType != other.incrementType)
	        return false;
	    if (this.personalRecordList == null) {
	        if (other.personalRecordList != null)
	            return false;
	    } else if (!this.personalRecordList.equals(other.personalRecordList))
	        return false;
	    if (this.progressionFailure != other.progressionFailure)
	        return false;
	    if (this.progressionMethod != other.progressionMethod)
	        return false;
	    if (Float.floatToIntBits(this.progressionPercentage) != Float.floatToIntBits(other.progressionPercentage))
	        return false;
	    if (this.progressionStatus != other.progressionStatus)
	        return false;
	    if (this.stackPartList == null) {
	        if (other.stackPartList != null)
	            return false;
	    } else if (!this.stackPartList.equals(other.stackPartList))
	        return false;
	    if (this.trainingSetList == null) {
	        if (other.trainingSetList != null)
	            return false;
	    } else if (!this.trainingSetList.equals(other.trainingSetList))
	        return false;
	    if (this.volumeMuscleMap == null) {
	        if (other.volumeMuscleMap != null)
	            return false;
	    } else if (!this.volumeMuscleMap.equals(other.volumeMuscleMap))
	        return false;
	    return true;
	}

	/**
	 * Get the overall average (of all sets) of the actual Reps *
	 */
	public float getAvgActualReps() {
		int sumReps = 0;
		int numSets = 0;
		// -1 marks an untracked value, and such sets are left out of both the sum and the count.
		// For example, reps 8, -1 and 10 average to 9.0. The result is -1 when nothing is tracked.
		for (TrainingSet set : this.trainingSetList) {
			if (set.getActualReps() != -1) {
				sumReps += set.getActualReps();
				numSets += 1;
			}
		}

		return this.handleNumberAndSum(numSets, sumReps);

	}

	/**
	 * Get the overall average (of all sets) of the actual RPE * Returns the average Rpe
	 */
	public float getAvgActualRpe() {

		float sumRpe = 0;
		int numSets = 0;
		for (TrainingSet set : this.trainingSetList) {

			// -1.0 marks an untracked RPE, and such sets are skipped.
			if (set.getActualRpe() != -1.0f) {
				sumRpe += set.getActualRpe();
				numSets += 1;
			}
		}

		return this.handleNumberAndSum(numSets, sumRpe);

	}

	/**
	 * Get the overall average (of all sets) of the actual RPE, read via getActualRpeSavely * Returns the average Rpe
	 */
	public float getAvgActualRpeSavely() {

		float sumRpe = 0;
		int numSets = 0;
		for (TrainingSet set : this.trainingSetList) {

			// Same as getAvgActualRpe, except the RPE is read through getActualRpeSavely.
			if (set.getActualRpeSavely() != -1.0f) {
				sumRpe += set.getActualRpeSavely();
				numSets += 1;
			}
		}

		return this.handleNumberAndSum(numSets, sumRpe);

	}

	/**
	 * Get the overall average (of all sets) of the actual Weight *
	 */
	public float getAvgActualWeight() {
		float sumWeight = 0;
		int numSets = 0;
		for (TrainingSet set : this.trainingSetList) {
			if (set.getActualWeight() != -1.0f) {
				sumWeight += set.getActualWeight();
				numSets += 1;
			}
		}

		return this.handleNumberAndSum(numSets, sumWeight);
	}

	/**
	 * Get the overall average (of all sets) of the goal Reps *
	 */
	public float getAvgGoalReps() {
		// Goal values have no -1 check, so every set is counted.
		int sumReps = 0;
		int numSets = 0;
		for (TrainingSet set : this.trainingSetList) {
			sumReps += set.getGoalReps();
			numSets += 1;
		}

		return this.handleNumberAndSum(numSets, sumReps);
	}

	/**
	 * Get the overall average (of all sets) of the goal RPE *
	 */
	public float getAvgGoalRpe() {
		float sumRPE = 0;
		float numSets = 0;
		for (TrainingSet set : this.trainingSetList) {
			sumRPE += set.getGoalRpeInFloat();
			numSets += 1;
		}

		return this.handleNumberAndSum(numSets, sumRPE);
	}

	/**
	 * Get the overall average (of all sets) of the goal Weight *
	 */

	public float getAvgGoalWeight() {
		float sumWeight = 0;
		float numSets = 0;
		for (TrainingSet set : this.trainingSetList) {
			sumWeight += set.getGoalWeight();
			numSets += 1;
		}

		return this.handleNumberAndSum(numSets, sumWeight);
	}

	/**
	 * recommended Rep Range lower bound *
	 */
	public byte getAvgRepRangeLower() {
		int sum = 0;
		int numSets = 0;
		for (TrainingSet set : this.trainingSetList) {
			sum += set.getRepRangeLower();
			numSets += 1;
		}

		float tmp = this.handleNumberAndSum(numSets, sum);

		// With no sets the average is -1, and the method returns (byte) -1.
		return (byte) Math.round(tmp);
	}

	/**
	 * recommended Rep Range upper bound *
	 */
	public byte getAvgRepRangeUpper() {
		int sum = 0;
		int numSets = 0;
		for (TrainingSet set : this.trainingSetList) {
			sum += set.getRepRangeUpper();
			numSets += 1;
		}

		float tmp = this.handleNumberAndSum(numSets, sum);

		return (byte) Math.round(tmp);
	}

	/**
	 * returns the average rest of the sets of this exercise
	 */
	public int getAvgRest() {
		int sum = 0;
		int numSets = 0;

		for (TrainingSet set : this.trainingSetList) {
			sum += set.getRest();
			numSets += 1;
		}

		// With no sets this returns -1.
		float tmp = this.handleNumberAndSum(numSets, sum);

		return Math.round(tmp);
	}

	/** flag that indicates if this exercise is marked as .egv. */
	public Boolean getEgv() {
		return egv;
	}

	public int getExerciseCatalogID() {
		return this.exerciseCatalogID;
	}

	/**
	 * flag that indicates if this exercise was already executed *
	 */
	public Boolean getIerWasExecuted() {
		return ierWasExecuted;
	}

	/**
	 * retrieves the increment of the Exercise.
	 *
	 * @return the increment
	 */
	public float getIncrement() {
		return this.increment;
	}

	/**
	 * returns the arraylist of Floats containing the allowed increments, without duplicates and sorted
	 *
	 * @return the incrementStack
	 */
	public ArrayList<Float> getIncrementStack() {
		// This getter rewrites the field when it has two or more entries: duplicates are dropped
		// and the values sorted ascending, e.g. [5.0, 2.5, 5.0] becomes [2.5, 5.0]. A list passed
		// to setIncrementStack is no longer the held one after that. Null and single-entry lists
		// are returned as they are.
		if (this.incrementStack != null && this.incrementStack.size() > 1) {
			HashSet<Float> s = new HashSet<Float>(this.incrementStack);
			this.incrementStack = new ArrayList<Float>(s);
			Collections.sort(this.incrementStack);
		}
		return this.incrementStack;
	}

	/**
	 * Retrieves the type of the increment.
	 *
	 * @return the increment type
	 */
	public int getIncrementType() {
		return this.incrementType;
	}

	/**
	 * Retrieves the maximum actual weight of the training sets.
	 */
	public float getMaxActualWeight() {
		// The result is -1 when no set has a tracked actual weight.
		float max = -1.0f;

		for (TrainingSet set : this.trainingSetList) {
			float weight = set.getActualWeight();
			if (weight != -1.0f) {
				max = Math.max(max, weight);
			}
		}

		return max;
	}

	/**
	 * Retrieves the maximum goal weight of the training sets.
	 */
	public float getMaxGoalWeight() {
		float max = -1.0f;

		for (TrainingSet set : this.trainingSetList) {
			float weight = set.getGoalWeight();
			if (weight != -1.0f) {
				max = Math.max(max, weight);
			}
		}

		return max;
	}

	/**
	 * Retrieves the minimum actual weight of the training sets.
	 */
	public float getMinActualWeight() {
		// The search starts at highWeightBound, and finding the start value unchanged is reported
		// as -1, meaning no weight was tracked.
		Float min = highWeightBound; // upper bound

		for (TrainingSet set : this.trainingSetList) {
			float weight = set.getActualWeight();
			if (weight != -1.0f) {
				min = Math.min(min, weight);
			}
		}

		if (min.equals(highWeightBound)) { // No weights found
			return -1.0f;
		}
		return min;
	}

	/**
	 * Retrieves the minimum goal weight of the training sets.
	 */
	public float getMinGoalWeight() {
		Float min = highWeightBound; // upper bound

		for (TrainingSet set : this.trainingSetList) {
			float weight = set.getGoalWeight();
			if (weight != -1.0f) {
				min = Math.min(min, weight);
			}
		}

		if (min.equals(highWeightBound)) { // No weights found
			return -1.0f;
		}
		return min;
	}

	/**
	 * Returns the personal record list.
	 */
	public List<PersonalRecord> getPersonalRecordList() {
		return this.personalRecordList;
	}

	/**
	 * gets the progression failure value for the Exercise *
	 */
	public byte getProgressionFailure() {
		return this.progressionFailure;
	}

	/**
	 * gets the progression method for the Exercise *
	 */
	public ProgressionMethod getProgressionMethod() {
		return this.progressionMethod;
	}

	/**
	 * gets the progression percentage for the Exercise *
	 */
	public float getProgressionPercentage() {
		return this.progressionPercentage;
	}

	/**
	 * gets the current progression status for the Exercise *
	 */
	public ProgressionStatus getProgressionStatus() {
		return this.progressionStatus;
	}

	/**
	 * @return the stackPartList
	 */
	public ArrayList<StackPart> getStackPartList() {
		return this.stackPartList;
	}

	/**
	 * @return The id of the exercise to switch back to.
	 */
	public Integer getSwitchBackExerciseId() {
		return this.switchBackExerciseId;
	}

	/**
	 * Get a list of the TrainingSets for the Exercise *
	 */
	public List<TrainingSet> getTrainingSetList() {
		return this.trainingSetList;
	}

	/**
	 * Retrieves the expected time when doing this exercise: the times of all sets plus a setup time per set and the
	 * exchange time for the exercise.
	 */
	public int ggetExTime() {

		int sum = 0;

		// Each set adds its own time plus the setup time, and the change time is added once. For
		// example, 3 sets of 40 s give 3 * (40 + 35) + 35 = 260.
		for (TrainingSet set : this.getTrainingSetList()) {
			int layTime = set.getTime();
			layTime += Exercise.ggetSetSetupTimeInSecs(this.exerciseCatalogID);
			sum += layTime;
		}
		sum += Exercise.ggetExChangeTimeInSecs(this.exerciseCatalogID);

		return sum;
	}

	/**
	 * Creates a weight increment list.
	 *
	 * @param startAtZero True means subsetparts shall start at weight 0.0, even if the user uses subsetparts.
	 * @param unit The users weight unit.
	 * @return new increment list calculated from the available stack parts.
	 */
	public ArrayList<Float> ggetIncrementStackFromParts(Boolean startAtZero, WeightUnit unit) {
		// Runs first so stackPartList is non-null and holds at least one part before it is
		// streamed.
		this.correctStackParts(startAtZero, unit);

		// Filter stackparts and count subsetparts to calculate hash size.
		List<StackPart> stkParts = this.stackPartList.stream()
				.filter(Exercise::isNotEmptyStackPart)
				.collect(Collectors.toList());

		// This only sizes the HashSet and has no effect on the result. The divisor is kept at 0.01
		// or more so an increment of 0 cannot divide by zero.
		int size = 1;
		for (StackPart stackPart : stkParts) {
			double steps = Math.floor((stackPart.getMaxWeight() - stackPart.getMinWeight())
					/ Math.max(0.01f, stackPart.getIncrement()));
			size += (int) steps;
		}

		HashSet<Float> incrementSet = new HashSet<Float>(size);

		for (StackPart stackPart : stkParts) {
			// A part with an increment of 0 or less adds only its minimum weight. Stepping by it
			// would never reach the maximum.
			if (stackPart.getIncrement() > 0) {
				// Weights are added by repeated float addition, and both ends are inclusive. For
				// example, min 2.5, max 10 and increment 2.5 give 2.5, 5, 7.5 and 10. Overlapping
				// parts collapse in the set.
				for (float w = stackPart.getMinWeight(); w <= stackPart.getMaxWeight(); w += stackPart.getIncrement()) {
					incrementSet.add(w);
				}
			} else {
				incrementSet.add(stackPart.getMinWeight());
			}
		}

		ArrayList<Float> ret = new ArrayList<Float>(incrementSet);

		Collections.sort(ret);

		return ret;
	}

	/**
	 * returns the last recorded Personal Record *
	 */
	public PersonalRecord ggetLastPR() {
		// Returns null for an empty list. hasValidPR and other callers must handle that.
		int last = this.personalRecordList.size();
		if (last > 0) {
			return this.personalRecordList.get(last - 1);
		} else {
			return null;
		}
	}

	/**
	 * Get the number of Personal Records for this Exercise *
	 */
	public int ggetPersonalRecordCount() {

		return this.personalRecordList.size();

	}

	/**
	 * Returns the real (fraction) volume count for a single muscle.
	 *
	 * @param exerciseCatalog Sets the exercise catalog to be used.
	 * @param muscle Sets the muscle to count.
	 */
	public float ggetVolumeMuscle(ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog, Muscle muscle) {
		float answer = 0.0f;

		ExerciseCatalogEntry ce = exerciseCatalog.get(this.exerciseCatalogID);
		for (TrainingSet trainingSet : this.trainingSetList) {
			float goalReps = trainingSet.getGoalReps();

			int dorreTix = 0;
			HashMap<Muscle, Short> muscleMap = ce.getDorreTixMap();
			if (muscleMap.containsKey(muscle)) {
				dorreTix = muscleMap.get(muscle).shortValue();
			}

			// Volume here is weighted by goal reps. For example, stress 50 with two sets of 10
			// goal reps gives 50 * 10 / 100 * 2 = 10.0.
			answer += (dorreTix) * goalReps / 100.0f;

		}

		return answer;
	}

	/**
	 * Returns the real (fraction) volume count for a single muscle.
	 *
	 * @param repRange If -1 only low reps are counted; if 0 only normal reps are counted; if 1 only high reps are
	 *        counted; if 2 all reps are counted; any other value counts nothing.
	 * @param exerciseCatalog Sets the exercise catalog to be used.
	 * @param primaryOnly True means only exercises will be included that use the specific muscle as primary mover.
	 * @param muscle Sets the muscle to count.
	 */
	public float ggetVolumeMuscleFiltered(int repRange, ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog,
			Boolean primaryOnly, Muscle muscle) {
		float answer = 0.0f;

		ExerciseCatalogEntry ce = exerciseCatalog.get(this.exerciseCatalogID);
		// The primary mover is read before any set is looked at. With primaryOnly set, a
		// non-primary exercise yields 0 for every rep range.
		boolean em = ce.getPrimaryMover().equals(muscle);
		if (primaryOnly && !em) {
			// If we checked for primary mover only and this exercise does not have this muscle as primary we return early.
			return answer;
		}

		for (int index = 0; index < this.trainingSetList.size(); index++) {

			// The goal reps of the set decide its rep range.
			byte repCount = this.trainingSetList.get(index).getGoalReps();

			HashMap<Muscle, Short> muscleMap = ce.getDorreTixMap();
			float dorreTix = muscleMap.containsKey(muscle) ? muscleMap.get(muscle) : 0;

			// Only if the rep count meets the parameters we use it
			boolean ignoreRepRange = repRange == 2;

			// Any repRange other than -1, 0, 1 or 2 matches no set and gives 0.
			if ((repRange == -1 && goalRepsAreLow(repCount))
					|| (repRange == 0 && goalRepsAreMedium(repCount))
					|| (repRange == 1 && goalRepsAreHigh(repCount)) || ignoreRepRange) {

				if (primaryOnly && !em) {
					continue; // Ignore this exercise. As it is not primary mover.
				}

				// Each matching set adds stress/100 whatever its rep count. For example, stress 50
				// over 3 matching sets gives 1.5.
				answer += (dorreTix) * 1 / 100.0f;
			}
		}

		return answer;
	}

	/**
	 * Returns the real (fraction) volume count for a muscle group.
	 *
	 * @param exerciseCatalog Sets the exercise catalog to be used.
	 */
	public Map<Muscle, Float> ggetVolumeMuscleMapInSets(ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog) {
		return this.ggetVolumeMuscleMapInSetsFiltered(2, exerciseCatalog, false);
	}

	/**
	 * Returns the real (fraction) volume count for a muscle group.
	 *
	 * @param repRange If -1 only low reps are counted; if 0 only normal reps are counted; if 1 only high reps are
	 *        counted; if 2 all reps are counted; any other value counts nothing.
	 * @param exerciseCatalog Sets the exercise catalog to be used.
	 * @param primaryOnly True means only exercises will be included that use the specific muscle as primary mover.
	 */
	public Map<Muscle, Float> ggetVolumeMuscleMapInSetsFiltered(int repRange,
			ExerciseCatalogHandler.ExerciseCatalog exerciseCatalog, Boolean primaryOnly) {
		Map<Muscle, Float> volumeList = new HashMap<Muscle, Float>();

		// Every Muscle value gets an entry, including those with 0 volume.
		for (Muscle muscle : Muscle.values()) {
			float val = this.ggetVolumeMuscleFiltered(repRange, exerciseCatalog, primaryOnly, muscle);
			volumeList.put(muscle, val);
		}

		return volumeList;
	}

	/**
	 * Checks if there is a personal record in the history list of the exercise
	 *
	 * @return true when at least one personal record is available otherwise returns false
	 */
	public boolean hasPersonalRecord() {
	    return !this.personalRecordList.isEmpty();
	}

	/**
	 * Checks if the last personal record of this exercise is valid.
	 * It handles also undefined <code>null</code> lastPR values.
	 *
	 * @return true when the personal record is valid.
	 */
	public boolean hasValidPR() {
		PersonalRecord last = this.ggetLastPR();
		// A record only counts as valid with more than 0 reps.
		return last != null && last.getReps() > 0;
	}

	@Override
	public int hashCode() {
	    final int prime = 31;
	    int result = super.hashCode();
	    result = prime * result + ((this.egv == null) ? 0 : this.egv.hashCode());
	    result = prime * result + this.exerciseCatalogID;
	    result = prime * result + ((this.ierWasExecuted == null) ? 0 : this.ierWasExecuted.hashCode());
	    result = prime * result + Float.floatToIntBits(this.increment);
	    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
	    result = prime * result + (this.incrementChoiceStack ? 1231 : 1237);
	    result = prime * result + ((this.incrementStack == null) ? 0 : this.incrementStack.hashCode());
	    result = prime * result + this.incrementType;
	    result = prime * result + ((this.personalRecordList == null) ? 0 : this.personalRecordList.hashCode());
	    result = prime * result + this.progressionFailure;
	    result = prime * result + ((this.progressionMethod == null) ? 0 : this.progressionMethod.hashCode());
	    result = prime * result + Float.floatToIntBits(this.progressionPercentage);
	    result = prime * result + ((this.progressionStatus == null) ? 0 : this.progressionStatus.hashCode());
	    result = prime * result + ((this.stackPartList == null) ? 0 : this.stackPartList.hashCode());
	    result = prime * result + ((this.trainingSetList == null) ? 0 : this.trainingSetList.hashCode());
	    result = prime * result + ((this.volumeMuscleMap == null) ? 0 : this.volumeMuscleMap.hashCode());
	    return result;
	}

	/**
	 * @return the incrementChoiceStack flag.
	 */

	public boolean isIncrementChoiceStack() {
		return this.incrementChoiceStack;
	}

	/**
	 * returns a nicely formatted string representation of the exercise.
	 *
	 * @return nice text describing ExerciseCatalogID and TrainingSetList.
	 */
	public String niceToString() {
		String ret = "Nts: excataID=" + this.exerciseCatalogID;
		for (TrainingSet set : this.trainingSetList) {
			ret += ", " + set.niceToString();
		}

		return ret;
	}

	/**
	 * Removes empty stack parts.
	 */
	public void removeEmptyStackParts() {
		// Requires stackPartList to be non-null, for example after correctStackParts.
		this.stackPartList.removeIf(StackPart::isEmpty);
	}

	/**
	 * @param activeSetIndex The activeSetIndex to set
	 */
	public void setActiveSetIndex(int activeSetIndex) {
		this.activeSetIndex = activeSetIndex;
	}


	/**
	 * Set all ActualReps values in the Exercise TrainingSets to the specified Reps *
	 */
	public void setAllActualReps(byte reps) {
		for (TrainingSet set : this.trainingSetList) {
			set.setActualReps(((byte) (reps)));
		}
	}

	/**
	 * Set all ActualRPE values in the Exercise TrainingSets to the specified RPE *
	 */
	public void setAllActualRpe(float rpe) {
		for (TrainingSet set : this.trainingSetList) {
			set.setActualRpe(rpe);
		}
	}

	/**
	 * Set all ActualWeight values in the Exercise TrainingSets to the specified Weight *
	 */
	public void setAllActualWeight(float weightInLBS) {
		for (TrainingSet set : this.trainingSetList) {
			set.setActualWeight(weightInLBS);
		}
	}

	/**
	 * Set all GoalReps values in the Exercise TrainingSets to the specified Reps *
	 */
	public void setAllGoalReps(byte reps) {
		for (TrainingSet set : this.trainingSetList) {
			set.setGoalReps(((byte) (reps)));
		}
	}

	/**
	 * Set all GoalRPE values in the Exercise TrainingSets to the specified RPE *
	 */
	public void setAllGoalRpe(String rpe) {
		for (TrainingSet set : this.trainingSetList) {
			set.setGoalRpe(rpe);
		}
	}

	/**
	 * Set all GoalWeight values in the Exercise TrainingSets to the specified Weight *
	 */
	public void setAllGoalWeight(float weight) {

		for (TrainingSet set : this.trainingSetList) {
			set.setGoalWeight(weight);
		}
	}

	/**
	 * Set all RepMin values for the Exercise TrainingSets to the specified RepMin *
	 */
	public void setAllRepRangeLower(byte lo) {
		for (TrainingSet set : this.trainingSetList) {
			set.setRepRangeLower((byte) lo);
		}
	}

	/**
	 * Set all RepMax values for the Exercise TrainingSets to the specified RepMax *
	 */
	public void setAllRepRangeUpper(byte hi) {
		for (TrainingSet set : this.trainingSetList) {
			set.setRepRangeUpper((byte) hi);
		}
	}

	/**
	 * Set all rest values for the Exercise TrainingSets to the specified lay time *
	 */
	public void setAllRest(int layTime) {
		for (TrainingSet set : this.trainingSetList) {
			set.setRest(layTime);
		}
	}

	/**
	 * Set all standard RPE values in the Exercise TrainingSets to the specified RPE *
	 */
	public void setAllStandardRpe(String rpe) {
		for (TrainingSet set : this.trainingSetList) {
			set.setStandardRpe(rpe);
		}
	}

	/**
	 * Sets the .egv flag.
	 */
	public void setEgv(Boolean egv) {
		this.egv = egv;
	}

	/**
	 * Sets the ExerciseCatalogID *
	 */
	public void setExerciseCatalogID(int ecID) {
		this.exerciseCatalogID = ecID;
	}

	/**
	 * sets if this exercise was already executed.
	 *
	 * @param ierWasExecuted flag that indicates if the exercise was executed. attention: this is tri-state boolean.
	 */
	public void setIerWasExecuted(Boolean ierWasExecuted) {
		this.ierWasExecuted = ierWasExecuted;
	}

	/**
	 * sets the increment of the exercise.
	 *
	 * @param increment the increment of the exercise.
	 */
	public void setIncrement(float increment) {
		this.increment = increment;
	}

	/**
	 * Sets the incrementChoiceStack.
	 *
	 * @param incrementChoiceStack toggles stack choice
	 */
	public void setIncrementChoiceStack(boolean incrementChoiceStack) {
		this.incrementChoiceStack = incrementChoiceStack;
	}

	/**
	 * updates the arraylist of Floats containing the allowed increments
	 *
	 * @param incrementStack the incrementStack to set
	 */
	public void setIncrementStack(ArrayList<Float> incrementStack) {
		this.incrementStack = incrementStack;
	}

	/**
	 * Sets the increment type.
	 *
	 * @param type the increment type to set.
	 */
	public void setIncrementType(int type) {
		this.incrementType = type;
	}

	/**
	 * sets the progression failure value for the Exercise *
	 */
	public void setProgressionFailure(byte progFail) {
		this.progressionFailure = progFail;
	}

	/**
	 * sets the progression method for the Exercise *
	 */
	public void setProgressionMethod(ProgressionMethod progressionMethod) {
		this.progressionMethod = progressionMethod;
	}

	/**
	 * sets the progression percentage for the Exercise *
	 */
	public void setProgressionPercentage(float progressionPercentage) {
		this.progressionPercentage = progressionPercentage;
	}

	/**
	 * sets the current progression status for the Exercise *
	 */
	public void setProgressionStatus(ProgressionStatus progressionStatus) {
		this.progressionStatus = progressionStatus;
	}

	/**
	 * Sets all GoalRPE values in the Exercise TrainingSets to the corresponding standard RPE *
	 */
	public void setRpeToStandard() {
		for (TrainingSet set : this.trainingSetList) {
			// Each set takes its own standard RPE, so the sets may end up with different goal
			// RPEs.
			set.setGoalRpe(set.getStandardRpe());
		}
	}

	/**
	 * @param stackPartList the stackPartList to set
	 */
	public void setStackPartList(ArrayList<StackPart> stackPartList) {
		this.stackPartList = stackPartList;
	}

	/**
	 * @param switchBackExerciseId Sets the id of the exercise to switch back to.
	 */
	public void setSwitchBackExerciseId(Integer switchBackExerciseId) {
		this.switchBackExerciseId = switchBackExerciseId;
	}

	/**
	 * Set a list of the TrainingSets for the Exercise *
	 */
	public void setTrainingSetList(List<TrainingSet> trainingSetList) {
		this.trainingSetList = trainingSetList;
	}

	/**
	 * returns a printable string for the sake of debugging.
	 *
	 * @return printable string.
	 */
	@Override
	public String toString() {
		String ret = "Exercise{";
		ret += "exerciseCatalogID=" + this.exerciseCatalogID;
		ret += ", trainingSetList=" + this.trainingSetList;
		ret += ", personalRecordList=" + this.personalRecordList;
		ret += ", progressionMethod=" + this.progressionMethod;
		ret += ", progressionPercentage=" + this.progressionPercentage;
		ret += ", progressionStatus=" + this.progressionStatus;
		ret += ", progressionFailure=" + this.progressionFailure;

		ret += ", volumeMuscleMap=" + this.volumeMuscleMap;
		ret += ", ierWasExecuted=" + this.ierWasExecuted;
		ret += ", egv=" + this.egv;
		ret += ", activeSetIndex=" + this.activeSetIndex;
		ret += ", switchBackExerciseId=" + this.switchBackExerciseId;

		ret += ", highWeightBound=" + this.highWeightBound;

		ret += ", incrementType=" + this.incrementType;
		ret += ", incrementChoiceStack=" + this.incrementChoiceStack;
		ret += ", incrementStack=" + this.incrementStack;

		ret += ", increment=" + this.increment;
		ret += ", stackPartList=" + this.stackPartList;

		ret += "}";

		return ret;
	}

	/**
	 * Updates the PR list.
	 * @param pr Possible Personal Record.
	 */
	public void updatePersonalRecord(PersonalRecord pr) {
		// After this the list holds at most one record. Passing null empties it.
		this.personalRecordList.clear();

		if (pr != null) {
			this.personalRecordList.add(pr);
		}
	}


	/**
	 * Replaces the stack parts with a single default stack part.
	 *
	 * @param startAtZero True means subsetparts shall start at weight 0.0, even if the user uses subsetparts.
	 * @param unit The users weight unit.
	 */
	public void useDefaultStackParts(Boolean startAtZero, WeightUnit unit) {
		// Unlike correctStackParts, this discards any existing parts.
		this.stackPartList = new ArrayList<StackPart>();

		this.stackPartList.add(this.getDefaultStackPart(startAtZero, unit));
	}

	// ------------------------------------------------------------------------------
	// private constants
	// ------------------------------------------------------------------------------
	/** Upper bound used when searching the minimum weight */

	final float highWeightBound = 999.0f;

	// ------------------------------------------------------------------------------
	// helper methods
	// ------------------------------------------------------------------------------

	/**
	 * Predicate for stack part filter.
	 *
	 * @param x Stack subsetpart.
	 * @return True means the subsetpart has values.
	 */
	public static boolean isNotEmptyStackPart(StackPart x) {
		return !x.isEmpty();
	}

	/**
	 * Calculate an average value of n elements each having total value of sum
	 *
	 * @param n an integer with number of elements
	 * @param sum the total sum of the values
	 *
	 * @return
	 *         <p>
	 *         average value as a float
	 *         <p>
	 *         This will return <code>-1</code> in case <code>n &lt;= 0</code>
	 */
	private float handleNumberAndSum(float n, float sum) {
		// n <= 0, which means an empty set list, yields -1 instead of a division by zero.
		float ret = -1.0f;
		if (n > 0.0f) {
			ret = sum / n;
		}

		return ret;
	}

	/**
	 * @return true if goal reps are low else false
	 */
	public static boolean goalRepsAreLow(int goalReps) {
		// The three classes cover every int exactly once: below 8 is low, 8 to 12 is medium and
		// above 12 is high.
		if (goalReps < 8) { // Reps below 8 is considered low
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return true if goal reps are medium else false
	 */
	public static boolean goalRepsAreMedium(int goalReps) {

		if (goalReps >= 8 && goalReps <= 12) { // Reps between 8 - 12 is considered medium
			return true;
		} else {
			return false;

		}
	}

	/**
	 * @return true if goal reps are high else false
	 */
	public static boolean goalRepsAreHigh(int goalReps) {
		if (goalReps > 12) { // Reps above 12 is considered high
			return true;
		} else {

			return false;
		}
	}

	/**
	 * Retrieves the default stack part for the user. The maximum weight depends on the unit.
	 *
	 * @param startAtZero True means subsetparts shall start at weight 0.0, even if the user uses subsetparts.
	 * @param unit The users weight unit.
	 * @return Returns a new default stack part for the user.
	 */
	private StackPart getDefaultStackPart(Boolean startAtZero, WeightUnit unit) {
		float maxWeight = 600.0f;
		// Only POUND changes the maximum. Any other unit, including null, keeps 600.
		if (WeightUnit.POUND.equals(unit)) {
			maxWeight = 544.31085f;
		}

		// startAtZero is unboxed here, so it must not be null. When it is false, the first weight
		// is the exercise increment instead of 0.
		return new StackPart(startAtZero ? 0.0f : this.getIncrement(), maxWeight, this.getIncrement());
	}

	/**
	 * Returns the index of the next set that is supposed to be tracked.
	 */
	private int getFirstUntrackedSetIndex(Exercise exercise) {
		for (int index = 0; index < exercise.getTrainingSetList().size(); index++) {
			TrainingSet trainingSet = exercise.getTrainingSetList().get(index);

			// -1 is the untracked marker for both weight and reps.
			boolean weightUntracked = trainingSet.getActualWeight() == -1;
			boolean repsUntracked = trainingSet.getActualReps() == -1;

			// A set counts as untracked when either its weight or its reps is still -1. If every
			// set is tracked, the result is the list size, one past the last index.
			if (weightUntracked | repsUntracked) {
				return index;
			}
		}

		return exercise.getTrainingSetList().size();
	}

	/**
	 * @return the active set index, or the index of the first untracked set if none is set.
	 */
	public int getActiveSetIndex() {
		// Any negative value means "not set". The index is then derived from the tracked values
		// and is not stored.
		if (this.activeSetIndex >= 0) {
			return this.activeSetIndex;
		} else {

			return this.getFirstUntrackedSetIndex(this);
		}
	}
}
