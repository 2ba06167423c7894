/*
 * Plans goal reps and goal weights for the sets of an exercise by turning reps, reps in reserve
 * (10 minus RPE) and weight into an estimated max, then searching for the set goal whose estimate
 * lands closest to a target max. calcDirectProgression walks the sets from a start index. It
 * either carries the previous set's weight forward when the rep range repeats, or grid-searches
 * weights from getPossibleWeights against rep windows that widen while rateCandidate's score stays
 * poor. performIECCalc starts from a performed set and computes its estimated max. It either pins
 * later unperformed sets to the performed weight or hands off to calcDirectProgression with a
 * setting that steers the search below, above or onto that max. correctGoalsForBadBestGuess then
 * aligns sets with a reference of equal weight or equal effective reps, while the instance fields
 * supply body weight, bodyweight share, user and reentry fraction to these methods.
 */
package app.headers;

import app.common.MiscUtils;
import com.bumptech.glide.e_2;
import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.training.day.exercise.PersonalRecord;
import de.talmeria.common.data.training.day.exercise.ProgressionStatus;
import de.talmeria.common.data.training.day.exercise.TrainingSet;

import java.util.ArrayList;
import java.util.Objects;
import java.util.logging.Level;

public final class ProgressionCalculator
{
    /**
     * Body weight handed, together with the bodyweight share, to Util3.getFullWeightStack when
     * candidate weights are built.
     */
    public final float trainingBodyWeight;
    /**
     * Passed to the warning logs and read for the weight unit when an increment stack is built
     * from parts.
     */
    public final User user;
    /**
     * Bodyweight share of the exercise; a value above zero also makes buildIncrementStack request
     * a parts-based stack with the bodyweight flag set.
     */
    public final float exerciseBWPercentage;
    /**
     * Fraction taken off the PR estimate for Reentry exercises, e.g. 0.1 gives 90 percent; it is
     * unboxed there, so it must be non-null when a Reentry exercise is planned without an iecPR.
     */
    public final Float reentryPercentage;



    public ProgressionCalculator(float trainingBodyWeight, float exerciseBWPercentage, User user, Float reentryPercentage) {
        this.trainingBodyWeight = trainingBodyWeight;
        this.user = user;
        this.exerciseBWPercentage = exerciseBWPercentage;
        this.reentryPercentage = reentryPercentage;
    }


    // Estimated maximum from reps (including reps in reserve) and weight; the rep factor shrinks above 13 reps.
    public static float estimateMax(float reps, float weight)
    {
        // Rep factor k is 0.85 up to 13 reps, then 0.01 less per extra rep, e.g. 15 reps gives
        // 0.83.
        float k;
        if (reps<=13) k = 0.85f;
        else k=0.85f - (0.01f*(reps-13));

        final float a = 36;
        // Example: 10 reps at 100 gives 36 / (37 - 8.5) * 100, about 126.3. For positive reps
        // k*reps peaks at 24.01 at 49 reps, so the denominator never falls below 12.99 and the
        // estimate only rises with reps up to 49.
        float result = (a / (a+1 - k*reps)) * weight;
        return result;
    }


    public static float estimateExerciseMax(Exercise lastExerciseWithData) {

        float rpe= lastExerciseWithData.getAvgActualRpeSavely();
        // Reps in reserve are added to the reps: 8 reps at RPE 8 become 10, so an average weight
        // of 100 estimates about 126.3.
        float wh = lastExerciseWithData.getAvgActualReps() + 10 - rpe;
        return estimateMax(wh, lastExerciseWithData.getAvgActualWeight());
    }





    // Lower score is better: distance to the goal max plus a small penalty for leaving the middle of the rep range.
    public static float rateCandidate(
            int candidateRepGoal,
            float candidateWeightGoal,
            float middleRepRange,
            float goalMax,
            float rpeCorrection,
            float oldMax,
            int setting) {

        // Adding rpeCorrection turns the rep goal into reps plus reserve, matching how performed
        // maxes are estimated.
        float estimatedMax = estimateMax(((float)candidateRepGoal) + rpeCorrection, candidateWeightGoal);

        float stuffThatArbitrarilyMakesTheScoreWorse = 0;
        // The 999999 penalty rules a candidate out in practice: setting 1 needs an estimate above
        // oldMax, setting 2 needs one below about 100.5 percent of goalMax, setting 3 needs one
        // above 99.5 percent of it; setting 4 or any other value adds nothing.
        if (estimatedMax<= oldMax && setting == 1) stuffThatArbitrarilyMakesTheScoreWorse = 999999.0f;
        else if (estimatedMax * 0.995f>= goalMax && setting == 2) stuffThatArbitrarilyMakesTheScoreWorse = 999999.0f;
        else if (estimatedMax <= goalMax * 0.995f && setting == 3) stuffThatArbitrarilyMakesTheScoreWorse = 999999.0f;

        final float weightperc = 1.0f;
        final float repperc = 0.05f;

        // Example: goalMax 126.3 and 10 reps at 100 with rpeCorrection 0 estimate 126.3, so par1
        // is 0; with a middle of 9, par2 is 0.05 * 1/9, giving a score of about 0.0056.
        float par1 = weightperc * (Math.abs(goalMax-estimatedMax) / goalMax);
        float par2 = repperc * (Math.abs(middleRepRange-(float)candidateRepGoal) / middleRepRange);
        return par1 + par2 + stuffThatArbitrarilyMakesTheScoreWorse;
    }




