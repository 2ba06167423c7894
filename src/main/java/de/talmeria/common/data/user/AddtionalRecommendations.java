/*
 * Derives a user's daily intake and sleep ranges from weight, age, goal macros, goal-weight trend
 * and training plan, and stores each as a Gson-exposed float pair. update(User) is the single
 * driver: it refreshes the user's calculated data, computes the goal multiplier, then calls one
 * updater per field and stores each result. Most updaters scale the goal multiplier into an offset
 * and apply it to weight, kcal, carbs or protein before handing the raw number to Clamp.clamp,
 * always with the larger literal first, the value in the middle and the smaller literal last.
 * equals, hashCode and toString each cover all 28 fields.
 */
package de.talmeria.common.data.user;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.AbstractUserSubObject;
import de.talmeria.common.data.User;

import app.headers.BackwardCompat;

import app.common.MiscUtils;

import app.food.Clamp;

public class AddtionalRecommendations extends AbstractUserSubObject {

    /**
     * Each field starts at the User.LEER marker and keeps it until update(User), the full
     * constructor or a setter replaces it.
     */
    public AddtionalRecommendations() {
        this.goalMultiplier = User.LEER;
        this.upperCreatin = User.LEER;
        this.lowerCreatin = User.LEER;
        this.upperFiber = User.LEER;
        this.lowerFiber = User.LEER;
        this.upperWater = User.LEER;
        this.lowerWater = User.LEER;
        this.addtionalWaterOnTrainingDays = User.LEER;
        this.upperVeggies = User.LEER;
        this.lowerVeggies = User.LEER;
        this.lowerFruit = User.LEER;
        this.upperFruit = User.LEER;
        this.upperProteinPerMeal = User.LEER;
        this.lowerProteinPerMeal = User.LEER;
        this.upperCarbPreWO = User.LEER;
        this.lowerCarbPreWO = User.LEER;
        this.upperVitD = User.LEER;
        this.lowerVitD = User.LEER;
        this.upperMagnesium = User.LEER;
        this.lowerMagnesium = User.LEER;
        this.upperZinc = User.LEER;
        this.lowerZinc = User.LEER;
        this.upperFishOil = User.LEER;
        this.lowerFishOil = User.LEER;
        this.upperCaffein = User.LEER;
        this.lowerCaffein = User.LEER;
        this.sleepLower = User.LEER;
        this.sleepUpper = User.LEER;
    }

    /**
     * Signed ratio of the latest goal-weight change to the user's gain or cut limit; the updaters
     * below read it back through u.getAddtionalRecommendations() to shift their ranges.
     */
    @Expose
    private float goalMultiplier;

    @Expose
    private float upperCreatin;
    @Expose
    private float lowerCreatin;

    @Expose
    private float upperFiber;
    @Expose
    private float lowerFiber;

    @Expose
    private float upperWater;
    @Expose
    private float lowerWater;
    /**
     * Extra water for training days, derived from the latest training plan's average day time or,
     * failing that, from the available training time.
     */
    @Expose
    private float addtionalWaterOnTrainingDays;

    @Expose
    private float upperVeggies;
    @Expose
    private float lowerVeggies;

    @Expose
    private float lowerFruit;
    @Expose
    private float upperFruit;

    @Expose
    private float upperProteinPerMeal;
    @Expose
    private float lowerProteinPerMeal;

    @Expose
    private float upperCarbPreWO;
    @Expose
    private float lowerCarbPreWO;

    @Expose
    private float upperVitD;
    @Expose
    private float lowerVitD;

    @Expose
    private float upperMagnesium;
    @Expose
    private float lowerMagnesium;

    @Expose
    private float upperZinc;
    @Expose
    private float lowerZinc;

    @Expose
    private float upperFishOil;
    @Expose
    private float lowerFishOil;

    @Expose
    private float upperCaffein;
    @Expose
    private float lowerCaffein;

    /**
     * Sleep bounds use a noun-first naming, unlike the upper/lower prefix of the other pairs.
     */
    @Expose
    private float sleepLower;
    @Expose
    private float sleepUpper;

