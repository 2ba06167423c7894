/*
 * Derives body-composition and training figures from a user's weight history, measurements and
 * profile, and stores them as floats that use User.LEER for an unset value. update fixes the
 * current weight from the weight history first, then fills each remaining field through an update*
 * helper. Most helpers read their inputs from the CalculatedData they are given rather than from
 * this object. When that argument is this object, each step consumes values stored by earlier
 * steps, so the sequence in update forms a dependency chain. equals and hashCode cover all
 * fourteen fields bitwise.
 */
package de.talmeria.common.data.user;

import com.bumptech.glide.e_2;
import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.TestValues;
import de.talmeria.common.data.User;
import de.talmeria.common.data.user.privatedata.Gender;
import de.talmeria.common.data.training.day.RecordPredicate;
import de.talmeria.core.service.restful.cookie.SwitchedPredicate;

import app.food.Clamp;
import util.Checks;
import app.headers.FieldExtractor;
import app.headers.WeightExtractor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.logging.Level;

public class CalculatedData extends AbstractUserSubObject {

	@Expose
	private float bodyMassIndex;
	@Expose
	private float age;
	@Expose
	private float bodyFatNavy;
	@Expose
	private float bodyFat;
	@Expose
	private float standartBodyFat;
	@Expose
	private float standartBodyMassIndex;
	@Expose
	private float weightPotential;

	@Expose
	private float fatFreeMass;

	@Expose
	private float fatFreeMassIndex;

	@Expose
	private float reachedFfmiPotential;
	@Expose
	private float reachedCaseyPotential;
	@Expose
	private float trainingLevel;
	@Expose
	private float recommendedTrainingdays;
	@Expose
	private float currentWeight;

	/**
	 * Starts every figure at the User.LEER sentinel, which updateBodyFat, for one, tests on
	 * bodyFatNavy to tell an unset value from a computed one.
	 */
	public CalculatedData() {
		bodyMassIndex = User.LEER;
		age = User.LEER;	
		bodyFatNavy = User.LEER;
		bodyFat = User.LEER;
		standartBodyFat = User.LEER;
		standartBodyMassIndex = User.LEER;
		weightPotential = User.LEER;
		fatFreeMass = User.LEER;
		fatFreeMassIndex = User.LEER;
		reachedFfmiPotential = User.LEER;
		reachedCaseyPotential = User.LEER;
		trainingLevel = User.LEER;
		recommendedTrainingdays = User.LEER;
		currentWeight = User.LEER;
	}

	public CalculatedData(float bodyMassIndex, float age,
			float bodyFatNavy, float bodyFat, float standartBodyFat,
			float standartBodyMassIndex, float weightPotential,
			float fatFreeMass, float fatFreeMassIndex,
			float reachedFfmiPotential, float reachedCaseyPotential,
			float trainingLevel, float recommendedTrainingdays,
			float currentWeight) {
		super();
		this.bodyMassIndex = bodyMassIndex;
		this.age = age;
		this.bodyFatNavy = bodyFatNavy;
		this.bodyFat = bodyFat;
		this.standartBodyFat = standartBodyFat;
		this.standartBodyMassIndex = standartBodyMassIndex;
		this.weightPotential = weightPotential;
		this.fatFreeMass = fatFreeMass;
		this.fatFreeMassIndex = fatFreeMassIndex;
		this.reachedFfmiPotential = reachedFfmiPotential;
		this.reachedCaseyPotential = reachedCaseyPotential;
		this.trainingLevel = trainingLevel;
		this.recommendedTrainingdays = recommendedTrainingdays;
		this.currentWeight = currentWeight;
	}

	/**
	 * Takes the stat value at index 0 from miscData when it is set, else the self-estimated body
	 * fat. The neck, waist, wrist and ankle lookups below use the same stat-then-fallback pattern.
	 */
	private float getCurrentBodyFatSelfEstimation(MiscData miscData) {
		float bodyFatScale = miscData.ggetCurrentMfcStatValueSafely(0);
		return bodyFatScale == User.LEER ? miscData.getBodyFatSelfEstimation() : bodyFatScale;
	}