    public static void logGoalWeightBug(TrainingSet updatedCTS, float goalWeight, String sourceInfo,String extrainfo,User user) {
        // Only goal weights above 599 are reported, through e_2.A with the set and context
        // strings; any exception while building or sending the report goes to e_2.y and is not
        // rethrown, so callers need no guard.
        if (goalWeight>599) {
            try{
                String text = "600-Kg-Bug: sourceInfo="+sourceInfo+" extrainfo="+extrainfo+" newset="+updatedCTS;
                e_2.A(Level.WARNING, text,user);
            }
            catch (Exception e) {
                e_2.y(e, e_2.q("logGoalWeightBug crash",user));
            }
        }
    }


    /**
     * Returns a copy of oldexercise with goals re-planned for the sets from iteratorPosition on. A
     * positive iecPR is the target max; otherwise the target comes from the latest PR. Setting 1
     * aims for the PR estimate grown by the progression percentage and must beat the PR, while
     * settings 2, 3 and 4 steer around iecPR as rateCandidate describes.
     */
    public final Exercise calcDirectProgression(Exercise oldexercise,int setting,int iteratorPosition,float iecPR)
    {
        boolean deloadOrReentry = false;
        if (oldexercise.getProgressionStatus().equals(ProgressionStatus.Reentry) || oldexercise.getProgressionStatus().equals(ProgressionStatus.Deload)){
            deloadOrReentry=true;
        }
        String extrainfo = "deloadOrReentry="+deloadOrReentry+" startIndex="+iteratorPosition+", setting="+setting+", iecPR="+iecPR+" progs="+oldexercise.getProgressionStatus()+" oldexercise="+oldexercise;
        int x=Float.compare(iecPR,0);
        // A non-positive iecPR with a start index at most 0 and Deload or Reentry status means the
        // plan is built from the PR.
        boolean deloadOrReentryFromStart = x<=0 && iteratorPosition<=0 && deloadOrReentry;
        // A positive iecPR with a start at or below 0 is only logged as SEVERE; planning
        // continues.
        if (iecPR>0 && iteratorPosition<=0) e_2.z(Level.SEVERE," calcDirectProgression iecPR und startIndex passen nicht zusammen iecPR=" + iecPR+ " startIndex=" + iteratorPosition + " setting=" + setting+" oldexercise=" + oldexercise);
        // No target max while starting mid-list: the mismatch is logged and an unchanged copy is
        // returned.
        if (x<=0 && iteratorPosition>0) {
            e_2.z(Level.WARNING," calcDirectProgression iecPR und startIndex passen nicht zusammen iecPR=" + iecPR+ " startIndex=" + iteratorPosition + " setting=" + setting+" oldexercise=" + oldexercise);
            return new Exercise(oldexercise);
        }
        // With zero PR reps there is nothing to build on, so setting 1 and PR-based deload or
        // reentry return the copy unchanged.
        if ((deloadOrReentryFromStart || setting == 1) && oldexercise.ggetLastPR().getReps() == 0) {
            return new Exercise(oldexercise);
        }

        float rounding = 1;
        float jumpPercent = oldexercise.getProgressionPercentage() * rounding;
        ArrayList<Float> increment =  buildIncrementStack(oldexercise);
        // e.g. a progression percentage of 2.5 gives a factor of 1.025.
        float growthFactor = (jumpPercent / 100)+ 1;
        ArrayList<TrainingSet> oldTrainingSetsList = (ArrayList<TrainingSet>) oldexercise.getTrainingSetList();
        TrainingSet oldCompareTrainingSetsList = null;
        PersonalRecord freshestPR = oldexercise.ggetLastPR();
        // The PR estimate takes the PR reps as they stand, with no RPE correction.
        float freshestPRworkload = estimateMax((freshestPR.getReps()   ), freshestPR.getWeight());
        Exercise toreturn = new Exercise(oldexercise);
        // Each pass stores set i in toreturn and keeps it as the comparison set for i+1, so sets
        // must be planned in list order.
        for (int i = iteratorPosition;i <oldTrainingSetsList.size();i++)
        {
            TrainingSet updatedCTS = new TrainingSet(oldexercise.getTrainingSetList().get(i));
            // A set with the same rep range as the previous planned set reuses its weight and
            // shifts its reps by the rounded-up goal RPE difference: previous 8 reps at RPE 7 and
            // this set at RPE 8 give 9 reps.
            if (oldCompareTrainingSetsList!=null
                    && oldCompareTrainingSetsList.getRepRangeUpper() ==updatedCTS.getRepRangeUpper()
                    && oldCompareTrainingSetsList.getRepRangeLower() ==updatedCTS.getRepRangeLower())
            {
                float rpeDiff = updatedCTS.getGoalRpeInFloat()- oldCompareTrainingSetsList.getGoalRpeInFloat();
                logGoalWeightBug(updatedCTS,oldCompareTrainingSetsList.getGoalWeight(),"calcDirectProgression ", extrainfo+" i="+i,user);
                updatedCTS.setGoalWeight(oldCompareTrainingSetsList.getGoalWeight());
                updatedCTS.setGoalReps((byte)Math.round(oldCompareTrainingSetsList.getGoalReps()+Math.ceil(rpeDiff)));
                updatedCTS.getGoalReps();
                updatedCTS.getGoalWeight();
                updatedCTS.getGoalRpeInFloat();
            }
            else
            {
                float maxRPERangeOverTOP =  0;
                float goalRepsF = updatedCTS.getGoalRpeInFloat();
                float repRangeLowerF = goalRepsF;
                // Largest rise in goal RPE from this set to any later set, never below 0 because
                // the maximum starts at 0; e.g. goal RPEs 7, 8, 9 give 2. Both values read goal
                // RPE.
                for (int j = i;j <oldTrainingSetsList.size();j++) {
                    float JgoalRepsF = oldexercise.getTrainingSetList().get(j).getGoalRpeInFloat();
                    maxRPERangeOverTOP= Math.max(maxRPERangeOverTOP, JgoalRepsF-repRangeLowerF) ;
                }
                float thatsRoughlyHowMuchTheRangeVaries = maxRPERangeOverTOP;

                byte roundedRangeVariation = (byte) (int) Math.ceil(thatsRoughlyHowMuchTheRangeVaries);
                final int exerciseCatalogID = oldexercise.getExerciseCatalogID();
                ProgressionStatus progressionStatus = oldexercise.getProgressionStatus();
                float goalMax=0f;
                float oldMaxi = 0f;
                String increment1 = Objects.toString(increment);
                // With no iecPR, the target is the PR estimate, cut by reentryPercentage for
                // Reentry or to 82.5 percent for Deload, and the oldMax floor equals it.
                if (x<=0) {
                    if (progressionStatus.equals(ProgressionStatus.Reentry)  ) goalMax = ( 1- reentryPercentage) * freshestPRworkload;
                    else if (progressionStatus.equals(ProgressionStatus.Deload)) goalMax = 0.825f * freshestPRworkload;
                    else goalMax = freshestPRworkload;
                    oldMaxi = goalMax;
                }
                else if (setting == 1) {
                    goalMax = freshestPRworkload*growthFactor;
                    // The floor sits just above the PR estimate: for 126.3 it is max(126.3126,
                    // 126.301) = 126.3126, so under setting 1 a goal that only matches the PR is
                    // penalised.
                    oldMaxi = Math.max(1.0001f * freshestPRworkload, freshestPRworkload + 0.001f);
                }
                else {
                    goalMax = iecPR;
                    oldMaxi = freshestPRworkload;
                }
                {

                    final String sourceInfo = " goalMax=" + goalMax + " oldMax=" + oldMaxi + " setting=" + setting + " exID=" + exerciseCatalogID + " increment=" + increment1;
                    {
                        float rpeCorrection = 10 - updatedCTS.getGoalRpeInFloat();
                        byte repRangeLower = updatedCTS.getRepRangeLower();
                        // The top of the rep range drops by the rounded RPE rise so later, harder
                        // sets keep room, but never below the lower bound: range 8-12 with a rise
                        // of 2 searches up to 10.
                        byte repRangeUpper = (byte) Math.max(repRangeLower,updatedCTS.getRepRangeUpper()-Math.ceil(thatsRoughlyHowMuchTheRangeVaries));

                        float repCorrectionOFfSet = 1;
                        // For the range 8-10 the middle is 9; every search stage scores rep
                        // distance against this same middle.
                        float middleRepRange = (((float) repRangeUpper - repRangeLower)/2 ) + repRangeLower;


                        // Rep loops treat the upper bound as exclusive, so the +1 lets the
                        // adjusted top itself be tried.
                        int upperrepbound = (repRangeUpper + (int) repCorrectionOFfSet);
                        int lowerrepbound = repRangeLower ;

                        float bestScore;
                        float bestRepGoal = repRangeLower;
                        float bestWeightGoal = -1f;

                        {
                            ArrayList<Float> possibleWeightsWithBw;
                            // The weight list depends only on the increment stack and the body
                            // weight fields; the rep bounds and max values reach only a log
                            // message.
                            possibleWeightsWithBw = getPossibleWeights(increment, lowerrepbound, upperrepbound, rpeCorrection, goalMax, oldMaxi, exerciseCatalogID);
                            if (possibleWeightsWithBw.size()>0)
                            {
                                // The best guess starts from a list entry at the lowest rep goal,
                                // so a candidate must score strictly lower to replace it; an empty
                                // list leaves the weight at -1.
                                bestWeightGoal = (float) MiscUtils.getFromEnd(possibleWeightsWithBw,1);
                            }
                            bestScore = rateCandidate(lowerrepbound, bestWeightGoal, middleRepRange, goalMax, rpeCorrection, oldMaxi, setting);

                            possibleWeightsWithBw.toString();
                            Objects.toString(increment);

                            // Grid search over every weight and rep count; because the comparison
                            // is strict, ties keep the earlier candidate.
                            for (float w : possibleWeightsWithBw) {
                                for (int r = repRangeLower; r < upperrepbound; r++) {
                                    float currentScore = rateCandidate(r, w, middleRepRange, goalMax, rpeCorrection, oldMaxi, setting);
                                    if (bestScore > currentScore) {
                                        bestScore = currentScore;
                                        bestRepGoal = r;
                                        bestWeightGoal = w;
                                    }
                                }
                            }
                        }


                        final ExerciseCatalogHandler.ExerciseCatalog lang = DatenbankDummy.getCatalogGerman(new User("setTrainingSetCloseToGoalMax", "123"));
                        // Rep floor for the widened searches: 8 when the catalog lists this
                        // exercise as not a main movement, otherwise 5.
                        int tooHighReps = lang.contains(exerciseCatalogID)&& lang.get(exerciseCatalogID).getMovementType().equals(MainMovements.NotAMainMovement) ? 8 : 5;

                        // A score above 0.025 widens the reps: lower bound 8 and top 10 become 7
                        // through 12, never below the floor, while the middle stays 9, so rep
                        // distance still costs.
                        if(bestScore>0.025f) {
                            lowerrepbound =Math.max(tooHighReps, repRangeLower-1);
                            upperrepbound = (repRangeUpper +3);
                            ArrayList<Float> possibleWeightsWithBWWC = getPossibleWeights(increment, lowerrepbound, upperrepbound, rpeCorrection, goalMax, oldMaxi, exerciseCatalogID);

                            possibleWeightsWithBWWC.toString();
                            Objects.toString(increment);
                            for (float wc : possibleWeightsWithBWWC) {
                                for (int rc = lowerrepbound; rc < upperrepbound; rc++) {
                                    float currentScore = rateCandidate(rc, wc, middleRepRange, goalMax, rpeCorrection, oldMaxi, setting);
                                    if (bestScore > currentScore) {
                                        bestScore = currentScore;
                                        bestRepGoal = rc;
                                        bestWeightGoal = wc;
                                    }
                                }
                            }
                        }
                        // Still above 0.025: the lower bound drops three more, to 5 in the example
                        // with floor 5, and the exclusive top rises to at least 26 minus the RPE
                        // rise, 24 for a rise of 2.
                        if(bestScore>0.025f) {
                            lowerrepbound =Math.max(tooHighReps, lowerrepbound-3);
                            upperrepbound = Math.max(upperrepbound+ 2,26-roundedRangeVariation);
                            ArrayList<Float> possibleWeightsWithBWWC = getPossibleWeights(increment, lowerrepbound, upperrepbound, rpeCorrection, goalMax, oldMaxi, exerciseCatalogID);

                            possibleWeightsWithBWWC.toString();
                            for (float wc : possibleWeightsWithBWWC) {
                                for (int rc = lowerrepbound; rc < upperrepbound; rc++) {
                                    float currentScore = rateCandidate(rc, wc, middleRepRange, goalMax, rpeCorrection, oldMaxi, setting);
                                    if (bestScore > currentScore) {
                                        bestScore = currentScore;
                                        bestRepGoal = rc;
                                        bestWeightGoal = wc;
                                    }
                                }
                            }
                        }





                        // Above 0.04 the top becomes the floored mean of the current top and 26
                        // minus the rise, plus 0.5 before flooring; in the example (24 + 25 + 1 -
                        // 2) * 0.5 = 24.
                        if(bestScore>0.04f) {
                            upperrepbound = (int) Math.floor((upperrepbound+25+1.0f-roundedRangeVariation)*0.5f);
                            ArrayList<Float> possibleWeightsWithBWWC = getPossibleWeights(increment, lowerrepbound, upperrepbound, rpeCorrection, goalMax, oldMaxi, exerciseCatalogID);

                            possibleWeightsWithBWWC.toString();
                            for (float wc : possibleWeightsWithBWWC) {
                                for (int rc = lowerrepbound; rc < upperrepbound; rc++) {
                                    float currentScore = rateCandidate(rc, wc, middleRepRange, goalMax, rpeCorrection, oldMaxi, setting);
                                    if (bestScore > currentScore) {
                                        bestScore = currentScore;
                                        bestRepGoal = rc;
                                        bestWeightGoal = wc;
                                    }
                                }
                            }
                        }
                        if(bestScore>0.04f) {
                            // Last widening fixes the exclusive top at 26 minus the RPE rise.
                            upperrepbound =26-roundedRangeVariation;
                            ArrayList<Float> possibleWeightsWithBWWC = getPossibleWeights(increment, lowerrepbound, upperrepbound, rpeCorrection, goalMax, oldMaxi, exerciseCatalogID);

                            possibleWeightsWithBWWC.toString();
                            for (float wc : possibleWeightsWithBWWC) {
                                for (int rc = lowerrepbound; rc < upperrepbound; rc++) {
                                    float currentScore = rateCandidate(rc, wc, middleRepRange, goalMax, rpeCorrection, oldMaxi, setting);
                                    if (bestScore > currentScore) {
                                        bestScore = currentScore;
                                        bestRepGoal = rc;
                                        bestWeightGoal = wc;
                                    }
                                }
                            }
                        }












                        {

                            String originalText = sourceInfo;
                            logGoalWeightBug(updatedCTS,bestWeightGoal,"setTrainingSetCloseToGoalMax",originalText,user);
                            updatedCTS.setGoalWeight(bestWeightGoal);
                            updatedCTS.setGoalReps((byte) bestRepGoal);


                            // Under setting 1 the chosen goal must still reach goalMax: reps are
                            // raised one at a time until the estimate reaches it or reps hit 60.
                            if (setting == 1
                                    && goalMax > estimateMax(updatedCTS.getGoalReps() + 10 - updatedCTS.getGoalRpeInFloat(), updatedCTS.getGoalWeight())
                                    && updatedCTS.getGoalReps() < 60)
                            {
                                updatedCTS.toString();
                                while (
                                        (goalMax) > estimateMax(updatedCTS.getGoalReps() + 10 - updatedCTS.getGoalRpeInFloat(), updatedCTS.getGoalWeight()
                                        ) && updatedCTS.getGoalReps() < 60
                                ) {
                                    updatedCTS.setGoalReps((byte) (updatedCTS.getGoalReps() + 1));
                                }
                                updatedCTS.toString();
                            }
                            // A zero goal weight is logged and replaced by -1.
                            if (updatedCTS.getGoalWeight()==0) {
                                e_2.z(Level.SEVERE,"Homeworkout bug? goalweight=0 newset="+updatedCTS);
                                updatedCTS.setGoalWeight((float) -1.0);
                            }
                            updatedCTS.getGoalWeight();
                            updatedCTS.getGoalReps();
                            updatedCTS.getGoalRpe();
                            updatedCTS.getGoalReps();
                            updatedCTS.getGoalRpeInFloat();
                            updatedCTS.getGoalWeight();

                        }
                    }


                }
            }
            // After either branch, the set is aligned with the previous planned set, whose reps
            // plus reserve and weight act as the reference.
            if (oldCompareTrainingSetsList !=null) {
                float oldCompareTrainingSetsEAB10RMandRest =  (oldCompareTrainingSetsList.getGoalReps() + 10 - oldCompareTrainingSetsList.getGoalRpeInFloat());
                correctGoalsForBadBestGuess(oldCompareTrainingSetsEAB10RMandRest, oldCompareTrainingSetsList.getGoalWeight(), updatedCTS);
            }


            toreturn.getTrainingSetList().set(i,updatedCTS);
            oldCompareTrainingSetsList =updatedCTS;
        }
        return toreturn;
    }