    /**
     * Argument order follows field declaration, so fruit and sleep come lower-first while most
     * other pairs come upper-first; swapping neighbours compiles silently because every parameter
     * is a float.
     */
    public AddtionalRecommendations(float goalMultiplier, float upperCreatin, float lowerCreatin, float upperFiber,
            float lowerFiber, float upperWater, float lowerWater, float addtionalWaterOnTrainingDays,
            float upperVeggies, float lowerVeggies, float lowerFruit, float upperFruit, float upperProteinPerMeal,
            float lowerProteinPerMeal, float upperCarbPreWO, float lowerCarbPreWO, float upperVitD, float lowerVitD,
            float upperMagnesium, float lowerMagnesium, float upperZinc, float lowerZinc, float upperFishOil,
            float lowerFishOil, float upperCaffein, float lowerCaffein, float sleepLower, float sleepUpper) {
        // No User.LEER markers here: every field takes the caller's value, unchecked.
        super();
        this.goalMultiplier = goalMultiplier;
        this.upperCreatin = upperCreatin;
        this.lowerCreatin = lowerCreatin;
        this.upperFiber = upperFiber;
        this.lowerFiber = lowerFiber;
        this.upperWater = upperWater;
        this.lowerWater = lowerWater;
        this.addtionalWaterOnTrainingDays = addtionalWaterOnTrainingDays;
        this.upperVeggies = upperVeggies;
        this.lowerVeggies = lowerVeggies;
        this.lowerFruit = lowerFruit;
        this.upperFruit = upperFruit;
        this.upperProteinPerMeal = upperProteinPerMeal;
        this.lowerProteinPerMeal = lowerProteinPerMeal;
        this.upperCarbPreWO = upperCarbPreWO;
        this.lowerCarbPreWO = lowerCarbPreWO;
        this.upperVitD = upperVitD;
        this.lowerVitD = lowerVitD;
        this.upperMagnesium = upperMagnesium;
        this.lowerMagnesium = lowerMagnesium;
        this.upperZinc = upperZinc;
        this.lowerZinc = lowerZinc;
        this.upperFishOil = upperFishOil;
        this.lowerFishOil = lowerFishOil;
        this.upperCaffein = upperCaffein;
        this.lowerCaffein = lowerCaffein;
        this.sleepLower = sleepLower;
        this.sleepUpper = sleepUpper;
    }

    public float getAddtionalWaterOnTrainingDays() {
        return this.addtionalWaterOnTrainingDays;
    }

    /**
     * Read by nearly every updater below, so a stale multiplier skews fiber, fruit, veggies,
     * water, vitamin D, magnesium, zinc, fish oil and pre-workout carbs at once.
     */
    public float getGoalMultiplier() {
        return this.goalMultiplier;
    }

    public float getLowerCaffein() {
        return this.lowerCaffein;
    }

    public float getLowerCarbPreWO() {
        return this.lowerCarbPreWO;
    }

    public float getLowerCreatin() {
        return this.lowerCreatin;
    }

    public float getLowerFiber() {
        return this.lowerFiber;
    }

    public float getLowerFishOil() {
        return this.lowerFishOil;
    }

    public float getLowerFruit() {
        return this.lowerFruit;
    }

    public float getLowerMagnesium() {
        return this.lowerMagnesium;
    }

    public float getLowerProteinPerMeal() {
        return this.lowerProteinPerMeal;
    }

    public float getLowerVeggies() {
        return this.lowerVeggies;
    }

    public float getLowerVitD() {
        return this.lowerVitD;
    }

    public float getLowerWater() {
        return this.lowerWater;
    }

    public float getLowerZinc() {
        return this.lowerZinc;
    }

    public float getSleepLower() {
        return this.sleepLower;
    }

    public float getSleepUpper() {
        return this.sleepUpper;
    }

    public float getUpperCaffein() {
        return this.upperCaffein;
    }

    public float getUpperCarbPreWO() {
        return this.upperCarbPreWO;
    }

    public float getUpperCreatin() {
        return this.upperCreatin;
    }

    public float getUpperFiber() {
        return this.upperFiber;
    }

    public float getUpperFishOil() {
        return this.upperFishOil;
    }

    public float getUpperFruit() {
        return this.upperFruit;
    }

    public float getUpperMagnesium() {
        return this.upperMagnesium;
    }

    public float getUpperProteinPerMeal() {
        return this.upperProteinPerMeal;
    }

    public float getUpperVeggies() {
        return this.upperVeggies;
    }

    public float getUpperVitD() {
        return this.upperVitD;
    }

    public float getUpperWater() {
        return this.upperWater;
    }

    public float getUpperZinc() {
        return this.upperZinc;
    }