	@Override
	public boolean equals(Object objParam) {
		Checks.logEqualityCheck(this, objParam);
		if (this == objParam) {
			return true;
		}
		// The inherited state is compared first, so equal figures with different superclass state
		// still count as unequal.
		if (!super.equals(objParam)) {
			return false;
		}
		if (getClass() != objParam.getClass()) {
			return false;
		}
		CalculatedData other = (CalculatedData) objParam;
		// Comparing raw float bits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, consistent
		// with hashCode.
		if (Float.floatToIntBits(age) != Float.floatToIntBits(other.age)) {
			return false;
		}
		if (Float.floatToIntBits(bodyFat) != Float.floatToIntBits(other.bodyFat)) {
			return false;
		}
		if (Float.floatToIntBits(bodyFatNavy) != Float.floatToIntBits(other.bodyFatNavy)) {
			return false;
		}
		if (Float.floatToIntBits(bodyMassIndex) != Float.floatToIntBits(other.bodyMassIndex)) {
			return false;
		}
		if (Float.floatToIntBits(currentWeight) != Float.floatToIntBits(other.currentWeight)) {
			return false;
		}
		if (Float.floatToIntBits(fatFreeMass) != Float.floatToIntBits(other.fatFreeMass)) {
			return false;
		}
		if (Float.floatToIntBits(fatFreeMassIndex) != Float.floatToIntBits(other.fatFreeMassIndex)) {
			return false;
		}
		if (Float.floatToIntBits(reachedCaseyPotential) != Float.floatToIntBits(other.reachedCaseyPotential)) {
			return false;
		}
		if (Float.floatToIntBits(reachedFfmiPotential) != Float.floatToIntBits(other.reachedFfmiPotential)) {
			return false;
		}
		if (Float.floatToIntBits(recommendedTrainingdays) != Float.floatToIntBits(other.recommendedTrainingdays)) {
			return false;
		}
		if (Float.floatToIntBits(standartBodyFat) != Float.floatToIntBits(other.standartBodyFat)) {
			return false;
		}
		if (Float.floatToIntBits(standartBodyMassIndex) != Float.floatToIntBits(other.standartBodyMassIndex)) {
			return false;
		}
		if (Float.floatToIntBits(trainingLevel) != Float.floatToIntBits(other.trainingLevel)) {
			return false;
		}
		if (Float.floatToIntBits(weightPotential) != Float.floatToIntBits(other.weightPotential)) {
			return false;
		}
		return true;
	}

	public float getAge() {
		return age;
	}

	public float getBodyFat() {
		return bodyFat;
	}

	public float getBodyFatNavy() {
		return bodyFatNavy;
	}

	public float getBodyMassIndex() {
		return bodyMassIndex;
	}

	public float getCurrentWeight() {
		return currentWeight;
	}

	public float getFatFreeMass() {
		return fatFreeMass;
	}

	public float getFatFreeMassIndex() {
		return fatFreeMassIndex;
	}

	public float getReachedCaseyPotential() {
		return reachedCaseyPotential;
	}

	public float getReachedFfmiPotential() {
		return reachedFfmiPotential;
	}

	public float getRecommendedTrainingdays() {
		return recommendedTrainingdays;
	}

	public float getStandartBodyFat() {
		return standartBodyFat;
	}

	public float getStandartBodyMassIndex() {
		return standartBodyMassIndex;
	}

	public float getTrainingLevel() {
		return trainingLevel;
	}
	public float getWeightPotential() {
		return weightPotential;
	}
	/**
	 * Prefers the Casey ratio when it is positive. updateReachedCaseyPotential returns -1 when the
	 * weight potential is not above 1, so that case falls through to the FFMI ratio.
	 */
	public float ggetReachedPotential() {
		if (reachedCaseyPotential > 0) {
			return reachedCaseyPotential;
		}
		return reachedFfmiPotential;
	}

	@Override
	public int hashCode() {
		// Mixes the same fields as equals, in the same order, so equal objects produce equal
		// hashes.
		int result = super.hashCode();
		result = 31 * result + Float.floatToIntBits(age);
		result = 31 * result + Float.floatToIntBits(bodyFat);
		result = 31 * result + Float.floatToIntBits(bodyFatNavy);
		result = 31 * result + Float.floatToIntBits(bodyMassIndex);
		result = 31 * result + Float.floatToIntBits(currentWeight);
		result = 31 * result + Float.floatToIntBits(fatFreeMass);
		result = 31 * result + Float.floatToIntBits(fatFreeMassIndex);
		result = 31 * result + Float.floatToIntBits(reachedCaseyPotential);
		result = 31 * result + Float.floatToIntBits(reachedFfmiPotential);
		result = 31 * result + Float.floatToIntBits(recommendedTrainingdays);
		result = 31 * result + Float.floatToIntBits(standartBodyFat);
		result = 31 * result + Float.floatToIntBits(standartBodyMassIndex);
		result = 31 * result + Float.floatToIntBits(trainingLevel);
		result = 31 * result + Float.floatToIntBits(weightPotential);
		return result;
	}

