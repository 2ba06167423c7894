/*
 * Brings stored user records up to the shape the rest of the program expects, and collects a
 * warning string for each change it makes. repairUser is the entry point. It works through the
 * training plan, body-stat map, date lists, preferences, quests, split preferences, day names and
 * equipment in a fixed sequence, calling syncFirstLoginStats, correctHomeWeight,
 * fixUnfinishedQuests, fixIncludedEquipment and nameTrainingDays along the way. Every step mutates
 * the User in place and keeps its own message, and only non-empty messages reach the returned
 * list. The other static helpers cover day arithmetic, macro totals, list sorting, set
 * completeness, training-day ordering and deload scheduling.
 */
package app.headers;

import app.food.MessageFormat;
import app.questionnaire.QuestAnswerType;
import app.sort.ItemComparator;

import com.bumptech.glide.e_2;

import compose3.ComposeErrors;

import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.Language;
import de.talmeria.common.data.MFCQuestIDHelpers;
import de.talmeria.common.data.TestValues;
import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.food.QuantifiedFoodNew;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.training.day.exercise.PersonalRecord;
import de.talmeria.common.data.training.day.exercise.TrainingSet;
import de.talmeria.common.data.user.AccountData;
import de.talmeria.common.data.user.CalculatedData;
import de.talmeria.common.data.user.CardioActDate;
import de.talmeria.common.data.user.CardioGoalDate;
import de.talmeria.common.data.user.Measurements;
import de.talmeria.common.data.user.MfcStat;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.TrainData;
import de.talmeria.common.data.user.miscdate.MacroDate;
import de.talmeria.common.data.user.miscdate.Macros;
import de.talmeria.common.data.user.miscdate.WeightDate;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public abstract class BackwardCompat {

    /**
     * Writes the first-login abs (key 10), neck (key 5) and self-estimated body fat (key 0) values
     * into their stat histories on the first-login day, and sets that day's weigh-in to the start
     * weight. It returns the warnings gathered, or an empty string when every entry was found. A
     * null first login skips all of it. The map must hold entries under keys 0, 5 and 10, because
     * each is read with get and then used directly.
     */
    public static String syncFirstLoginStats(AccountData accData, TestValues tvt, MiscData miscData, Measurements measurements, String mail) {
        String out = "";
        Date firstLoginDate = accData.getFirstLogin();
        Date today = tvt.getDate();

        if (firstLoginDate != null) {
            // body stats of the first login day
            Date dateFLAt0 = startOfDay(firstLoginDate, DateUtils.UTC);
            LinkedHashMap<Integer, MfcStat> mfcStat = miscData.getMfcStats();
            MfcStat mfcStatAbsC = mfcStat.get(10);
            // -1 means no entry for that day, so one is inserted; otherwise the existing entry at
            // the returned index is replaced.
            int measurmentIDByDateAbs = MfcStat.getMeasurmentIDByDate(dateFLAt0, mfcStatAbsC);
            float measurementAbs = measurements.getAbs();

            // A zero or negative measurement counts as not taken, and the abs history is then left
            // untouched.
            if (measurementAbs > 0) {
                if (measurmentIDByDateAbs == -1) {
                    // Inserting at index 0 puts the first-login entry ahead of all other entries,
                    // which keeps the list in date order as long as those entries are later.
                    mfcStatAbsC.getData().add(0, new WeightDate(dateFLAt0, measurementAbs));
                    out += "WARNING: bwcomp_bodyStatUpdate2 measurmentIDByDateAbs==-1 usermail=" + mail + "firstLoginDate=" + firstLoginDate + "today=" + today + " dateFLAt0=" + dateFLAt0 + " mfcStatAbsC=" + mfcStatAbsC;
                } else {
                    mfcStatAbsC.getData().set(measurmentIDByDateAbs, new WeightDate(dateFLAt0, measurementAbs));
                }
            }

            MfcStat mfcStatNeckC = mfcStat.get(5);
            int measurmentIDByDateNeck = MfcStat.getMeasurmentIDByDate(dateFLAt0, mfcStatNeckC);
            float measurementNeck = measurements.getNeck();

            if (measurementNeck > 0) {
                if (measurmentIDByDateNeck == -1) {
                    mfcStatNeckC.getData().add(0, new WeightDate(dateFLAt0, measurementNeck));
                    out += "WARNING: bwcomp_bodyStatUpdate2 measurmentIDByDateNeck==-1 usermail=" + mail + "firstLoginDate=" + firstLoginDate + "today=" + today + " dateFLAt0=" + dateFLAt0 + " mfcStatNeckC=" + mfcStatNeckC;
                } else {
                    mfcStatNeckC.getData().set(measurmentIDByDateNeck, new WeightDate(dateFLAt0, measurementNeck));
                }
            }

            MfcStat mfcStatBfSelf = mfcStat.get(0);
            float bfSelfEst = miscData.getBodyFatSelfEstimation();
            int measurmentIDByDateBfSelf = MfcStat.getMeasurmentIDByDate(dateFLAt0, mfcStatBfSelf);

            // Unlike abs and neck, the self-estimate has no positivity check, so it is written
            // whatever its value.
            if (measurmentIDByDateBfSelf == -1) {
                mfcStatBfSelf.getData().add(0, new WeightDate(dateFLAt0, bfSelfEst));
                out += "WARNING: bwcomp_bodyStatUpdate2 measurmentIDByDateBfSelf==-1 usermail=" + mail + "firstLoginDate=" + firstLoginDate + "today=" + today + " dateFLAt0=" + dateFLAt0 + " mfcStatBfSelf=" + mfcStatBfSelf;
            } else {
                mfcStatBfSelf.getData().set(measurmentIDByDateBfSelf, new WeightDate(dateFLAt0, bfSelfEst));
            }


            // the first weigh-in has to match the start weight
            List<WeightDate> wdl = miscData.getWeightDateList();
            // An empty weigh-in list is left alone; no entry is created for the start weight.
            if (wdl.size() > 0) {
                // The cast requires the stored list to be an ArrayList at runtime.
                int idOfFirstWeighIn = findWeighInIndex(dateFLAt0, (ArrayList<WeightDate>) wdl);
                if (idOfFirstWeighIn >= 0) {
                    float frstWeightOfTrainingPeriod = miscData.getStartWeight();
                    // The matched weigh-in is overwritten in place with the start weight, so it is
                    // the same object the list holds.
                    wdl.get(idOfFirstWeighIn).setWeight(frstWeightOfTrainingPeriod);
                } else {
                    String outn = "WARNING: idOfFirstWeighIn >= 0 usermail=" + mail + "firstLoginDate=" + firstLoginDate + "today=" + today + " dateFLAt0=" + dateFLAt0 + " wdl=" + wdl + " size=" + wdl.size();
                    out = ComposeErrors.combine(out, outn);
                    e_2.z(Level.SEVERE, "" + outn);
                }
            }
        }
        return out;
    }

    /**
     * Adjusts one set's actual weight (forActual true) or goal weight for an exercise that loads a
     * share of body weight, and returns out with any warnings appended. A set only counts when its
     * weight and the matching reps are both positive. If the extra load from
     * Util3.getAdditionalWeight is below minus 15% of the body-weight share, the stored figure is
     * rounded to the increment and converted back with Util3.getFullWeight.
     */
    public static String correctHomeWeight(String out, float currentWeight, int twCounter, int exCounter, Exercise ex, float percentage, TrainingSet tS, Boolean forActual) {
        float inc = ex.getIncrement();
        float initialAW = 0;
        if (forActual) {
            initialAW = tS.getActualWeight();
        } else {
            initialAW = tS.getGoalWeight();
        }
        boolean containsData = false;

        if (initialAW > 0) {
            if (forActual && tS.getActualReps() > 0 || !forActual && tS.getGoalReps() > 0) {
                containsData = true;
            }
        }

        float dispW = Util3.getAdditionalWeight(initialAW, currentWeight, percentage);
        // Worked threshold: currentWeight 80 and percentage 0.6 give 80 × 0.6 × 0.15 = 7.2, so a
        // set is corrected only when dispW is below -7.2.
        boolean some7kgLess = dispW < -currentWeight * percentage * 0.15f;
        if (containsData && some7kgLess) {

            // Rounds to the nearest multiple of the increment: 23.7 with inc 2.5 gives round(9.48)
            // = 9, so 22.5.
            float initialAWcorrected = Math.round(initialAW / inc) * inc;
            String outn = "forActual=" + forActual + " twCounter=" + twCounter + " exCounter=" + exCounter + "tS.initialW()=" + initialAW + " initialAWcorrected=" + initialAWcorrected + " currentWeight=" + currentWeight;
            out = MessageFormat.concat3(out, "WARNING: bwcomp_homeWOUpdate bad weight", outn);
            float resWeight = Util3.getFullWeight(initialAWcorrected, currentWeight, percentage);

            if (forActual) {
                tS.setActualWeight(resWeight);
            } else {
                // The goal branch hands ProgressionCalculator.logGoalWeightBug a fresh User whose
                // only set field is the email shown, before the goal weight is overwritten.
                User mb = new User();
                mb.setEmail("logGoalWeightBugmail");
                ProgressionCalculator.logGoalWeightBug(tS, resWeight, " Util correctWeight", outn, mb);
                tS.setGoalWeight(resWeight);
            }

            out += "WARNING: bwcomp_homeWOUpdate cor weight resWeight=" + resWeight + " dispweight= " + Util3.getAdditionalWeight(resWeight, currentWeight, percentage);
        } else if (containsData && !some7kgLess && !forActual) {
            tS.setGoalWeight(Math.round(initialAW / inc) * inc);
        }
        return out;
    }

    /**
     * Builds the specific-equipment list for a user whose list is null, deriving it from the old
     * coarse equipment IDs. A user who already has a list gets an empty string back and no change.
     * Any exception, including a needed-equipment string that fails to parse, is caught and
     * reported in the returned SEVERE text.
     */
    public static String fixIncludedEquipment(User u) {
        String out = "";
        try {
            if (u.getTrainData().getIncludedSpecificEquipmentIDs() == null) {
                out += " WARNING bwcomp_eqp includedSpecificEquipmentIDs==null user=" + u.getEmail() + " oldsIDS=" + u.getTrainData().getIncludedEquipmentIDs() + " bwcompID=" + u.getAccountdata().getBackwardCompatibilityVersionID();

                ArrayList<Integer> specificEquipmentIds = new ArrayList<>();
                // The new list is stored on the train data before it is filled, so the exclusion
                // calculations further down read this same list as it grows.
                u.getTrainData().setIncludedSpecificEquipmentIDs(specificEquipmentIds);
                ExerciseCatalogHandler.ExerciseCatalog cat = DatenbankDummy.getCatalogGerman(u);
                ArrayList<Integer> oldIDs = u.getTrainData().getIncludedEquipmentIDs();

                // A catalog entry contributes its needed equipment when its coarse equipment is
                // among the old IDs, when Util3.isOldOwnExercise accepts it, or when its equipment
                // is 8; null, empty and "-" strings are skipped.
                for (ExerciseCatalogEntry increment : cat.getFullCatalog()) {
                    String exNeededEQ = increment.getNeededEquipment();

                    if (exNeededEQ != null && exNeededEQ.length() != 0 && !exNeededEQ.equals("-") && (
                            oldIDs.contains(increment.getEquipment()) ||
                                    Util3.isOldOwnExercise(increment) ||
                                    increment.getEquipment() == 8)
                    ) {
                        // needed equipment is written as ids joined by "o" and "u"
                        String[] woTrennung = exNeededEQ.split("o");
                        for (String aWoTrennung : woTrennung) {
                            String[] uTrennung = aWoTrennung.split("u");
                            for (String u1 : uTrennung) {
                                // For example "3o4u5" splits on "o" into "3" and "4u5", then on
                                // "u" into 3, 4 and 5, each added only once. A non-numeric piece
                                // throws NumberFormatException, which the outer catch handles.
                                int eId = Integer.parseInt(u1);
                                if (!specificEquipmentIds.contains(eId)) {
                                    specificEquipmentIds.add(eId);
                                }
                            }
                        }
                    }
                }


                // every missing equipment id is only kept if it does not lift any of the initial exclusions
                {
                    // Exclusions are computed once from the list derived so far, and every trial
                    // addition below is compared against this baseline.
                    ArrayList<Integer> exclusiveIdsInitial = new ArrayList<>(u.getTrainData().ggetExcludedExIdsRespectingEquipmentAndExMuscles(u));
                    ArrayList<Integer> newIncludedSpecId = new ArrayList<>(specificEquipmentIds);

                    ArrayList<Integer> missingInc = new ArrayList<>();
                    // Candidates are the IDs 1 through 46; after removeAll, missingInc keeps only
                    // those not already derived.
                    for (int i = 1; i <= 46; i++) {
                        missingInc.add(i);
                    }
                    missingInc.removeAll(newIncludedSpecId);
                    for (Integer equipmentID : missingInc) {

                        // Each candidate is added to the live list and the exclusions are
                        // recomputed with it present. Candidates that survive stay in the list for
                        // every later candidate's check.
                        specificEquipmentIds.add(equipmentID);
                        ArrayList<Integer> exclC = u.getTrainData().ggetExcludedExIdsRespectingEquipmentAndExMusclesSpecificEq(u.getTrainData(), u.getEmail(), DatenbankDummy.getCatalogGerman(u).getFullCatalog());

                        // isOk turns false as soon as one baseline-excluded exercise is missing
                        // from the new exclusions, meaning this equipment would unlock it.
                        Boolean isOk = true;
                        for (Integer exclID : exclusiveIdsInitial) {
                            if (!exclC.contains(exclID) && isOk) {
                                isOk = false;
                            }
                        }

                        if (!isOk) {
                            // equipmentID is a boxed Integer, so this is List.remove(Object) and
                            // removes by value, not by index.
                            specificEquipmentIds.remove(equipmentID);
                        }
                    }
                    // Integer.valueOf selects remove(Object); a bare int would remove by position.
                    // These removals run after the trial loop, so they also drop IDs that passed
                    // it.
                    if (!oldIDs.contains(6))
                        specificEquipmentIds.remove(Integer.valueOf(35));
                    if (!oldIDs.contains(4)) {
                        specificEquipmentIds.remove(Integer.valueOf(23));
                        specificEquipmentIds.remove(Integer.valueOf(24));
                        specificEquipmentIds.remove(Integer.valueOf(25));
                        specificEquipmentIds.remove(Integer.valueOf(26));
                    }
                    if (!oldIDs.contains(5))
                        specificEquipmentIds.remove(Integer.valueOf(46));

                }

                e_2.z(Level.INFO, "addfaeqp rueko Debug: bwcomp_eqp changedEQ newIds=" + u.getTrainData().getIncludedSpecificEquipmentIDs() + " oldsIDS=" + u.getTrainData().getIncludedEquipmentIDs() + "mail=" + u.getEmail() + "bwcompID=" + u.getAccountdata().getBackwardCompatibilityVersionID());
            }

        } catch (Exception e) {
            out = ComposeErrors.startBuilder(out, " SEVERE bwcomp_eqp  user=").append(u.getEmail()).append(" e=").append(e).toString();
            e_2.y(e, "bwcomp_eqp");
        }
        return out;
    }

    /**
     * For each quest from MFCQuestIDHelpers.questsThatNeedAnswers, fills in a missing answer. Four
     * quests have their own rules for users who track neither macros nor activity. Every other
     * quest gets its standard answer only when its current answer is null or an empty string.
     * Returns the concatenated INFO and WARNING messages.
     */
    public static String fixUnfinishedQuests(User u) {
        String out = "";
        for (QuestAnswerType qID : MFCQuestIDHelpers.questsThatNeedAnswers()) {

            // The standard answer is fetched outside the try, so an exception from it is not
            // caught here.
            Serializable preAnswer = qID.getStandardAnswerValue(u);
            try {

                // Goal weight gain counts as unanswered only when its list is empty and the user
                // does not track macros.
                if (qID == QuestAnswerType.GOAL_WEIGHT_GAIN && u.getMiscData().getGoalWeightGain().size() == 0 && !u.getMiscData().getWantsToTrackMacros()) {
                    //std case
                    qID.setAnswer(u, preAnswer);
                    out += "INFO: bwcomp_unfinishedQuests std case no tracking no weightgain qID=" + qID + " preanswer=" + preAnswer;
                } else if (qID == QuestAnswerType.CARB_PREF && !u.getMiscData().getWantsToTrackMacros() && qID.getAnswer(u).equals((byte) -1)) {
                    //std case
                    qID.setAnswer(u, preAnswer);
                    out += "INFO: bwcomp_unfinishedQuests std case no tracking no carbpref qID=" + qID + " preanswer=" + preAnswer;
                } else if (qID == QuestAnswerType.ACTIVITY && !u.getMiscData().getWantsToTrackMacros() && qID.getAnswer(u).equals(-1f)) {
                    //std case
                    qID.setAnswer(u, 1.5f);
                    out += "INFO: bwcomp_unfinishedQuests std case no tracking no akt qID=" + qID + " preanswer=" + preAnswer;

                } else if (qID == QuestAnswerType.STEPS_TRACKING && u.getMiscData().getWantsToTrackActivity() == null) {
                    //std case
                    qID.setAnswer(u, false);
                    out += "INFO: bwcomp_unfinishedQuests std case no tracking no akt qID=" + qID + " preanswer=null";
                } else {
                    // Quests outside the four special cases keep any answer that is neither null
                    // nor "".
                    Serializable answer = qID.getAnswer(u);
                    if (answer == null || answer.equals("")) {
                        String outn = "WARNING: bwcomp_unfinishedQuests no answer qID=" + qID + " answer=" + answer + " preanswer=" + preAnswer;
                        out += outn;

                        qID.setAnswer(u, preAnswer);
                    }
                }

            } catch (Exception e) { //z.b. für preuser
                String outn = "WARNING: bwcomp_unfinishedQuests crash versuche preanswer zu setzen qID=" + qID + " preanswer=" + preAnswer + " e=" + e;
                e_2.y(e, "bwcomp_unfinishedQuests crash versuche preanswer zu setzen qID=" + qID);
                out += outn;

                try {

                    qID.setAnswer(u, preAnswer);
                } catch (Exception e2) {
                    out += " auch versuch preanswer zu setzen gescheitert. Kann daran liegen dass es preUser war ohne volle Daten. e2=" + e2 + " qID=" + qID;
                    e_2.y(e2, "bwcomp_unfinishedQuests auch versuch preanswer zu setzen gescheitert qID=" + qID);
                }
            }

        }
        return out;
    }

    /**
     * Returns the instant of midnight, in zoneId, on the local day that contains input; 23:10
     * becomes 00:00 of that same day. With a zone other than UTC the local day can differ from the
     * UTC day.
     */
    public static Date startOfDay(Date input, ZoneId zoneId) {
        ZonedDateTime zonedDateTime = input.toInstant().atZone(zoneId);
        LocalDate localDate = zonedDateTime.toLocalDateTime().toLocalDate();
        LocalDateTime localDateTime = localDate.atStartOfDay();
        ZonedDateTime zonedDateTime1 = localDateTime.atZone(zoneId);
        return Date.from(zonedDateTime1.toInstant());
    }

    /**
     * Adds each food's macros scaled by its amount onto out; amount 2 of a food with 10 protein
     * adds 20. out must start from the values the caller wants as a base, usually zero.
     */
    public static void addFoodMacros(ArrayList<QuantifiedFoodNew> foodArrayList, Macros out) {
        for (int i = 0; i < foodArrayList.size(); i++) {
            float amount = foodArrayList.get(i).getAmount();
            out.setProtein(out.getProtein() + amount * foodArrayList.get(i).getFood().getMacros().getProtein());
            out.setCarb(out.getCarb() + amount * foodArrayList.get(i).getFood().getMacros().getCarb());
            out.setFat(out.getFat() + amount * foodArrayList.get(i).getFood().getMacros().getFat());
        }
    }

    /**
     * Sorts seven MiscData lists in place, each with its own ItemComparator mode number.
     */
    public static void sortUserLists(User u) {
        Collections.sort(u.getMiscData().getWeightDateList(), new ItemComparator(17));
        Collections.sort(u.getMiscData().getMacroDateList(), new ItemComparator(11));
        Collections.sort(u.getMiscData().getCardioDateList(), new ItemComparator(12));
        Collections.sort(u.getMiscData().getFoodDiary(), new ItemComparator(13));
        Collections.sort(u.getMiscData().getGoalWeightGain(), new ItemComparator(14));
        Collections.sort(u.getMiscData().getGoalMacros(), new ItemComparator(15));
        Collections.sort(u.getMiscData().getCardioGoalList(), new ItemComparator(16));
    }

    public static String fixIncludedEquipmentPlaceholder() {
        return "";
    }

    /**
     * Passing 1 requires every set to be filled, within the 0.9999 tolerance of
     * hasEnoughFilledSets.
     */
    public static boolean allSetsFilled(Exercise ex) {
        return hasEnoughFilledSets(ex, 1f);
    }

    /**
     * Counts sets with at least one actual rep and non-negative actual weight, and compares the
     * filled share with completeness scaled by 0.9999. That factor lets a ratio that float
     * rounding leaves just under the target still pass; 3 of 4 filled against 0.75 compares 0.75
     * with 0.749925 and returns true. An exercise with no sets gives 0/0 = NaN, and any comparison
     * with NaN is false.
     */
    public static boolean hasEnoughFilledSets(Exercise ex, Float completeness) {
        float overC = 0.9999f * completeness;
        Float filledSets = 0f;
        for (TrainingSet ts : ex.getTrainingSetList()) {
            if (ts.getActualReps() >= 1 && ts.getActualWeight() >= 0) {
                filledSets += 1f;
            }
        }
        return (filledSets / ex.getTrainingSetList().size()) >= overC;
    }

    /**
     * Assigns a split-day type to each training day and returns a 7-entry week with 0 on rest
     * days. It returns an empty list when the resolved preference is 1, when it cannot be
     * resolved, or when the pattern does not fit. trainDays must have 7 entries, with 1 marking a
     * training day. Each candidate ordering of the split IDs is laid onto the week and scored, and
     * the lowest score is returned.
     */
    public static ArrayList orderTrainingDays(ArrayList<Integer> trainDays, Integer splitPref, User u) {
        HeadersBuilder db = new HeadersBuilder();
        int numbOfTrainDays = Collections.frequency(trainDays, 1);
        ArrayList<Integer> splitIDs = new ArrayList<>();

        // A preference below 1 is derived from the day count: 1–2 days give 1, 3–5 give 3, 6 give
        // 4. With 0 or 7 days it stays below 1, is logged, and an empty list is returned.
        if (splitPref < 1) {
            int splitPrefToTest = splitPref;
            if (1 <= numbOfTrainDays && numbOfTrainDays <= 2) {
                splitPrefToTest = 1;
            } else if (3 <= numbOfTrainDays && numbOfTrainDays <= 5) {
                splitPrefToTest = 3;
            } else if (numbOfTrainDays == 6) {
                splitPrefToTest = 4;
            }

            if (splitPrefToTest == 1) {
                return splitIDs;
            } else if (splitPrefToTest <= 0) {
                e_2.A(Level.SEVERE, "DayDistOrderer " + ("getResult numbOfTrainDays=" + numbOfTrainDays + " trainDays=" + trainDays + " splitPref=" + splitPref), u);
                return splitIDs;
            }

            HeadersBuilder.fillSetPattern(trainDays, splitPrefToTest, splitIDs);
        } else if (splitPref == 1) {
            return splitIDs;

        } else {
            HeadersBuilder.fillSetPattern(trainDays, splitPref, splitIDs);
        }

        // fillSetPattern must yield exactly one split ID per training day, otherwise the orderings
        // cannot be laid onto the week.
        boolean debugCorrect = numbOfTrainDays == splitIDs.size();
        if (!debugCorrect) {
            e_2.A(Level.WARNING, "" + "DayDistOrderer " + "trainDays=" + trainDays + " splitIDs=" + splitIDs, u);
            return new ArrayList<>();
        }

        // values is reset before addPermutations fills it; it is then read as a list of integer
        // lists through the double cast below.
        db.values = new ArrayList<>();
        ArrayList<Integer> inListInput = new ArrayList<>();
        db.addPermutations(inListInput, splitIDs);

        // spread every permutation of the split days over the training days of the week
        ArrayList<ArrayList<Integer>> outBigList = new ArrayList<>();

        for (ArrayList<Integer> perm : (ArrayList<ArrayList<Integer>>) (Object) db.values) {

            int permutationCounter = 0;
            ArrayList<Integer> trainingDayElem = new ArrayList<>();
            // Entries are consumed in week order: trainDays [1,0,1,0,1,0,0] with ordering [3,4,5]
            // gives the week [3,0,4,0,5,0,0].
            for (int i = 0; i < 7; i++) {
                if (trainDays.get(i) == 1) {
                    trainingDayElem.add(perm.get(permutationCounter));
                    permutationCounter++;
                } else {
                    trainingDayElem.add(0);
                }
            }
            outBigList.add(trainingDayElem);
        }

        ArrayList<Integer> bestMatch = new ArrayList<>();
        Float lowestResult = 999f;

        // lowest score wins: shared muscles on close days cost more, unwanted day orders cost a little
        for (ArrayList<Integer> week : outBigList) {

            Float currentResult = 0f;
            Boolean lowerChecked = false;

            Boolean pullDayChecked = false;
            Boolean pushDayChecked = false;
            Boolean oppositeBodyDayChecked = false;
            for (int i = 0; i < week.size(); i++) {

                // Indexes wrap modulo 7, so the last day is compared with the first days of the
                // next week. A shared muscle costs 9 on the next day, 3 two days on and 1 three
                // days on.
                currentResult = currentResult
                        + (HeadersBuilder.sharesMuscle(week.get(i), week.get((i + 1) % 7)) ? 9f : 0f)
                        + (HeadersBuilder.sharesMuscle(week.get(i), week.get((i + 2) % 7)) ? 3f : 0f)
                        + (HeadersBuilder.sharesMuscle(week.get(i), week.get((i + 3) % 7)) ? 1f : 0f);
                // These flags record which types already appeared earlier in the week. A 0.1
                // penalty is charged for type 2 before any 1, type 4 before any 3 or 6, and type 6
                // before any 5.
                if (week.get(i) == 1) {
                    lowerChecked = true;
                }
                if (week.get(i) == 3) {
                    pullDayChecked = true;
                }
                if (week.get(i) == 5) {
                    pushDayChecked = true;
                }
                if (week.get(i) == 6) {
                    oppositeBodyDayChecked = true;
                }

                int half = 2;
                if (week.get(i) == half) {
                    if (!lowerChecked) {
                        currentResult = currentResult + 0.1f;
                    }
                }
                int oneAndHalf = 4;
                if (week.get(i) == oneAndHalf) {
                    if (!pullDayChecked && !oppositeBodyDayChecked) {
                        currentResult = currentResult + 0.1f;
                    }
                }
                int type = 6;
                if (week.get(i) == type) {
                    if (!pushDayChecked) {
                        currentResult = currentResult + 0.1f;
                    }
                }
            }
            // The <= comparison lets a later week with an equal score replace the earlier one, so
            // ties go to the last ordering scored.
            if (currentResult <= lowestResult) {
                bestMatch = week;
                lowestResult = currentResult;
            }


        }

        return bestMatch;
    }

    /**
     * Limits value to [min, max]: clamp(120, 0, 100) gives 100. A NaN value passes through
     * Math.min and Math.max, so the NaN checks then return -1. A null argument fails on unboxing.
     */
    public static Float clamp(Float value, Float min, Float max) {
        float clamped = Math.max(Math.min(max.floatValue(), value.floatValue()), min.floatValue());
        Float result = clamped;
        if (!Double.isNaN(clamped) && !Float.isNaN(clamped)) {
            return result;
        }
        return -1f;
    }

    /**
     * Counts calendar days from reference to date in zoneId, positive when date is later; a Monday
     * reference and a Thursday date give 3. A null on either side means today, which
     * LocalDate.now() reads in the system default zone rather than zoneId.
     */
    public static long daysBetween(Date date, Date reference, ZoneId zoneId) {
        LocalDate today = LocalDate.now();
        LocalDate day = date == null ? today : date.toInstant().atZone(zoneId).toLocalDate();
        LocalDate referenceDay = reference != null ? reference.toInstant().atZone(zoneId).toLocalDate() : today;
        return ChronoUnit.DAYS.between(referenceDay, day);
    }

    /**
     * Returns the index of the weigh-in that matches date, or -1. Both passes scan from the newest
     * entry back, so the highest matching index wins. The first pass uses each entry's UTC day
     * start; the second compares raw times within 39,600,000 ms (11 h) either side.
     */
    public static int findWeighInIndex(Date date, ArrayList<WeightDate> weightDates) {
        // first look for an entry on the same day, then for one within 11 hours
        if (weightDates.size() > 0) {
            for (int i = weightDates.size() - 1; i >= 0; i--) {
                Date dayStart = startOfDay(weightDates.get(i).getDate(), DateUtils.UTC);
                long diff = date.getTime() - dayStart.getTime();
                // diff must lie in [0, 86,400,000): with date at midnight UTC, an entry at 08:00
                // that day has the same day start, diff 0, and matches. An entry from the previous
                // day gives exactly 86,400,000 and is rejected.
                if (diff < 86400000L && diff >= 0L) {
                    return i;
                }
            }
        }
        if (weightDates.size() > 0) {
            for (int i = weightDates.size() - 1; i >= 0; i--) {
                Date cDate = weightDates.get(i).getDate();
                long diff = date.getTime() - cDate.getTime();
                if (Math.abs(diff) < 39600000L) {
                    e_2.z(Level.WARNING, "Datum wurde in sauberer Variante nicht gefunden. Gefunden! i=" + i + " date=" + date + " cDate=" + cDate + " timeThatInputDateIsAfterCData=" + diff);
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the plan index where the next deload week should fall, or -1 unless forceDeload is
     * true. A preferred index wins when it is set and not below the last existing week's index.
     * With no earlier deload or re-entry week, plans of up to 5 weeks deload at index 4. Otherwise
     * the last deload or re-entry week decides the result.
     */
    public static int getIdOfNextDeload(User u) {
        int idOfNextWeek = u.getTrainData().getTrainingPlan().size();
        int idOfNextPreferedDeload = u.getTrainData().getIdOfNextPreferedDeload();
        u.getCalculatedData();
        u.getPrivateData();
        u.getMeasurements();
        u.getMiscData();
        u.getEmail();
        u.getTestValues();
        u.getAccountdata();
        TrainData trainData = u.getTrainData();
        boolean usesDeloads = trainData.getForceDeload() != null && trainData.getForceDeload();
        Boolean userUsesDeloads = usesDeloads;
        TrainData plan = u.getTrainData();
        int idOfLastDeloadOrReentry = -1;
        if (plan.getTrainingPlan().size() > 0) {
            for (int i = plan.getTrainingPlan().size() - 1; i >= 0; i--) {
                if (plan.getTrainingPlan().get(i).isReentryOrDeload()) {
                    idOfLastDeloadOrReentry = i;
                    break;
                }
            }
        }
        e_2.A(Level.INFO, "getIdOfNextDeload start. userUsesDeloads=" + userUsesDeloads + ", idOfNextWeek=" + idOfNextWeek + ", userChoiceNextPreferedDeload=" + idOfNextPreferedDeload + ", idOfLastDeloadOrReentry=" + idOfLastDeloadOrReentry, u);
        if (!usesDeloads) {
            return -1;
        }
        // idOfNextWeek is the plan size, so idOfNextWeek - 1 is the last existing week; a
        // preferred index below that is ignored.
        if (usesDeloads && idOfNextPreferedDeload != -1 && idOfNextPreferedDeload >= idOfNextWeek - 1) {
            return idOfNextPreferedDeload;
        }
        if (idOfLastDeloadOrReentry == -1) {
            if (idOfNextWeek <= 5) {
                return 4;
            }
        } else {
            // When u.ggetLastTW() is a deload, the last existing index is returned; when it is a
            // re-entry, the deload goes four weeks after the next one.
            if (u.ggetLastTW().getIsDeload()) {
                return idOfNextWeek - 1;
            }
            if (u.ggetLastTW().isReentry()) {
                return idOfNextWeek + 4;
            }
            // Otherwise the deload goes five weeks after the last deload or re-entry. Last at
            // index 3 with 7 weeks planned gives 8; last at index 1 gives 6, which is below 7, so
            // 7 is returned.
            int afterLastDeload = idOfLastDeloadOrReentry + 5;
            if (afterLastDeload >= idOfNextWeek) {
                return afterLastDeload;
            }
        }
        return idOfNextWeek;
    }

    /**
     * Maps split preference 1–7 to muscle lists from Muscle, with 7 combining upper and lower
     * body. Mid-body muscles are added to every non-null result, and any other ID returns null. A
     * null argument fails on unboxing in the switch.
     */
    public static ArrayList getValidMuscles(Integer splitPrefId) {
        ArrayList<Muscle> validMuscles = new ArrayList<>();
        switch (splitPrefId) {
            case 1:
                validMuscles = Muscle.getPushMuscles();
                break;
            case 2:
                validMuscles = Muscle.getPullMuscles();
                break;
            case 3:
                validMuscles = Muscle.getUpperBodyMuscles();
                break;
            case 4:
                validMuscles = Muscle.getLowerBodyMuscles();
                break;
            case 5:
                validMuscles = Muscle.getUpperBodyMusclesPush();
                break;
            case 6:
                validMuscles = Muscle.getUpperBodyMusclesPull();
                break;
            case 7:
                validMuscles = Muscle.getUpperBodyMuscles();
                validMuscles.addAll(Muscle.getLowerBodyMuscles());
                break;
            default:
                e_2.z(Level.SEVERE, "getValidMuscles splitPrefID=" + splitPrefId);
                validMuscles = null;
                break;
        }
        if (validMuscles != null) {
            validMuscles.addAll(Muscle.getMidBodyMuscles());
        }
        return validMuscles;
    }

    /**
     * Averages the entries that are not -1 and returns 0 when none remain. The position term is
     * multiplied by 0.0, so every counted value has weight 1 and the result is the plain mean: {4,
     * -1, 6} gives (4 + 6) / 2 = 5.
     */
    public static Float weightedAverage(Float[] values) {
        int length = values.length;
        float weightSum = 0f;
        float weightedSum = 0f;
        for (int i = 0; i < length; i++) {
            float value = values[i];
            // -1 marks a missing value
            if (value != -1f) {
                float weight = (float) (0.0 * (i < length / 2 ? (double) i : length - 1 - i) + 1.0);
                weightedSum += value * weight;
                weightSum += weight;
            }
        }
        return weightSum > 0f ? weightedSum / weightSum : 0f;
    }

    /** value kept between min and max (util.Checks.clampFloat). */
    public static float clampFloat(float value, float min, float max) {
        return util.Checks.clampFloat(value, min, max);
    }

    /** The equals check of GoalDetail: logged as logEqualityCheck does. */
    public static void checkEqualsArguments(Object first, Object second) {
        logEqualityCheck(first, second);
    }

    /**
     * Passes a separator, the class name of first and both objects to e_2.z at INFO, one call per
     * line. first must be non-null because getClass is called on it.
     */
    public static void logEqualityCheck(Object first, Object second) {
        String className = first.getClass().getName();
        Level level = Level.INFO;
        e_2.z(level, "- - - - - - - -");
        e_2.z(level, "EQUAL?: className=".concat(className));
        e_2.z(level, "EQUAL?: obj1=" + first);
        e_2.z(level, "- ");
        e_2.z(level, "EQUAL?: obj2=" + second);
    }

    /**
     * Runs every repair step on u and returns the messages in a fixed order, each one only if
     * non-empty; a null user yields a single message. With isPreUser true, the first-login
     * alignment, first-login stats, quest and split-preference steps are skipped. A pre user also
     * gets goal-reached set to false when it is null, and German when the language is null.
     */
    public static ArrayList repairUser(User u, Boolean isPreUser) {

        ArrayList<String> outList = new ArrayList<>();

        if (u == null) {
            outList.add("user ist null in makeBackwardCompat");
            return outList;
        }
        // 50 is written for a muscle whose fatigue entry is missing or outside 0..100.
        Float defaultMuscleCraving = 50f;

        // Only Adductor and Forearm are checked in each week. An exception anywhere in this loop
        // is reported and the later steps still run.
        try {
            List<TrainingWeek> plan = u.getTrainData().getTrainingPlan();
            for (int i = 0; i < plan.size(); i++) {
                TrainingWeek tw = plan.get(i);
                Map<Muscle, Float> muscCavingsMap = tw.getFatigueMuscleMap();

                if (muscCavingsMap != null) {
                    Muscle advaMus = Muscle.Adductor;
                    if(muscCavingsMap.get(advaMus) == null || muscCavingsMap.get(advaMus)<0f || muscCavingsMap.get(advaMus)>100f){
                        muscCavingsMap.put(advaMus, defaultMuscleCraving);
                    }
                    Muscle forearmsM = Muscle.Forearm;
                    if(muscCavingsMap.get(forearmsM) == null || muscCavingsMap.get(forearmsM)<0f || muscCavingsMap.get(forearmsM)>100f){
                        muscCavingsMap.put(forearmsM, defaultMuscleCraving);
                    }

                }
            }


        } catch (Exception e) {
            e_2.y(e, e_2.q("repairBrokenMapsInUser failed", u));

        }

        String outDebug = "";
        if (!isPreUser) {
            // the first login has to fall on the day of the first macro date
            Date firstLoginDate = u.getAccountdata().getFirstLogin();
            MiscData miscData = u.getMiscData();
            AccountData acData = u.getAccountdata();
            String mail = u.getEmail();
            if (miscData != null && acData != null) {
                List<MacroDate> mdl = miscData.getMacroDateList();


                if (firstLoginDate != null && mdl != null && mdl.size() > 0) {
                    Date dateFLAt0 = startOfDay(firstLoginDate, DateUtils.UTC);
                    long epsOn = 10; //epsilon in millis
                    // Both sides are cut to the UTC day start, so f is a whole number of days and
                    // the 10 ms tolerance only tells same day from different day.
                    long f = startOfDay(mdl.get(0).getDate(), DateUtils.UTC).getTime() - dateFLAt0.getTime();

                    if (Math.abs(f) > epsOn) {
                        outDebug = "WARNING bwcomp_correctDates mail=" + mail + " user.getAccountdata().getFirstLogin()=" + firstLoginDate + " mdl.get(0).getDate()=" + mdl.get(0).getDate() + " f=" + f;
                        // The full macro date, not its day start, becomes the new first login.
                        acData.setFirstLogin(mdl.get(0).getDate());
                    }

                }
            }

        }

        MiscData miscData = u.getMiscData();
        String mail = u.getEmail();
        String outChartPrefs = "";
        if (miscData.getChartPrefs() == null) {
            outChartPrefs = MessageFormat.concat2("WARNING: chartPrefUpdate usermail=", mail);
            miscData.setChartPrefs(new ArrayList<>());
        }


        TrainData trainData = u.getTrainData();
        mail = u.getEmail();
        String out22 = "";
        ArrayList<Integer> trainingDaysList = trainData.getPositionOfTrainingDays();
        byte trainingdays = trainData.getAvailableTrainingdays();
        // This check runs when a day count is set or the positions are missing. Positions are
        // valid when there are exactly 7 of them and the number of 1-entries equals
        // availableTrainingdays. A count of 3 with [1,0,1,0,0,0,0] fails, and
        // updatePositionOfTrainingDaysAccordingToCount rebuilds the list.
        if (trainingdays > 0 || trainingDaysList == null) {

            boolean currentlyValid = true;
            if (trainingDaysList == null || trainingDaysList.size() != 7) {
                currentlyValid = false;
            } else {
                int clenOfPositionTD = 0;
                for (int iTD = 0; iTD < trainingDaysList.size(); iTD++) {
                    if (trainingDaysList.get(iTD) == 1) {
                        clenOfPositionTD++;
                    }
                }

                if (trainingdays != clenOfPositionTD) {
                    currentlyValid = false;
                    e_2.z(Level.WARNING, "currentlyValid fail positionOfTrainingDays=" + trainingDaysList + " availableTrainingdays=" + trainingdays);
                }
            }

            if (!currentlyValid) {
                trainData.updatePositionOfTrainingDaysAccordingToCount();
                out22 = "WARNING: belvoraPositionUpdate usermail=" + mail + " newTrainPos=" + trainData.getPositionOfTrainingDays() + " cuurentTrainPos=" + trainingDaysList;
            }


        }


        MiscData miscData1 = u.getMiscData();
        Measurements measurements = u.getMeasurements();
        AccountData acc = u.getAccountdata();
        mail = u.getEmail();
        String outBodyStats = "";
        if (miscData1.getMfcStats() == null) {
            outBodyStats = MessageFormat.concat2("WARNING: bwcomp_bodyStatUpdate null usermail=", mail);
            miscData1.setMfcStats(new LinkedHashMap<Integer, MfcStat>());
        }
        LinkedHashMap<Integer, MfcStat> mfcStatistic = miscData1.getMfcStats();

        // An empty map gets all 18 default stats under keys 0–17, which puts keys 0, 5 and 10 in
        // place before syncFirstLoginStats reads them.
        if (mfcStatistic.keySet().size() == 0) {
            outBodyStats = MessageFormat.concat3(outBodyStats, "WARNING: bwcomp_bodyStatUpdate keyset leer usermail=", mail);

            mfcStatistic.put(0, new MfcStat("Körperfettanteil", "%", 2));
            mfcStatistic.put(1, new MfcStat("Brustfalte", "mm", 3));
            mfcStatistic.put(2, new MfcStat("Bauchfalte", "mm", 3));
            mfcStatistic.put(3, new MfcStat("Trizepsfalte", "mm", 3));
            mfcStatistic.put(4, new MfcStat("Oberschenkelfalte", "mm", 3));
            mfcStatistic.put(5, new MfcStat("Hals", "cm", 1));
            mfcStatistic.put(6, new MfcStat("Schultern", "cm", 1));
            mfcStatistic.put(7, new MfcStat("Brust", "cm", 1));
            mfcStatistic.put(8, new MfcStat("Linker Oberarm", "cm", 1));
            mfcStatistic.put(9, new MfcStat("Rechter Oberarm", "cm", 1));
            mfcStatistic.put(10, new MfcStat("Bauch", "cm", 1));
            mfcStatistic.put(11, new MfcStat("Hüfte", "cm", 1));
            mfcStatistic.put(12, new MfcStat("Linker Oberschenkel", "cm", 1));
            mfcStatistic.put(13, new MfcStat("Rechter Oberschenkel", "cm", 1));
            mfcStatistic.put(14, new MfcStat("Linke Wade", "cm", 1));
            mfcStatistic.put(15, new MfcStat("Rechte Wade", "cm", 1));
            mfcStatistic.put(16, new MfcStat("Handgelenk", "cm", 1));
            mfcStatistic.put(17, new MfcStat("Fußgelenk", "cm", 1));


        }


        // A map with fewer than 18 keys gets new stats at keys 16 and 17, replacing whatever was
        // there. They are seeded with one first-login entry only when ankle and wrist are both
        // positive.
        if (mfcStatistic.keySet().size() < 18) {
            outBodyStats = MessageFormat.concat3(outBodyStats, "WARNING: bwcomp_bodyStatUpdate keyset <18 usermail=", mail);

            MfcStat mfcWRI = new MfcStat("Handgelenk", "cm", 1);
            MfcStat mfcANK = new MfcStat("Fußgelenk", "cm", 1);

            float ankle = measurements.getAncle();
            float wrist = measurements.getWrist();

            if (ankle > 0 && wrist > 0) {
                mfcWRI.getData().add(new WeightDate(acc.getFirstLogin(), wrist));
                mfcANK.getData().add(new WeightDate(acc.getFirstLogin(), ankle));
            }

            mfcStatistic.put(16, mfcWRI);
            mfcStatistic.put(17, mfcANK);

        }

        // Renames two lowercase stat names to the capitalised forms used by the defaults above.
        for (Integer key : mfcStatistic.keySet()) {
            MfcStat mfcStat = mfcStatistic.get(key);
            if (mfcStat.getName().equals("linker Oberarm")) {
                mfcStat.setName("Linker Oberarm");
            } else if (mfcStat.getName().equals("rechter Oberarm")) {
                mfcStat.setName("Rechter Oberarm");
            }
        }

        String outFirstLogin = "";
        if (!isPreUser) {
            outFirstLogin = syncFirstLoginStats(u.getAccountdata(), u.getTestValues(), u.getMiscData(), u.getMeasurements(), u.getEmail());
        }

        //goalweightUpdate
        MiscData miscData2 = u.getMiscData();
        mail = u.getEmail();
        String outGoal = "";
        // Both kinds of user get the warning, but only pre users receive the false default; others
        // keep null.
        if (miscData2.getCurrentGoalReached() == null) {
            outGoal = MessageFormat.concat2("WARNING: bwcomp_goalChangeUpdate null usermail=", mail);
            boolean currentG = false;
            if (isPreUser) {
                miscData2.setCurrentGoalReached(currentG);
            }
        }



        // cardio lists have to be as long as the macro lists
        String outD = "";
        MiscData m = u.getMiscData();
        mail = u.getEmail();

        m.fillEmptyMiscData();
        int macroDateListSize = m.getMacroDateList().size();
        int cardioDateListSize = m.getCardioDateList().size();
        // The cardio list only grows, and each added entry copies the date of the macro entry at
        // the same index. With 5 macro entries and 3 cardio entries, entries for indexes 3 and 4
        // are added. A longer cardio list is only reported.
        if (macroDateListSize != cardioDateListSize) {
            outD = "WARNING: CardioDateList().size() usermail=" + mail + ", macroDateListSize=" + macroDateListSize + ", cardioDateListSize=" + cardioDateListSize;

            while (cardioDateListSize < macroDateListSize) {
                CardioActDate cardioActDate = new CardioActDate();
                cardioActDate.setDate(m.getMacroDateList().get(cardioDateListSize).getDate());
                m.getCardioDateList().add(cardioActDate);
                cardioDateListSize++;
            }

            outD += " after: cardioDateList=" + m.getCardioDateList();
        }


        int goalMacrosSize = m.getGoalMacros().size();
        int cardioGoalListSize = m.getCardioGoalList().size();
        // Cardio goals are padded from the goal-macro dates the same way: only upward, and dated
        // like the goal entry at the same index.
        if (goalMacrosSize != cardioGoalListSize) {
            outD += "WARNING: cardioGoalListSize().size() usermail=" + mail + ", goalMacrosSize=" + goalMacrosSize + ", cardioGoalListSize=" + cardioGoalListSize;

            while (cardioGoalListSize < goalMacrosSize) {
                CardioGoalDate cardioGoalDate = new CardioGoalDate();
                cardioGoalDate.setDate(m.getGoalMacros().get(cardioGoalListSize).getDate());
                m.getCardioGoalList().add(cardioGoalDate);
                cardioGoalListSize++;
            }

            outD += " after: cardioGoalList=" + m.getCardioGoalList();
        }





        //homeWeightExUpdate
        Date firstLoginDate2 = u.getAccountdata().getFirstLogin();
        boolean questionaireFilled = u.getAccountdata().isQuestionaireFilled();

        String outHomeWO = "";
        if (questionaireFilled) {
            AccountData acc1 = u.getAccountdata();
            TrainData tr = u.getTrainData();
            CalculatedData cdUpdate = u.getCalculatedData();
            MiscData mi = u.getMiscData();
            // Runs once per user, because the version ID is set to 1 at the end and later calls
            // skip this block. update runs first so getCurrentWeight reflects the current data.
            if (acc1.getBackwardCompatibilityVersionID() < 1) {

                int anzTW = tr.getTrainingPlan().size();
                outHomeWO = "SEVERE: bwcomp_homeWOUpdate vnumberOfTWs=" + anzTW;
                cdUpdate.update(u);
                float curWeight = cdUpdate.getCurrentWeight();
                for (int twCounter = 0; twCounter < anzTW; twCounter++) {

                    TrainingWeek tw = tr.getTrainingPlan().get(twCounter);
                    // Every week's training body weight becomes 1.0175 times the current weight,
                    // so 80 becomes 81.4.
                    tw.setTrainingBodyWeight(curWeight * 1.0175f);
                    List<TrainingDay> tds = tw.getTrainingDayList();
                    for (TrainingDay td : tds) {
                        for (int exCounter = 0; exCounter < td.getExerciseList().size(); exCounter++) {


                            Exercise ex = td.getExerciseList().get(exCounter);
                            // An unset increment type becomes 2 when the exercise chooses a stack
                            // increment, otherwise 1.
                            if (ex.getIncrementType() <= 0) {
                                outHomeWO = ComposeErrors.startBuilder(outHomeWO, "SEVERE: bwcomp_homeWOUpdate bad stack exID=").append(ex.getExerciseCatalogID()).append(" ex.isIncrementChoiceStack()=").append(ex.isIncrementChoiceStack()).append(" ex.getIncrementStack()=").append(ex.getIncrementStack()).toString();
                                if (ex.isIncrementChoiceStack()) {
                                    ex.setIncrementType(2);
                                } else {
                                    ex.setIncrementType(1);
                                }
                            }

                            //increment
                            ExerciseCatalogEntry catEntry = DatenbankDummy.getCatalogGerman(u).get(ex.getExerciseCatalogID());
                            float percentage = catEntry.getBodyWeightPercentage();
                            // Only exercises with a body-weight share are touched. For these, a
                            // stack increment (type 2) is replaced by type 1 with the catalog's
                            // standard increment for the user's weight unit.
                            if (percentage > 0) {
                                if (ex.getIncrementType() == 2) {
                                    ex.setIncrementType(1);
                                    ex.setIncrement(catEntry.ggetStdIncrementByWeightUnit(mi.getWeightUnit())); //kg oder pounds
                                    outHomeWO += ("SEVERE: bwcomp_homeWOUpdate stackReseted exID=" + ex.getExerciseCatalogID() + " ex.isIncrementChoiceStack()=" + ex.isIncrementChoiceStack() + " ex.getIncrementStack()=" + ex.getIncrementStack());
                                }
                                for (PersonalRecord pr : ex.getPersonalRecordList()) {

                                    // Personal records use the same minus-15% threshold as
                                    // correctHomeWeight, but they are converted without rounding
                                    // to the increment.
                                    if (pr.getReps() > 0 && pr.getWeight() > 0) {
                                        float dispW = Util3.getAdditionalWeight(pr.getWeight(), curWeight, percentage);
                                        boolean some7kgLess = dispW < -curWeight * percentage * 0.15f;

                                        if (some7kgLess) {
                                            float resWeight = Util3.getFullWeight(pr.getWeight(), curWeight, percentage);
                                            outHomeWO += ("SEVERE: bwcomp_homeWOUpdate bad weight for PR twCounter=" + twCounter + " exCounter=" + exCounter + "pr.getWeight()=" + pr.getWeight() + " currentWeight=" + curWeight + " resWeight=" + resWeight);
                                            pr.setWeight(resWeight);
                                        }


                                    }
                                }


                                List<TrainingSet> tSs = ex.getTrainingSetList();
                                for (TrainingSet tS : tSs) {
                                    // For each set the actual weight is adjusted before the goal
                                    // weight.
                                    outHomeWO = correctHomeWeight(outHomeWO, curWeight, twCounter, exCounter, ex, percentage, tS, true);
                                    outHomeWO = correctHomeWeight(outHomeWO, curWeight, twCounter, exCounter, ex, percentage, tS, false);
                                }
                            }
                        }
                    }
                }

                acc1.setBackwardCompatibilityVersionID(1);

            }
        }

        TrainData tr = u.getTrainData();
        MiscData mi = u.getMiscData();
        String outPrefs = "";
        // Defaults: a missing forced-volume map becomes empty, the frequency and protein
        // preferences become 0.5, and a negative carb preference becomes 5. A missing or empty
        // equipment list becomes every ID in ExerciseCatalogEntry.ggetEquipmentIDList. Only the
        // forced-volume, protein and carb changes are reported.
        if (tr.getForcedVolume() == null) {
            outPrefs += " forcedVol=null";
            tr.setForcedVolume(new HashMap<>());
        }
        if (tr.getFreqPref() == null) {
            tr.setFreqPref(0.5f);
        }

        if (tr.getIncludedEquipmentIDs() == null || tr.getIncludedEquipmentIDs().size() == 0) {
            ArrayList<Integer> aneu = new ArrayList<Integer>();
            for (Integer i : ExerciseCatalogEntry.ggetEquipmentIDList()) {
                aneu.add(i);
            }
            tr.setIncludedEquipmentIDs(aneu);
        }

        if (mi.getProteinPref() == null) {
            outPrefs += " protein=null";
            mi.setProteinPref(0.5f);
        }

        if (mi.getCarbsPreference() < 0) {
            outPrefs += " CarbsPreference<0";
            mi.setCarbsPreference((byte) 5);
        }

        if (outPrefs.length() > 0) {
            outPrefs = " Warning: " + outPrefs;
        }


        // repair missing stack parts; stops at the first exercise that has some
        tr = u.getTrainData();
        mi = u.getMiscData();
        ExerciseCatalogHandler.ExerciseCatalog trainingExCat = DatenbankDummy.getCatalogGerman(u);
        // The scan stops at the first exercise that already has stack parts, so only exercises
        // before it in plan order get correctStackParts. The warning is added only when no
        // exercise had parts.
        boolean stackMistake = false;
        boolean validStackFound = false;
        outerloop:
        for (TrainingWeek tw : tr.getTrainingPlan()) {
            for (TrainingDay td : tw.getTrainingDayList()) {

                for (Exercise ex : td.getExerciseList()) {
                    if (ex.getStackPartList() == null || ex.getStackPartList().size() == 0) {
                        stackMistake = true;
                        ExerciseCatalogEntry basisOfEx = trainingExCat.get(ex.getExerciseCatalogID());
                        boolean gewichtsweis = basisOfEx.getBodyWeightPercentage() > 0;
                        ex.correctStackParts(gewichtsweis, mi.getWeightUnit());
                    } else {
                        validStackFound = true;
                        break outerloop;
                    }
                }
            }
        }
        String outStack = "";
        if (stackMistake && !validStackFound) {
            outStack = "WARNING bwcomp_availableweightsUpdate stackwasinvalid";
        }


        String outQuests = "";
        // Quests are only filled for users who are not pre users and have completed the
        // questionnaire.
        if (!isPreUser && questionaireFilled) {
            outQuests = fixUnfinishedQuests(u);

        }

        // split preferences have to match the training days
        String outSplitPrefs = "";
        if (!isPreUser && firstLoginDate2 != null) {

            TrainData t2 = u.getTrainData();
            mail = u.getEmail();
            trainingDaysList = t2.getPositionOfTrainingDays();

            int currentSplitPref = t2.getSplitPreference();
            ArrayList<Integer> splitPrefs = t2.getSplitPreferences();
            // A negative split preference is reset to 1 before the day-by-day check.
            if (currentSplitPref < 0) {
                outSplitPrefs = "WARNING: bwcomp_splitPrefUpdate currentSplitPref<0 usermail=" + mail + " cuurentTrainPos=" + trainingDaysList + " cuurentSplitPrefs=" + splitPrefs + " cuurentSplitPrefs=" + splitPrefs;
                t2.setSplitPreference(1);
            }

            // Split preferences must agree with the positions day by day: a day with a preference
            // needs a 1-position, and vice versa. Lists shorter than 7 are not checked, and a
            // mismatch is only reported.
            boolean currentlyValid = true;
            if (splitPrefs == null) {
                currentlyValid = false;
            } else if (splitPrefs.size() >= 7) {
                if (trainingDaysList == null || trainingDaysList.size() != splitPrefs.size()) {
                    currentlyValid = false;
                } else {
                    for (int iSC = 0; iSC < trainingDaysList.size(); iSC++) {
                        if (splitPrefs.get(iSC) > 0 && trainingDaysList.get(iSC) == 0
                                || splitPrefs.get(iSC) == 0 && trainingDaysList.get(iSC) > 0) {
                            currentlyValid = false;
                            break;
                        }
                    }
                }
            }

            if (!currentlyValid) {
                outSplitPrefs += "WARNING: bwcomp_splitPrefUpdate !currentlyValid usermail=" + mail + " cuurentTrainPos=" + trainingDaysList + " cuurentSplitPrefs=" + splitPrefs + " cuurentSplitPrefs=" + splitPrefs;
            }

            // The preferences are recomputed here whether or not the check above failed.
            t2.updateSplitPreferencesWithSplitPreference(u);
        }


        //nameTrainingswochen
        TrainingWeek lastTW = u.ggetLastTW();
        mail = u.getEmail();
        tr = u.getTrainData();

        // Set when any day of the last week has a null or empty name; all days are then renamed,
        // not just the empty ones.
        boolean wejhtegndjeam = false;
        if (lastTW != null ) {
            for (TrainingDay tday : lastTW.getTrainingDayList()) {
                if (tday.getName() == null || tday.getName().length() == 0) {
                    wejhtegndjeam = true;
                }
            }
        }

        String outDayNames = "";
        if (wejhtegndjeam ) {
            outDayNames = MessageFormat.concat2("WARNING: bwcomp_tpedit gotEmptyDay usermail=", mail);

            try {
                ArrayList<Integer> splitPrefs = tr.getSplitPreferences();
                HashMap<Integer, Integer> howManyChars = new HashMap<Integer, Integer>();
                // With seven split preferences, each positive entry names the next day of the last
                // week in order, using ggetBelvoRaNameBySplitPrefsID. A preference that occurs
                // more than once gets a letter per occurrence, so [3,0,4,0,3,0,4] yields name3 A,
                // name4 A, name3 B, name4 B. Any other length falls back to numbered names.
                if (splitPrefs != null && splitPrefs.size() == 7) {
                    int tdCounter = 0;
                    for (int i = 0, splitPrefsSize = splitPrefs.size(); i < splitPrefsSize; i++) {
                        Integer splitPref = splitPrefs.get(i);
                        if (splitPref > 0) {
                            int pref = splitPref;
                            boolean aufdopplen = false;
                            int cCount = 0;
                            for (Integer s2 : splitPrefs) {
                                // s2 is an Integer and pref an int, so == unboxes s2 and compares
                                // values.
                                if (s2 == pref) {
                                    cCount++;
                                }
                            }
                            if (cCount > 1) {
                                aufdopplen = true;
                            }

                            String dayName = TrainData.ggetBelvoRaNameBySplitPrefsID(splitPref);
                            int currentOccurenceIndex = 1;
                            if (howManyChars.containsKey(splitPref)) {
                                currentOccurenceIndex = howManyChars.get(splitPref) + 1;
                            }
                            howManyChars.put(splitPref, currentOccurenceIndex);
                            // 1 -> "A", 2 -> "B", ...
                            char c = (char) (currentOccurenceIndex + 64);
                            String cS = String.valueOf(c);
                            if (aufdopplen) {
                                dayName = dayName + " " + cS;
                            }

                            // tdCounter only counts positive preferences, so the last week needs
                            // at least that many days. An IndexOutOfBoundsException goes to the
                            // catch, which renames every day with numbered names.
                            lastTW.getTrainingDayList().get(tdCounter).setName(dayName);
                            tdCounter++;
                        }
                    }
                } else {
                    nameTrainingDays(lastTW);
                }
            } catch (Exception e) {
                e_2.y(e, "Trainingsplan Namens vergebung gecrasht");
                nameTrainingDays(lastTW);
            }

        }

        // Equipment is handled last, after the split and day-name steps.
        String outEquipment = fixIncludedEquipment(u);


        //flushing
        if (outDebug.length() > 0) {
            // Messages enter the list in step order, not in the order the steps ran; the day-start
            // message comes first.
            outList.add(outDebug);
        }
        if (outChartPrefs.length() > 0) {
            outList.add(outChartPrefs);
        }
        if (out22.length() > 0) {
            outList.add(out22);
        }
        if (outBodyStats.length() > 0) {
            outList.add(outBodyStats);
        }
        if (outFirstLogin.length() > 0) {
            outList.add(outFirstLogin);
        }
        if (outGoal.length() > 0) {
            outList.add(outGoal);
        }
        if (outD.length() > 0) {
            outList.add(outD);
        }
        if (outHomeWO.length() > 0) {
            outList.add(outHomeWO);
        }
        if (outPrefs.length() > 0) {
            outList.add(outPrefs);
        }
        if (outStack.length() > 0) {
            outList.add(outStack);
        }
        if (outQuests.length() > 0) {
            outList.add(outQuests);
        }
        if (outSplitPrefs.length() > 0) {
            outList.add(outSplitPrefs);
        }
        if (outDayNames.length() > 0) {
            outList.add(outDayNames);
        }
        if (outEquipment.length() > 0) {
            outList.add(outEquipment);
        }


        if (isPreUser && u.getMiscData().getLanguage() == null) {
            u.getMiscData().setLanguage(Language.GERMAN);
        }

        return outList;
    }

    /**
     * Returns local midnight of the first Monday strictly after date, in zoneId. A Monday gives 0
     * and is pushed to 7; Wednesday (3) gives 1 - 3 = -2, so 5 days; Sunday (7) gives -6, so 1
     * day.
     */
    public static Date nextMonday(Date date, ZoneId zoneId) {
        DayOfWeek monday = DayOfWeek.MONDAY;
        LocalDate localDate = date.toInstant().atZone(zoneId).toLocalDate();
        int dayOfWeek = localDate.getDayOfWeek().getValue();
        int daysUntilMonday = monday.getValue() - dayOfWeek;
        return Date.from(localDate.plusDays(daysUntilMonday <= 0 ? daysUntilMonday + 7 : daysUntilMonday).atStartOfDay(zoneId).toInstant());
    }

    /**
     * Recomputes the macros of macro-date entry i from food-diary entry i, so both lists must line
     * up by index and hold index i. A day with no food in any meal gets a fresh Macros() with its
     * default values. A negative total is not copied, so that field keeps its default.
     */
    public static void updateMacrosForDay(int i, User u) {
        Macros day = new Macros();
        ArrayList<QuantifiedFoodNew> breakfast = u.getMiscData().getFoodDiary().get(i).getBreakfast();
        ArrayList<QuantifiedFoodNew> lunch = u.getMiscData().getFoodDiary().get(i).getLunch();
        ArrayList<QuantifiedFoodNew> dinner = u.getMiscData().getFoodDiary().get(i).getDinner();
        ArrayList<QuantifiedFoodNew> snack = u.getMiscData().getFoodDiary().get(i).getSnack();
        if (breakfast.size() > 0 || lunch.size() > 0 || dinner.size() > 0 || snack.size() > 0) {
            Macros out = new Macros(0f, 0f, 0f);
            addFoodMacros(breakfast, out);
            addFoodMacros(lunch, out);
            addFoodMacros(dinner, out);
            addFoodMacros(snack, out);
            float protein = out.getProtein();
            float carb = out.getCarb();
            float fat = out.getFat();
            if (protein >= 0) {
                day.setProtein(protein);
            }
            if (carb >= 0) {
                day.setCarb(carb);
            }
            if (fat >= 0) {
                day.setFat(fat);
            }
        }

        u.getMiscData().getMacroDateList().get(i).setMacros(day);

    }

    /**
     * Removes in place every exercise ID whose needed equipment is unavailable under the user's
     * specific equipment IDs. Walking from the end means a removal by index never shifts an entry
     * still to be visited.
     */
    public static void removeUnavailableExercises(ArrayList<Integer> orderedExisExcluded, User u) {

        List<Integer> availableSpecificEqpIds = u.getTrainData().getIncludedSpecificEquipmentIDs();

        for (int i = orderedExisExcluded.size() - 1; i >= 0; i--) {
            Integer iEx = orderedExisExcluded.get(i);
            ExerciseCatalogEntry catEntry = DatenbankDummy.getCatalogGerman(u).get(iEx);

            String neededEquipment = catEntry.getNeededEquipment();
            Util3.isOldOwnExercise(catEntry);

            if (!TrainData.exerciseEquipmentAvailable(neededEquipment, availableSpecificEqpIds)) {
                // i is an int, so this is remove(int) and drops the entry by position.
                orderedExisExcluded.remove(i);
            }
        }
    }

    /**
     * Names each day "Training #n", with n counting from 1 in list order.
     */
    public static void nameTrainingDays(TrainingWeek tw) {
        for (int i = 0; i < tw.getTrainingDayList().size(); i++) {
            int trDayIndexOneBased = i + 1;
            tw.getTrainingDayList().get(i).setName("Training #" + trDayIndexOneBased);
        }
    }
}