    /**
     * Aligns updatedCTS with a reference given as effective reps (reps + 10 - RPE) and a weight,
     * using exact float equality. Same effective reps with another weight copies the weight. Same
     * weight with other effective reps recomputes reps as floor(reference) - 10 + this goal RPE,
     * e.g. reference 11 at RPE 9 gives 10 reps. If both differ or both match nothing changes. Goal
     * reps above 60 are then capped at 60 with a warning.
     */
    public final void correctGoalsForBadBestGuess(float oldCompareEAB10RMandRest, float oldCompareGoalWeight, TrainingSet updatedCTS) {
        // These locals hold updatedCTS's own current goals, not the reference's.
        byte oldCompareGoalReps = updatedCTS.getGoalReps();
        float oldCompareGoalWeight1 = updatedCTS.getGoalWeight();
        float eab10RMandRest =  (oldCompareGoalReps - updatedCTS.getGoalRpeInFloat() + 10);

        boolean isReps = eab10RMandRest==oldCompareEAB10RMandRest;
        boolean isWeight = oldCompareGoalWeight1==oldCompareGoalWeight;
        if(!isReps||!isWeight)  {
            if(isReps) {
                logGoalWeightBug(updatedCTS, oldCompareGoalWeight, " Util2 correctGoalsForBadBestGuess","keine",user);
                updatedCTS.setGoalWeight(oldCompareGoalWeight);
            }

            else if (isWeight) {
                updatedCTS.setGoalReps(   (byte)Math.round(Math.floor(oldCompareEAB10RMandRest)-10+updatedCTS.getGoalRpeInFloat() ));
            }
        }
        if (updatedCTS.getGoalReps()>60) {
            e_2.z(Level.WARNING,"updatedCTS.getGoalReps()>IERMAXREPSHARD updatedCTS="+updatedCTS+" inputPerformanceReps="+oldCompareEAB10RMandRest+" inputWeight="+oldCompareGoalWeight);
            updatedCTS.setGoalReps((byte) 60);
        }
    }