	public void setAge(float age) {
		this.age = age;
	}	

	public void setBodyFat(float bodyFat) {
		this.bodyFat = bodyFat;
	}

	public void setBodyFatNavy(float bodyFatNavy) {
		this.bodyFatNavy = bodyFatNavy;
	}


	public void setBodyMassIndex(float bodyMassIndex) {
		this.bodyMassIndex = bodyMassIndex;
	}
	public void setCurrentWeight(float currentWeight) {
		this.currentWeight = currentWeight;
	}

	public void setFatFreeMass(float fatFreeMass) {
		this.fatFreeMass = fatFreeMass;
	}

	public void setFatFreeMassIndex(float fatFreeMassIndex) {
		this.fatFreeMassIndex = fatFreeMassIndex;
	}

	public void setReachedCaseyPotential(float reachedCaseyPotential) {
		this.reachedCaseyPotential = reachedCaseyPotential;
	}

	public void setReachedFfmiPotential(float reachedFfmiPotential) {
		this.reachedFfmiPotential = reachedFfmiPotential;
	}

	public void setRecommendedTrainingdays(float recommendedTrainingdays) {
		this.recommendedTrainingdays = recommendedTrainingdays;
	}

	public void setStandartBodyFat(float standartBodyFat) {
		this.standartBodyFat = standartBodyFat;
	}

	public void setStandartBodyMassIndex(float standartBodyMassIndex) {
		this.standartBodyMassIndex = standartBodyMassIndex;
	}

	public void setTrainingLevel(float trainingLevel) {
		this.trainingLevel = trainingLevel;
	}