    /**
     * Equality needs the superclass part equal, the exact same runtime class, and all 28 floats
     * equal by bit pattern.
     */
    @Override
    public boolean equals(Object obj) {
        // Logged before the identity shortcut, so every call is recorded, even this == obj.
        BackwardCompat.logEqualityCheck(this, obj);
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the class check, so its own handling of null or foreign
        // types decides those cases first.
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        AddtionalRecommendations other = (AddtionalRecommendations) obj;
        // floatToIntBits makes NaN equal to NaN and 0.0f unequal to -0.0f, which keeps equals
        // consistent with a bit-based hash.
        if (Float.floatToIntBits(this.addtionalWaterOnTrainingDays) != Float
                .floatToIntBits(other.addtionalWaterOnTrainingDays)) {
            return false;
        }
        if (Float.floatToIntBits(this.goalMultiplier) != Float.floatToIntBits(other.goalMultiplier)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerCaffein) != Float.floatToIntBits(other.lowerCaffein)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerCarbPreWO) != Float.floatToIntBits(other.lowerCarbPreWO)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerCreatin) != Float.floatToIntBits(other.lowerCreatin)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerFiber) != Float.floatToIntBits(other.lowerFiber)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerFishOil) != Float.floatToIntBits(other.lowerFishOil)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerFruit) != Float.floatToIntBits(other.lowerFruit)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerMagnesium) != Float.floatToIntBits(other.lowerMagnesium)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerProteinPerMeal) != Float.floatToIntBits(other.lowerProteinPerMeal)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerVeggies) != Float.floatToIntBits(other.lowerVeggies)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerVitD) != Float.floatToIntBits(other.lowerVitD)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerWater) != Float.floatToIntBits(other.lowerWater)) {
            return false;
        }
        if (Float.floatToIntBits(this.lowerZinc) != Float.floatToIntBits(other.lowerZinc)) {
            return false;
        }
        if (Float.floatToIntBits(this.sleepLower) != Float.floatToIntBits(other.sleepLower)) {
            return false;
        }
        if (Float.floatToIntBits(this.sleepUpper) != Float.floatToIntBits(other.sleepUpper)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperCaffein) != Float.floatToIntBits(other.upperCaffein)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperCarbPreWO) != Float.floatToIntBits(other.upperCarbPreWO)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperCreatin) != Float.floatToIntBits(other.upperCreatin)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperFiber) != Float.floatToIntBits(other.upperFiber)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperFishOil) != Float.floatToIntBits(other.upperFishOil)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperFruit) != Float.floatToIntBits(other.upperFruit)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperMagnesium) != Float.floatToIntBits(other.upperMagnesium)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperProteinPerMeal) != Float.floatToIntBits(other.upperProteinPerMeal)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperVeggies) != Float.floatToIntBits(other.upperVeggies)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperVitD) != Float.floatToIntBits(other.upperVitD)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperWater) != Float.floatToIntBits(other.upperWater)) {
            return false;
        }
        if (Float.floatToIntBits(this.upperZinc) != Float.floatToIntBits(other.upperZinc)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same 28 fields, in the same alphabetical order as equals, so equal objects hash
     * alike; a new field must be added to both.
     */
    @Override
    public int hashCode() {
        // Seeds the running hash with the superclass hash times 31 before the per-field steps.
        int result = super.hashCode() * 31;
        result = MiscUtils.hashFloat(this.addtionalWaterOnTrainingDays, result, 31);
        result = MiscUtils.hashFloat(this.goalMultiplier, result, 31);
        result = MiscUtils.hashFloat(this.lowerCaffein, result, 31);
        result = MiscUtils.hashFloat(this.lowerCarbPreWO, result, 31);
        result = MiscUtils.hashFloat(this.lowerCreatin, result, 31);
        result = MiscUtils.hashFloat(this.lowerFiber, result, 31);
        result = MiscUtils.hashFloat(this.lowerFishOil, result, 31);
        result = MiscUtils.hashFloat(this.lowerFruit, result, 31);
        result = MiscUtils.hashFloat(this.lowerMagnesium, result, 31);
        result = MiscUtils.hashFloat(this.lowerProteinPerMeal, result, 31);
        result = MiscUtils.hashFloat(this.lowerVeggies, result, 31);
        result = MiscUtils.hashFloat(this.lowerVitD, result, 31);
        result = MiscUtils.hashFloat(this.lowerWater, result, 31);
        result = MiscUtils.hashFloat(this.lowerZinc, result, 31);
        result = MiscUtils.hashFloat(this.sleepLower, result, 31);
        result = MiscUtils.hashFloat(this.sleepUpper, result, 31);
        result = MiscUtils.hashFloat(this.upperCaffein, result, 31);
        result = MiscUtils.hashFloat(this.upperCarbPreWO, result, 31);
        result = MiscUtils.hashFloat(this.upperCreatin, result, 31);
        result = MiscUtils.hashFloat(this.upperFiber, result, 31);
        result = MiscUtils.hashFloat(this.upperFishOil, result, 31);
        result = MiscUtils.hashFloat(this.upperFruit, result, 31);
        result = MiscUtils.hashFloat(this.upperMagnesium, result, 31);
        result = MiscUtils.hashFloat(this.upperProteinPerMeal, result, 31);
        result = MiscUtils.hashFloat(this.upperVeggies, result, 31);
        result = MiscUtils.hashFloat(this.upperVitD, result, 31);
        result = MiscUtils.hashFloat(this.upperWater, result, 31);
        // The last field is added as raw bits instead of going through MiscUtils.hashFloat, so it
        // is not multiplied in like the others.
        return Float.floatToIntBits(this.upperZinc) + result;
    }

    /**
     * Setters store the value as given, with no clamping, and the next update(User) overwrites it.
     */
    public void setAddtionalWaterOnTrainingDays(float addtionalWaterOnTrainingDays) {
        this.addtionalWaterOnTrainingDays = addtionalWaterOnTrainingDays;
    }

    public void setGoalMultiplier(float goalMultiplier) {
        this.goalMultiplier = goalMultiplier;
    }

    public void setLowerCaffein(float lowerCaffein) {
        this.lowerCaffein = lowerCaffein;
    }

    public void setLowerCarbPreWO(float lowerCarbPreWO) {
        this.lowerCarbPreWO = lowerCarbPreWO;
    }

    public void setLowerCreatin(float lowerCreatin) {
        this.lowerCreatin = lowerCreatin;
    }

    public void setLowerFiber(float lowerFiber) {
        this.lowerFiber = lowerFiber;
    }

    public void setLowerFishOil(float lowerFishOil) {
        this.lowerFishOil = lowerFishOil;
    }

    public void setLowerFruit(float lowerFruit) {
        this.lowerFruit = lowerFruit;
    }

    public void setLowerMagnesium(float lowerMagnesium) {
        this.lowerMagnesium = lowerMagnesium;
    }

    public void setLowerProteinPerMeal(float lowerProteinPerMeal) {
        this.lowerProteinPerMeal = lowerProteinPerMeal;
    }

    public void setLowerVeggies(float lowerVeggies) {
        this.lowerVeggies = lowerVeggies;
    }

    public void setLowerVitD(float lowerVitD) {
        this.lowerVitD = lowerVitD;
    }

    public void setLowerWater(float lowerWater) {
        this.lowerWater = lowerWater;
    }

    public void setLowerZinc(float lowerZinc) {
        this.lowerZinc = lowerZinc;
    }

    public void setSleepLower(float sleepLower) {
        this.sleepLower = sleepLower;
    }

    public void setSleepUpper(float sleepUpper) {
        this.sleepUpper = sleepUpper;
    }

    public void setUpperCaffein(float upperCaffein) {
        this.upperCaffein = upperCaffein;
    }

    public void setUpperCarbPreWO(float upperCarbPreWO) {
        this.upperCarbPreWO = upperCarbPreWO;
    }

    public void setUpperCreatin(float upperCreatin) {
        this.upperCreatin = upperCreatin;
    }

    public void setUpperFiber(float upperFiber) {
        this.upperFiber = upperFiber;
    }

    public void setUpperFishOil(float upperFishOil) {
        this.upperFishOil = upperFishOil;
    }

    public void setUpperFruit(float upperFruit) {
        this.upperFruit = upperFruit;
    }

    public void setUpperMagnesium(float upperMagnesium) {
        this.upperMagnesium = upperMagnesium;
    }

    public void setUpperProteinPerMeal(float upperProteinPerMeal) {
        this.upperProteinPerMeal = upperProteinPerMeal;
    }

    public void setUpperVeggies(float upperVeggies) {
        this.upperVeggies = upperVeggies;
    }

    public void setUpperVitD(float upperVitD) {
        this.upperVitD = upperVitD;
    }

    public void setUpperWater(float upperWater) {
        this.upperWater = upperWater;
    }

    public void setUpperZinc(float upperZinc) {
        this.upperZinc = upperZinc;
    }

    /**
     * Lists fields in declaration order, not the alphabetical order used by equals and hashCode.
     */
    @Override
    public String toString() {
        return "AddtionalRecommendations [goalMultiplier=" + this.goalMultiplier + ", upperCreatin="
                + this.upperCreatin + ", lowerCreatin=" + this.lowerCreatin + ", upperFiber=" + this.upperFiber
                + ", lowerFiber=" + this.lowerFiber + ", upperWater=" + this.upperWater + ", lowerWater="
                + this.lowerWater + ", addtionalWaterOnTrainingDays=" + this.addtionalWaterOnTrainingDays
                + ", upperVeggies=" + this.upperVeggies + ", lowerVeggies=" + this.lowerVeggies + ", lowerFruit="
                + this.lowerFruit + ", upperFruit=" + this.upperFruit + ", upperProteinPerMeal="
                + this.upperProteinPerMeal + ", lowerProteinPerMeal=" + this.lowerProteinPerMeal + ", upperCarbPreWO="
                + this.upperCarbPreWO + ", lowerCarbPreWO=" + this.lowerCarbPreWO + ", upperVitD=" + this.upperVitD
                + ", lowerVitD=" + this.lowerVitD + ", upperMagnesium=" + this.upperMagnesium + ", lowerMagnesium="
                + this.lowerMagnesium + ", upperZinc=" + this.upperZinc + ", lowerZinc=" + this.lowerZinc
                + ", upperFishOil=" + this.upperFishOil + ", lowerFishOil=" + this.lowerFishOil + ", upperCaffein="
                + this.upperCaffein + ", lowerCaffein=" + this.lowerCaffein + ", sleepLower=" + this.sleepLower
                + ", sleepUpper=" + this.sleepUpper + "]";
    }

    /**
     * Recomputes every field from the user; the fields' previous values are not read here except
     * the multiplier via u, so the result depends only on u's state.
     */
    public void update(User u) {
        // Runs before any derivation because most updaters read weight and age from
        // u.getCalculatedData().
        u.getCalculatedData().update(u);
        // Must stay first: later updaters read the multiplier through
        // u.getAddtionalRecommendations(), so when that returns this instance they see the value
        // just stored rather than the previous one.
        this.goalMultiplier = this.updateGoalMultiplier(u);
        this.upperCreatin = this.updateUpperCreatine(u);
        this.lowerCreatin = this.updateLowerCreatine(u);
        this.upperFiber = this.updateUpperFiber(u);
        this.lowerFiber = this.updateLowerFiber(u);
        this.upperWater = this.updateUpperWater(u);
        this.lowerWater = this.updateLowerWater(u);
        this.addtionalWaterOnTrainingDays = this.updateadditionalWaterOnTrainingDays(u);
        this.upperVeggies = this.updateUpperVeggies(u);
        this.lowerVeggies = this.updateLowerVeggies(u);
        this.lowerFruit = this.updateLowerFruit(u);
        this.upperFruit = this.updateUpperFruit(u);
        this.upperProteinPerMeal = this.updateUpperProteinPerMeal(u);
        this.lowerProteinPerMeal = this.updateLowerProteinPerMeal(u);
        this.upperCarbPreWO = this.updateUpperCarbPreWo(u);
        this.lowerCarbPreWO = this.updateLowerCarbPreWo(u);
        this.upperVitD = this.updateUpperVitD(u);
        this.lowerVitD = this.updateLowerVitD(u);
        this.upperMagnesium = this.updateUpperMagnesium(u);
        this.lowerMagnesium = this.updateLowerMagnesium(u);
        this.upperZinc = this.updateUpperZinc(u);
        this.lowerZinc = this.updateLowerZinc(u);
        this.upperFishOil = this.updateUpperFishOil(u);
        this.lowerFishOil = this.updateLowerFishOil(u);
        this.upperCaffein = this.updateUpperCaffein(u);
        this.lowerCaffein = this.updateLowerCaffein(u);
        this.sleepLower = this.updateSleepLower(u);
        this.sleepUpper = this.updateSleepUpper(u);
    }

    /**
     * Divides the last goal-weight change by the gain limit when it is zero or positive, or its
     * absolute value by the cut limit when negative, then clamps between 1 and -1.
     */
    public float updateGoalMultiplier(User u) {
        float value = 0;
        // A negative reading selects the cut branch; zero counts as a gain and gives 0 /
        // gainLimit.
        float weigth = u.ggetLastGWG();
        if (weigth >= 0)
            value = u.getGoalRecommendations().getUpperGainLimit();
        else {
            // Negated so the ratio is non-negative whenever the cut limit is positive; for example
            // -0.4 against a cut limit of 0.8 gives 0.5, and 0.3 against a gain limit of 0.5 gives
            // 0.6.
            weigth = -weigth;
            value = u.getGoalRecommendations().getUpperCutLimit();
        }
        // A zero limit makes float division yield infinity or NaN instead of throwing.
        return Clamp.clamp(1f, weigth / value, -1f);
    }

    /**
     * Twice the current weight, between 700 and 0; weight 80 gives 160.
     */
    public float updateLowerCaffein(User u) {
        return Clamp.clamp(700f, u.getCalculatedData().getCurrentWeight() * 2f, 0f);
    }

    /**
     * Takes the carbs of the last goal-macro entry; with no entries the index is -1.
     */
    public float updateLowerCarbPreWo(User u) {
        final float normalCarb = u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                .getMacros().getCarb();
        // Starts at 0.2 and drops 0.05 per unit of multiplier; the float product is widened to
        // double before the subtraction.
        final double tresh = 0.2 - u.getAddtionalRecommendations().getGoalMultiplier() * 5f / 100f;
        final float final_value = (float) (tresh * normalCarb);
        // With multiplier 0.6 and 250 carbs: 0.2 - 0.03 = 0.17, times 250 = 42.5, between 400 and
        // 15.
        return Clamp.clamp(400f, final_value, 15f);
    }

    /**
     * Weight times 0.03, between 4 and 1; weight 80 gives 2.4.
     */
    public float updateLowerCreatine(User u) {
        return Clamp.clamp(4f, (float) (u.getCalculatedData().getCurrentWeight() * 0.03), 1f);
    }

    /**
     * Scales (9 - multiplier) by thousands of goal kcal; multiplier 0.6 and 2500 kcal give 8.4 *
     * 2.5 = 21, between 50 and 10.
     */
    public float updateLowerFiber(User u) {
        // Only the fiber updaters guard against an empty goal-macro list.
        if (u.getMiscData().getGoalMacros().size() > 0) {
            final float kcals = u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                    .getMacros().getKcal();
            final int divowa = 1000;
            float value = 9f - u.getAddtionalRecommendations().getGoalMultiplier();
            value = value * kcals / divowa;
            return Clamp.clamp(50f, value, 10f);
        }
        // Fallback for no goal macros, returned unclamped.
        return 25f;
    }

    /**
     * 1.5 minus half the multiplier, between 11 and 0; multiplier 0.6 gives 1.2.
     */
    public float updateLowerFishOil(User u) {
        return Clamp.clamp(11f, (float) (1.5 - u.getAddtionalRecommendations().getGoalMultiplier() * 5f / 10f), 0f);
    }

    /**
     * Uses the last goal-macro entry's kcal; with no entries the index is -1.
     */
    public float updateLowerFruit(User u) {
        final float normalKCAL = u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                .getMacros().getKcal();
        final int devidu = 10;
        // Factor 0.5 minus a tenth of the multiplier; multiplier 0.6 gives 0.44, and 0.44 * 2500
        // kcal / 10 = 110, between 500 and 80.
        final float weg = (float) (0.5 - u.getAddtionalRecommendations().getGoalMultiplier() / 10f);
        final float gewicht = weg * normalKCAL / devidu;
        return Clamp.clamp(500f, gewicht, 80f);
    }

    /**
     * Per-weight factor 5.5 minus half the multiplier; multiplier 0.6 and weight 80 give 5.2 * 80
     * = 416, between 900 and 150.
     */
    public float updateLowerMagnesium(User u) {
        final double weg = 5.5 - u.getAddtionalRecommendations().getGoalMultiplier() * 5f / 10f;
        return Clamp.clamp(900f, (float) (weg * u.getCalculatedData().getCurrentWeight()), 150f);
    }

    /**
     * Fixed share 0.175 of the last entry's protein, independent of the multiplier; 160 protein
     * gives 28, between 80 and 15.
     */
    public float updateLowerProteinPerMeal(User u) {
        final float weg = 0.175f;
        return Clamp.clamp(80f, u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                .getMacros().getProtein() * weg, 15f);
    }

    /**
     * Factor 1.1 minus a tenth of the multiplier over kcal / 10; multiplier 0.6 and 2500 kcal give
     * 1.04 * 250 = 260, between 700 and 200.
     */
    public float updateLowerVeggies(User u) {
        final float normalKCAL = u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                .getMacros().getKcal();
        final int devidu = 10;
        final float weg = 1.1f - u.getAddtionalRecommendations().getGoalMultiplier() / 10f;
        final float gewicht = weg * normalKCAL / devidu;
        return Clamp.clamp(700f, gewicht, 200f);
    }

    /**
     * Per-weight factor 50 minus five times the multiplier; multiplier 0.6 and weight 80 give 47 *
     * 80 = 3760, between 10000 and 700.
     */
    public float updateLowerVitD(User u) {
        final float value = 50f - u.getAddtionalRecommendations().getGoalMultiplier() * 5f / 1f;
        return Clamp.clamp(10000f, u.getCalculatedData().getCurrentWeight() * value, 700f);
    }

    /**
     * Per-weight factor 0.035 minus 0.003 per unit of multiplier; multiplier 0.6 and weight 80
     * give 0.0332 * 80 = 2.656, between 9 and 2.
     */
    public float updateLowerWater(User u) {
        final double weg = 0.035 - u.getAddtionalRecommendations().getGoalMultiplier() * 3f / 1000f;
        return Clamp.clamp(9f, (float) (weg * u.getCalculatedData().getCurrentWeight()), 2f);
    }

    /**
     * Base 13 minus twice the multiplier, plus an eighth of the weight's distance from 70.
     */
    public float updateLowerZinc(User u) {
        final float value = 13f - u.getAddtionalRecommendations().getGoalMultiplier() * 2f / 1f;
        // Negative below 70, so lighter users get less; weight 80 and multiplier 0.6 give 11.8 +
        // 1.25 = 13.05, between 55 and 5.
        final float wert = u.getCalculatedData().getCurrentWeight() - 70f;
        return Clamp.clamp(55f, wert / 8f + value, 5f);
    }

    /**
     * Depends only on age: 7 by default, 8 under 17; the boxed Float values are unboxed for the
     * call.
     */
    public float updateSleepLower(User u) {
        Float value = 7f;
        Float min = 6f;
        // Ages of exactly 17 or 65 keep the default, since both tests are strict.
        if (u.getCalculatedData().getAge() < 17f)
            value = 8f;
        // Sets the same 7 as the default, so older users get the adult value.
        if (u.getCalculatedData().getAge() > 65f)
            value = 7f;
        return Clamp.clamp(10f, value, min);
    }

    /**
     * 9 by default, 10 under 17, 8 over 65, between 11 and 6.5.
     */
    public float updateSleepUpper(User u) {
        Float value = 9f;
        Float min = 6.5f;
        if (u.getCalculatedData().getAge() < 17f)
            value = 10f;
        if (u.getCalculatedData().getAge() > 65f)
            value = 8f;
        return Clamp.clamp(11f, value, min);
    }

    /**
     * Six times the weight, between 800 and 50; weight 80 gives 480.
     */
    public float updateUpperCaffein(User u) {
        return Clamp.clamp(800f, u.getCalculatedData().getCurrentWeight() * 6f, 50f);
    }

    /**
     * Same shape as the lower pre-workout bound but starting at 0.4; multiplier 0.6 and 250 carbs
     * give 0.37 * 250 = 92.5, between 450 and 20.
     */
    public float updateUpperCarbPreWo(User u) {
        final float normalCarb = u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                .getMacros().getCarb();
        final double tresh = 0.4 - u.getAddtionalRecommendations().getGoalMultiplier() * 5f / 100f;
        final float final_value = (float) (tresh * normalCarb);
        return Clamp.clamp(450f, final_value, 20f);
    }

    /**
     * Weight times 0.1, between 12 and 4.5; weight 80 gives 8.
     */
    public float updateUpperCreatine(User u) {
        return Clamp.clamp(12f, (float) (u.getCalculatedData().getCurrentWeight() * 0.1), 4.5f);
    }

    /**
     * Scales (17 - multiplier) by thousands of goal kcal; multiplier 0.6 and 2500 kcal give 16.4 *
     * 2.5 = 41, between 60 and 15.
     */
    public float updateUpperFiber(User u) {
        if (u.getMiscData().getGoalMacros().size() > 0) {
            final float kcals = u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                    .getMacros().getKcal();
            final int divowa = 1000;
            float value = 17f - u.getAddtionalRecommendations().getGoalMultiplier();
            value = value * kcals / divowa;
            return Clamp.clamp(60f, value, 15f);
        }
        // With no goal macros the upper bound is 60 while the lower fallback is 25, both
        // unclamped.
        return 60f;
    }

    /**
     * 8.5 minus 1.5 per unit of multiplier, computed in double; multiplier 0.6 gives 7.6, between
     * 14 and 1.
     */
    public float updateUpperFishOil(User u) {
        return Clamp.clamp(14f, (float) (8.5 - u.getAddtionalRecommendations().getGoalMultiplier() * 1.5), 1f);
    }

    /**
     * Factor 1.25 minus a tenth of the multiplier over kcal / 10; multiplier 0.6 and 2500 kcal
     * give 1.19 * 250 = 297.5, between 600 and 150.
     */
    public float updateUpperFruit(User u) {
        final float normalKCAL = u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                .getMacros().getKcal();
        final int devidu = 10;
        final float weg = (float) (1.25 - u.getAddtionalRecommendations().getGoalMultiplier() / 10f);
        final float gewicht = weg * normalKCAL / devidu;
        return Clamp.clamp(600f, gewicht, 150f);
    }

    /**
     * Per-weight factor 9.5 minus half the multiplier; multiplier 0.6 and weight 80 give 9.2 * 80
     * = 736, between 1000 and 200.
     */
    public float updateUpperMagnesium(User u) {
        final double value = 9.5 - u.getAddtionalRecommendations().getGoalMultiplier() * 5f / 10f;
        return Clamp.clamp(1000f, (float) (value * u.getCalculatedData().getCurrentWeight()), 200f);
    }

    /**
     * Fixed share 0.325 of the last entry's protein; 160 protein gives 52, between 100 and 20.
     */
    public float updateUpperProteinPerMeal(User u) {
        final float weg = 0.325f;
        return Clamp.clamp(100f, u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                .getMacros().getProtein() * weg, 20f);
    }

    /**
     * Factor 1.9 minus a tenth of the multiplier over kcal / 10; multiplier 0.6 and 2500 kcal give
     * 1.84 * 250 = 460, between 800 and 250.
     */
    public float updateUpperVeggies(User u) {
        final float normalKCAL = u.getMiscData().getGoalMacros().get(u.getMiscData().getGoalMacros().size() - 1)
                .getMacros().getKcal();
        final int devidu = 10;
        final float weg = 1.9f - u.getAddtionalRecommendations().getGoalMultiplier() / 10f;
        final float gewicht = weg * normalKCAL / devidu;
        return Clamp.clamp(800f, gewicht, 250f);
    }

    /**
     * Per-weight factor 75 minus five times the multiplier; multiplier 0.6 and weight 80 give 72 *
     * 80 = 5760, between 12000 and 1000.
     */
    public float updateUpperVitD(User u) {
        final float value = 75f - u.getAddtionalRecommendations().getGoalMultiplier() * 5f / 1f;
        return Clamp.clamp(12000f, u.getCalculatedData().getCurrentWeight() * value, 1000f);
    }

    /**
     * Per-weight factor 0.045 minus 0.003 per unit of multiplier; multiplier 0.6 and weight 80
     * give 0.0432 * 80 = 3.456, between 10 and 2.5.
     */
    public float updateUpperWater(User u) {
        final double weg = 0.045 - u.getAddtionalRecommendations().getGoalMultiplier() * 3f / 1000f;
        return Clamp.clamp(10f, (float) (weg * u.getCalculatedData().getCurrentWeight()), 2.5f);
    }

    /**
     * Base 42.5 minus twice the multiplier plus an eighth of weight above 70; multiplier 0.6 and
     * weight 80 give 41.3 + 1.25 = 42.55, between 65 and 10.
     */
    public float updateUpperZinc(User u) {
        return Clamp.clamp(65f,
                (float) (42.5 - u.getAddtionalRecommendations().getGoalMultiplier() * 2f / 1f
                        + (u.getCalculatedData().getCurrentWeight() - 70f) / 8f),
                10f);
    }

    /**
     * Tries the latest training plan first and, on any exception, falls back to the user's
     * available training time.
     */
    public float updateadditionalWaterOnTrainingDays(final User u) {
        // Serves as the 0.5 figure in both branches.
        Float defualt = 0.5f;
        try{

            // An empty plan gives index -1, which sends control to the catch branch.
            final int indexValue = u.getTrainData().getTrainingPlan().size() - 1;
            final float avg = u.getTrainData().getTrainingPlan().get(indexValue).calcAvgDayTime();
            // Divides by 3600; an average of 5400 gives 1.5.
            final float value = avg / 3600f;
            
            // BackwardCompat.clampFloat takes the value first, then 0.5 and 2.5, unlike the
            // Clamp.clamp order used elsewhere.
            return BackwardCompat.clampFloat(value,defualt, 2.5f);
        }catch(final Exception e){
            // fall back to the available training time when no plan is present
            final float m = 3600f;
            // Calls getTrainData() again outside the try, so an exception raised here is not
            // caught.
            final float g = u.getTrainData().getAvailableTrianingtime() / m;
            
            // Available time 5400 gives 1.5, between 2 and 0.5.
            return Clamp.clamp(2f, g, defualt);
        }
    }

}