    /**
     * Chooses the increment stack by increment type. Type 1 builds it from parts using the
     * bodyweight flag and the user's weight unit, and type 2 uses the stored stack. Type 3 returns
     * null, which getPossibleWeights treats as a single 0 increment; other types also reach a
     * parts-based stack.
     */
    public final ArrayList<Float> buildIncrementStack(Exercise oldexercise) {
        ArrayList<Float> normincr = oldexercise.getIncrementStack();
        int incrementType = oldexercise.getIncrementType();
        User me = user;
        float try_exerciseBWPercentage = exerciseBWPercentage;

        ArrayList<Float> increment;
        switch (incrementType)
        {
            case 1: {
                increment = oldexercise.ggetIncrementStackFromParts(try_exerciseBWPercentage>0, me.getMiscData().getWeightUnit());
                break;
            }
            case 2: {
                increment = oldexercise.getIncrementStack();
                break;
            }
            case 3:
            {return null;}
            default: {
                if (oldexercise.getIncrementType()==2 && normincr!=null && normincr.size()>0)increment = normincr;
                else increment = oldexercise.ggetIncrementStackFromParts((try_exerciseBWPercentage>0), me.getMiscData().getWeightUnit());
            }
        }


        return increment;
    }

    /**
     * Expands the increment stack into candidate weights with Util3.getFullWeightStack, the
     * training body weight and the bodyweight share. A null increment becomes a one-entry stack of
     * 0, and a non-null one is copied into a new list first. An empty stack is logged as SEVERE
     * with every argument; the rep bounds, RPE correction and max values serve only that message.
     */
    public final ArrayList<Float> getPossibleWeights(ArrayList<Float> increment,
                                                int lowerrepbound,
                                                int upperrepbound, float rpeCorrection,
                                                float goalMax,
                                                float oldMaxi,
                                                int exerciseCatalogID)
    {String originalText;
        float et_exerciseBWPercentage = exerciseBWPercentage;
        float tbw = trainingBodyWeight;

        ArrayList<Float> stack;
        ArrayList<Float> possibleWeightsWithBW;
        if(increment == null) {
            stack = new ArrayList<Float>();
            stack.add(0f);
            possibleWeightsWithBW = Util3.getFullWeightStack(stack, tbw, et_exerciseBWPercentage);
        }else {
            stack = new ArrayList<Float>(increment);
            possibleWeightsWithBW = Util3.getFullWeightStack(stack, tbw, et_exerciseBWPercentage);
        }
        if (stack.size()==0){
            originalText = "getPossibleWeights "+" stack="+stack+" possibleWeightsWithBW="+possibleWeightsWithBW+" increment="+increment+" exID="+exerciseCatalogID+" rpeCorrection="+rpeCorrection+" goalMax="+goalMax+" oldMax="+oldMaxi+" lowerrepbound="+lowerrepbound+" upperrepbound="+upperrepbound+" exerciseBWPercentage="+ et_exerciseBWPercentage+" trainingBodyWeight="+tbw;
            e_2.z(Level.SEVERE,originalText);
        }
        return possibleWeightsWithBW;
    }