	public void setWeightPotential(float weightPotential) {
		this.weightPotential = weightPotential;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(
				"CalculatedData [bodyMassIndex=");
		sb.append(bodyMassIndex);
		sb.append(", age=");
		sb.append(age);
		sb.append(", bodyFatNavy=");
		sb.append(bodyFatNavy);
		sb.append(", bodyFat=");
		sb.append(bodyFat);
		sb.append(", standartBodyFat="); 
		sb.append(standartBodyFat);
		sb.append(", standartBodyMassIndex="); 
		sb.append(standartBodyMassIndex);
		sb.append(", weightPotential=");
		sb.append(weightPotential);
		sb.append(", fatFreeMass=");
		sb.append(fatFreeMass);
		sb.append(", fatFreeMassIndex=");
		sb.append(fatFreeMassIndex);
		sb.append(", reachedFfmiPotential=");
		sb.append(reachedFfmiPotential);
		sb.append(", reachedCaseyPotential=");
		sb.append(reachedCaseyPotential);
		sb.append(", trainingLevel=");
		sb.append(trainingLevel);
		sb.append(", recommendedTrainingdays=");
		sb.append(recommendedTrainingdays);
		sb.append(", currentWeight=");
		sb.append(currentWeight);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Unpacks the user into the full update, using the user's own stored CalculatedData as the
	 * source that the derived figures read from.
	 */
	public void update(User user) {
		this.update(user.getMiscData(), user.getCalculatedData(), user.getPrivateData(), user.getTestValues(), user.getEmail(), user.getMeasurements());
	}

	/**
	 * Age is measured up to the date held by testValues, not the current clock.
	 */
	public float updateAge(TestValues testValues, PrivateData privateData, String email) {
		Date currentdate = testValues.getDate();
		Date bdayDate = privateData.getBirthdate();
		// A missing birthdate is logged and replaced by a fixed age of 25 rather than failing the
		// update.
		if (bdayDate == null) {
			e_2.z(Level.SEVERE, "bdayDate==null in updateAge user=" + email);
			return 25f;
		}
		long fromBirth = bdayDate.getTime();
		// whole years of 365 days
		long age     = (currentdate.getTime() - fromBirth) / 31536000000L;
		// Division truncates toward zero: a gap of 10,000 days is 864,000,000,000 ms, which
		// divided by 31,536,000,000 gives 27.39 and returns 27.
		return age;
	}

	/**
	 * When a navy estimate exists, Clamp.blend combines it with the self-estimate, which is halved
	 * for men and kept whole otherwise. Without a navy estimate, the self-estimate is used as it
	 * stands.
	 */
	public float updateBodyFat(CalculatedData calculatedData,PrivateData privateData, MiscData miscData) {
		float res;
		if ( calculatedData.getBodyFatNavy() != User.LEER) {
			float sex = (float)(privateData.getGender().equals(Gender.Male)?0.5f:1.000f);
			float bodyFatSelf = sex*getCurrentBodyFatSelfEstimation(miscData)	;
			res = (float)Clamp.blend(
					1f,
					sex, 
					calculatedData.getBodyFatNavy(),
					bodyFatSelf);
		} else {
			res = getCurrentBodyFatSelfEstimation(miscData);
		}
		return (float) Clamp.clampToRange(50,res,3);
	}
	/**
	 * Uses the stat values at indices 5 and 10 for neck and waist, falling back to the neck and
	 * abs measurements, then applies a logarithmic circumference formula with height.
	 */
	public float updateBodyFatNavy(MiscData miscData, Measurements measurements, PrivateData privateData) {
		float neck = miscData.ggetCurrentMfcStatValueSafely(5);
		if (neck == User.LEER) {
			neck = measurements.getNeck();
		}
		float waist = miscData.ggetCurrentMfcStatValueSafely(10);
		if (waist == User.LEER) {
			waist = measurements.getAbs();
		}
		float res;
		// The branch depends on the raw abs and neck measurements differing from -1, whether or
		// not the stat values replaced them. Otherwise the self-estimate is returned.
		if ((measurements.getAbs() != -1.0F) && (measurements.getNeck() != -1.0F)) {
			if (privateData.getGender() == Gender.Female) {
				// Women use twice the waist minus the neck inside the logarithm, with their own
				// coefficients.
				res = (float) (163.205 *  Math.log10((2*waist - neck)) - 97.684  *Math.log10(privateData.getHeight()) - 104.912);
			} else {
				// Example for a man with waist 90, neck 40 and height 180: 86.010 × log10(50) =
				// 146.13, minus 70.041 × log10(180) = 157.96, plus 30.3 gives about 18.5 before
				// clamping.
				res = (float) (86.010 *  Math.log10(waist- neck) - 70.041*Math.log10(privateData.getHeight()) + 30.3);
			}
		} else {
			res = getCurrentBodyFatSelfEstimation(miscData);
		}	
		return (float) Clamp.clampToRange(50,res,3);

	}
	/**
	 * Treats height as centimetres and divides its square by 10,000 to get square metres: 80 kg at
	 * 180 cm gives 80 / 3.24 = 24.7.
	 */
	public float updateBodyMassIndex(CalculatedData calculatedData, PrivateData privateData) {
		float w = calculatedData.getCurrentWeight();
		float hq = (float) privateData.getHeight()*(float) privateData.getHeight()/10000F;
		float res = w/(hq);
		return (float) Clamp.clampToRange(50,res,5);
	}
	/**
	 * Lean mass is weight times the non-fat share: 80 kg at 20 % body fat gives 80 × 80 / 100 =
	 * 64.
	 */
	public float updateFatFreeMass(CalculatedData calculatedData) {
		float weight = calculatedData.getCurrentWeight();
		float bodyFatLean = 100F- calculatedData.getBodyFat();
		float res = bodyFatLean*weight/(100F);
		return (float) Clamp.clampToRange(330,res,20);
	}
	/**
	 * Compares actual fat-free mass with the lean part of the weight potential. Any exception is
	 * logged with the email and yields -1.
	 */
	public float updateReachedCaseyPotential(CalculatedData calculatedData,
			String email) {
		try {
			if (calculatedData.getWeightPotential() > 1 ) {
				// Example: fat-free mass 64, weight potential 90 and 20 % body fat give 64 / (90 ×
				// 80 / 100) = 64 / 72 = 0.89, which is then bounded by Checks.clampFloat with 0.1
				// and 2.
				float caseyPotential = (float) calculatedData.getFatFreeMass() / ((calculatedData.getWeightPotential()*( 100 - calculatedData.getBodyFat()) / 100)  );
				caseyPotential = Checks.clampFloat(caseyPotential,0.1f,2f);
				return caseyPotential;
			} else {
				return -1.f;
			}
		} catch (Exception e) {
			e_2.y(e, "fail updateReachedCaseyPotential " + email);
			return -1.f;
		}
	}

	/**
	 * Divides the fat-free mass index by 25 for men and 22 otherwise, so an index of 22.5 for a
	 * man gives 0.9.
	 */
	public float updateReachedFfmiPotential(PrivateData privateData,
			CalculatedData calculatedData) {
		float res;
		if (privateData.getGender() == Gender.Male) {
			res = (float) (calculatedData.getFatFreeMassIndex()/(25f));
		} else {
			res = (float) (calculatedData.getFatFreeMassIndex() / 22f);
		}		
		return (float) Clamp.clampToRange(2,res,0.1f);
	}

	/**
	 * Each 1.8 training-level points adds one day to a base of three: level 1.8 gives 4 and level
	 * 0 gives 3. The result is then passed through Checks.clampFloat with 3 and 6, and any
	 * exception yields -1.
	 */
	public float updateRecommendedTrainingDays(CalculatedData calculatedData,
			String email) {
		try {
			float recTrainingDays = (float) (calculatedData
					.getTrainingLevel() / 1.8 + 3.0);
			recTrainingDays = Checks.clampFloat(recTrainingDays,3f,6f);
			return recTrainingDays;
		} catch (Exception e) {
			e_2.y(e, "fail updateRecommendedTrainingDays ");
			return -1.f;
		}
	}

	/**
	 * The age term is multiplied by zero, so the result is fixed per gender: 509 / 26 ≈ 19.58 for
	 * men and 795 / 26 ≈ 30.58 otherwise, before Clamp.clampToRange.
	 */
	public float updateStandartBodyFat(PrivateData privateData) {
		float res;
		if (privateData.getGender() == Gender.Male) {
			res = (float) (0.000 * age + 509)/(26f);
		} else {
			res = (float) (0.000 * age + 795)/(26f);
		}
		return (float) Clamp.clampToRange(50,res,5);
	}
	public float updateStandartBodyMassIndex(PrivateData privateData) {
		if (privateData.getGender() == Gender.Male) {
			return 23.9f;
		} else {
			return 23.5f;
		}
	}

	/**
	 * Maps the reached potential linearly at 3.3333333 × 3 ≈ 10 points per unit above 0.7, bounded
	 * to 0 through 3.3. A potential of 0.9 gives 2.0, anything up to 0.7 gives 0, and anything
	 * from about 1.03 gives 3.3.
	 */
	public float updateTrainingLevel(CalculatedData calculatedData, String email) {
		try {
			float trainingLevel = Math.min(3.3f,  
					Math.max(0, 
							(calculatedData
									.ggetReachedPotential() - 0.7f) * 3.3333333f*3f));
			return trainingLevel;
		} catch (Exception e) {
			e_2.y(e, "fail updateTrainingLevel ");
			return -1.f;
		}
	}
	/**
	 * Estimates weight potential from height, wrist and ankle, taking stat values 16 and 17 with
	 * the wrist and ankle measurements as fallbacks.
	 */
	public float updateWeightPotential(MiscData miscData, Measurements measurements, PrivateData privateData, CalculatedData calculatedData) {
		float wrist = miscData.ggetCurrentMfcStatValueSafely(16);
		if (wrist == User.LEER) {
			wrist = measurements.getWrist();
		}
		float ankle = miscData.ggetCurrentMfcStatValueSafely(17);
		if (ankle == User.LEER) {
			ankle = measurements.getAncle();
		}		
		float err = 1000f;
		// A wrist or ankle that is zero or negative returns the User.LEER sentinel instead of a
		// figure.
		if ((ankle <= 0 ) || (wrist<0) || (wrist==0)) {	
			return User.LEER;
		}
		float res;
		if (privateData.getGender().equals(Gender.Male)) {
			// Lengths are converted from centimetres to inches by 0.393701 and the result from
			// pounds to kilograms by 2.2, then divided by the lean percentage times 100. A man of
			// 180 cm with wrist 17, ankle 22 and 20 % body fat gets 596.6 × (0.114 + 0.173) ×
			// 1.089 / 2.2 / 80 × 100 ≈ 106.
			res = (float) (Math.pow(privateData.getHeight()*0.393701,1.5)*(Math.sqrt(wrist*0.393701)/22.667+Math.sqrt(ankle*0.393701)/17.0104)*(1+ calculatedData.getBodyFat()/224f)/2.2) / (100 - calculatedData.getBodyFat() ) * 100;
		} else {
			// For any gender other than male, wrist and ankle are scaled by 0.8 inside the square
			// roots; the rest of the formula matches.
			res = (float) ((Math.pow(privateData.getHeight()*0.393701,1.5)*(Math.sqrt(wrist*0.393701*0.8)/22.667+Math.sqrt(ankle*0.393701*0.8)/17.0104)*(1+ calculatedData.getBodyFat()/224f)/2.2) / (100 - calculatedData.getBodyFat() ) * 100);
		}
		return (float) Clamp.clampToRange(360,res,20);
	}
	/**
	 * Adds a height correction of 6.3 per metre below 1.8 m to fat-free mass over height squared.
	 * 64 kg at 180 cm gives 19.75 with no correction, while at 170 cm the correction adds 0.63.
	 */
	public float updatefatFreeMassIndex(PrivateData privateData,
			CalculatedData calculatedData) {
		float standartFatFreeMassIndex = (6.3f * (1.8f - (privateData.getHeight()/100f)));
		float ffmi = calculatedData.getFatFreeMass();
		float hq = privateData.getHeight()*privateData.getHeight()/10000f;
		float res = ffmi/hq + standartFatFreeMassIndex;
		return (float) Clamp.clampToRange(50,res,5);
	}


	public void update(MiscData miscData, CalculatedData calculatedData, PrivateData privateData, TestValues testValues, String email, Measurements measurements) {
		List weightDateList = miscData.getWeightDateList();
		float returned = miscData.getStartWeight();

		// current weight: average of up to three of the latest matching entries, else the start weight
		Collection filteredList = new ArrayList<>(weightDateList);
		// Picks the entry with the largest field-0 value among those accepted by
		// RecordPredicate(2). If none is accepted, the start weight is kept.
		Optional testWeight = filteredList.stream().filter(new RecordPredicate(2)).max(Comparator.comparing(new FieldExtractor(0)));
		if (testWeight.isPresent()) {
			// Sorts by field 0 in descending order, keeps entries passing RecordPredicate(3) and
			// the SwitchedPredicate built from that entry, and averages the weights of at most
			// three. An empty selection falls back to the start weight.
			double summed = filteredList.stream().sorted(Comparator.comparing(new FieldExtractor(0)).reversed()).filter(new RecordPredicate(3)).filter(new SwitchedPredicate(3, testWeight)).limit(3).mapToDouble(new WeightExtractor()).average().orElse(returned);
			returned = new BigDecimal(summed).floatValue();
		}

		this.currentWeight = returned;
		// When calculatedData is this object, these lines must stay in order. BMI reads the weight
		// just stored, fat-free mass and weight potential read body fat, and the index reads
		// fat-free mass. Both potentials feed the training level, and the level feeds the training
		// days.
		this.bodyMassIndex = updateBodyMassIndex(calculatedData, privateData);
		this.age = updateAge(testValues, privateData, email);
		this.bodyFatNavy = updateBodyFatNavy(miscData, measurements, privateData);
		this.bodyFat = updateBodyFat(calculatedData, privateData, miscData);
		this.standartBodyFat = updateStandartBodyFat(privateData);
		this.standartBodyMassIndex = updateStandartBodyMassIndex(privateData);
		this.fatFreeMass = updateFatFreeMass(calculatedData);
		this.weightPotential = updateWeightPotential(miscData, measurements, privateData, calculatedData);
		this.fatFreeMassIndex = updatefatFreeMassIndex(privateData, calculatedData);
		this.reachedFfmiPotential = updateReachedFfmiPotential(privateData, calculatedData);
		this.reachedCaseyPotential = updateReachedCaseyPotential(calculatedData, email);
		this.trainingLevel = updateTrainingLevel(calculatedData, email);
		this.recommendedTrainingdays = updateRecommendedTrainingDays(calculatedData, email);
	}
}