    /**
     * Rounds to a multiple of increment, up when contextInfo is "up" and down otherwise: 52.3 with
     * 2.5 gives 52.5 up and 50 down. A null increment returns the number; contextInfo must be
     * non-null.
     */
    public static float roundToIncrement(float number, Float increment,String contextInfo)
    {
        if (increment==null) return number;
        if (contextInfo.equals("up")) return ((float)Math.ceil(number / increment)) * increment;
        else  return ((float)Math.floor(number / increment)) * increment;
    }

    /**
     * Re-plans the sets after the performed set at pos. The performed reps, rounded-up actual RPE
     * and weight give an estimated max. Each later set without actual reps and weight either keeps
     * the performed weight with reps that hit the same max, or, when no rep count fits, the
     * exercise is re-planned by calcDirectProgression from that set.
     */
    public final Exercise performIECCalc(Exercise exercise, int pos, boolean g_IERDOWNs) {
        Exercise oldexercise = exercise;
        TrainingSet workingSet =  oldexercise.getTrainingSetList().get(pos);

        float actualWeight = workingSet.getActualWeight();
        oldexercise.toString();

        float rpeCompareX = 0;
        if (workingSet.getActualRpe() == -1)  rpeCompareX = 0f;
        else rpeCompareX = (workingSet.getActualRpe()   - workingSet.getGoalRpeInFloat());

        boolean isDeload = oldexercise.getProgressionStatus().equals(ProgressionStatus.Deload);

        int gut_cmp = 0;
        int currWeigt_cmp=-1;
        int secondbestgoalweight_cmp=-1;


        if (workingSet.getActualReps() == workingSet.getGoalReps() && actualWeight ==workingSet.getGoalWeight()) {
            gut_cmp = Float.compare(rpeCompareX, 0);
            currWeigt_cmp = -1;
            secondbestgoalweight_cmp = -1;
        }

        Boolean IerWasExecChecked = oldexercise.getIerWasExecuted();
        if (IerWasExecChecked !=null && IerWasExecChecked)
            ;
        int p=pos;


        if ((p+1)<exercise.getTrainingSetList().size()) {
            secondbestgoalweight_cmp = Float.compare(actualWeight, exercise.getTrainingSetList().get(p+1).getGoalWeight());
        }

        Objects.toString(oldexercise.getProgressionStatus());






        Boolean progression = Boolean.FALSE;
        // The outer loop ends after the first re-plan; until then every unperformed later set is
        // handled against the same performed max.
        for (int i = p+1;i <oldexercise.getTrainingSetList().size() &&!progression;i++)
        {
            TrainingSet oldCTS = oldexercise.getTrainingSetList().get(i);

            // Only sets whose actual reps and weight are both -1 are planned.
            if (oldCTS.getActualReps() == -1 && oldCTS.getActualWeight()==-1f) {

                // Effective reps are truncated to a whole number: 8 reps at RPE 8.5 give 8 + 10 -
                // 9 = 9, and at weight 100 that estimates about 122.7.
                float eab10RMandRest = (byte) (int) (workingSet.getActualReps() + 10 - Math.ceil(workingSet.getActualRpeSavely()));
                float oldMaxCand;
                float oldMaxCandEAB10RMandRest = eab10RMandRest;
                oldMaxCand = estimateMax(oldMaxCandEAB10RMandRest, actualWeight);

                float rpeCorrection = 10 - ((float) oldCTS.getGoalRpeInFloat());
                byte lowerrepbound_minus_1 = oldCTS.getRepRangeLower();
                byte upperrepbound = oldCTS.getRepRangeUpper();

                ArrayList<Float> increment3 = buildIncrementStack(oldexercise);
                // Only the returned weights matter; oldMaxCand fills both max arguments, which
                // reach only the log message.
                ArrayList<Float> PossibleWeightsWithBW = getPossibleWeights(increment3, lowerrepbound_minus_1, upperrepbound, rpeCorrection, oldMaxCand, oldMaxCand, oldexercise.getExerciseCatalogID());

                float realreps = -1.0f;
                // Looks for the rep count from the lower bound through upper+1 that, at this set's
                // rounded-up goal RPE and the same weight, gives exactly the performed max;
                // effective 9 and goal RPE 8 match at 7 reps. The last match wins, and no match
                // leaves -1.
                for (int rc = lowerrepbound_minus_1; rc <= upperrepbound + 1; rc++) {
                    float tOldWeight = actualWeight;
                    float maxAbleCand = estimateMax((float) (rc + 10 - Math.ceil(oldCTS.getGoalRpeInFloat())), tOldWeight);
                    if (maxAbleCand == oldMaxCand) realreps = rc;
                }

                // A performed weight that is not among the candidate weights forces a re-plan
                // unless g_IERDOWNs is set.
                if (!PossibleWeightsWithBW.contains(actualWeight)&&!g_IERDOWNs) {
                    PossibleWeightsWithBW.toString();
                    realreps = -1;
                }
                if (realreps == -1.0f) {


                    float diff = 0;
                    float oldTGWEAB10RandRest;
                    // The reference max is the working set's planned goal estimate, or the
                    // performed estimate itself when it had no goal weight (-1), which then leads
                    // to setting 4.
                    if (workingSet.getGoalWeight()==-1f) oldTGWEAB10RandRest = oldMaxCand;
                    else {
                        oldTGWEAB10RandRest = estimateMax(((workingSet.getGoalReps() - workingSet.getGoalRpeInFloat() + 10)), ((float) workingSet.getGoalWeight()));
                    }
                    float redWeight = workingSet.getGoalWeight();

                    {
                        // Below plan uses setting 2, keeping candidates under about 100.5 percent
                        // of the performed max; above plan uses setting 3, keeping those over 99.5
                        // percent; equal uses setting 4 with no limit. The result replaces
                        // oldexercise and setting progression stops the outer loop.
                        if (oldMaxCand < oldTGWEAB10RandRest) {
                            diff = (float) -1;
                            oldexercise = calcDirectProgression(oldexercise, 2, i, oldMaxCand);
                        } else {
                            if (oldMaxCand > oldTGWEAB10RandRest) {
                                diff = (float) 1;
                                oldexercise = calcDirectProgression(oldexercise, 3, i, oldMaxCand);
                            } else {
                                diff = 0;
                                oldexercise = calcDirectProgression(oldexercise, 4, i, oldMaxCand);
                            }
                        }
                        progression = Boolean.TRUE;

                    }
                } else
                {TrainingSet newSet1 = oldexercise.getTrainingSetList().get(i);
                    // A fitting rep count keeps the performed weight for this set, e.g. 7 reps at
                    // 100, written back via set(i, …).
                    newSet1.setGoalReps((byte) realreps);
                    float originalWeight = actualWeight;
                    String sourceInfo = "keine";
                    logGoalWeightBug(newSet1,originalWeight,"performIECCalc",sourceInfo,user);
                    newSet1.setGoalWeight(originalWeight);
                    oldexercise.getTrainingSetList().set(i, newSet1);
                }


                {TrainingSet newSet1 = oldexercise.getTrainingSetList().get(i);
                    newSet1.getGoalReps();
                    newSet1.getGoalWeight();
                    newSet1.getGoalRpe();
                }


                int pos2=i;


                // Later sets are aligned with the performed set's effective reps, here using the
                // unrounded actual RPE, and its actual weight, so sets that match either one
                // follow the performance.
                float eab10RMandRest_self = workingSet.getActualReps() + 10 - workingSet.getActualRpeSavely();
                float actualweightI = workingSet.getActualWeight();
                // Runs from set i to the end, also after calcDirectProgression, over the current
                // exercise's set list.
                for (int j=pos2; j<oldexercise.getTrainingSetList().size();j++){
                    TrainingSet hhja =  oldexercise.getTrainingSetList().get(j);
                    {

                        correctGoalsForBadBestGuess(eab10RMandRest_self, actualweightI, hhja);

                    }
                }

            }
        }
        {
            oldexercise.toString();

        }
        // Returns either the input exercise, whose set list was written via set(i, …), or the
        // exercise returned by calcDirectProgression.
        return oldexercise;
    }

}
