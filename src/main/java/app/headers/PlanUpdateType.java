/*
 * Decides how a user's current training week must be rebuilt after the user's settings were
 * edited, by comparing the stored user with a forge user that holds only the newly entered data.
 * determineType first copies plan and tracking lists from the old user into the forge user and
 * recalculates both users' calculated data. It then computes one change flag per setting and
 * groups the flags into any relevant change, training-plan changes and energy-plan changes.
 * Changes that leave the training plan and deload placement untouched return NO_CHANGE. Otherwise
 * the count of finished trainings in the current week selects the update type.
 */
package app.headers;

import com.bumptech.glide.e_2;
import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.GoalDetail;
import de.talmeria.common.data.TestValues;
import de.talmeria.common.data.User;
import de.talmeria.common.data.Util3;
import de.talmeria.common.data.exercisecatalog.MainMovements;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.user.AccountData;
import de.talmeria.common.data.user.CalculatedData;
import de.talmeria.common.data.user.Measurements;
import de.talmeria.common.data.user.MiscData;
import de.talmeria.common.data.user.OldtrackingData;
import de.talmeria.common.data.user.PrivateData;
import de.talmeria.common.data.user.TrainData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;

/**
 * Result of determineType: NO_CHANGE covers both "nothing changed" and "only the energy plan
 * changed", while the other four values are only returned once the training plan or the deload
 * placement changed, chosen by how many trainings of the current week are finished.
 */
public enum PlanUpdateType {
    /** Keine Änderung - gar nicht ueberschreiben */
    NO_CHANGE,
    /** Komplette Woche neu generieren - kein Tag finishiert */
    REPLACE_WEEK,
    /** Veraenderte Daten von Tagen ohne finishierte Trainings
     * uebernehmen, alle finishierten Tage aus der alten Woche
     * uebernehmen */
    MODIFY_WEEK_BUT_KEEP_FINISHED_DAYS,
    /** Letzte Woche komplett absolviert, naechste Woche bauen */
    CREATE_NEXT_TRAINING_WEEK,
    /** Last week is finished, but the user has more available training days than finished trainings */
    ADD_TRAINING_DAYS;

    /**
     * Compares the old user with the forge user, which has only been filled with the new data,
     * and decides how the current training week has to be updated.
     * First login, training plan and tracking lists of the old user are copied into the forge user.
     */
    public static PlanUpdateType determineType(User forgeUser, User oldUser) {
        TrainData UuserTD = oldUser.getTrainData();
        // Day index of the old user, taken from the date in the old user's test values; it decides
        // below whether the early or the late energy-plan rule applies, with day 56 as the
        // boundary.
        int oldUserCurrentDay = oldUser.getAccountdata().getDayIDFromDate(oldUser.getTestValues().getDate());
        // Number of weeks in the old plan; it is only written to the log line.
        int uT = UuserTD.getTrainingPlan().size();
        String mailUser = oldUser.getEmail();

        AccountData UuserAD     = oldUser.getAccountdata();
        PrivateData UuserPD     = oldUser.getPrivateData();
        MiscData UuserMD        = oldUser.getMiscData();
        TestValues UuserTV      = oldUser.getTestValues();
        Measurements UuserM     = oldUser.getMeasurements();
        CalculatedData UuserCD  = oldUser.getCalculatedData();

        // The forge user's email is passed to its own calculated-data update and to its exclusion
        // lookup, just as the old user's email is for the old user.
        String potBerFmfc       = forgeUser.getEmail();
        AccountData FuserAD     = forgeUser.getAccountdata();
        PrivateData FuserPD     = forgeUser.getPrivateData();
        MiscData FuserMD        = forgeUser.getMiscData();
        TrainData FuserTD       = forgeUser.getTrainData();
        TestValues FuserTV      = forgeUser.getTestValues();
        Measurements FuserM     = forgeUser.getMeasurements();
        CalculatedData FuserCD  = forgeUser.getCalculatedData();

        /*need ... first login, ... stuff into the forgeuser */
        FuserAD.setFirstLogin(UuserAD.getFirstLogin());

        // The forge user only carries the newly entered data, so the existing plan is handed over
        // here; the forge user later passed to DeloadScheduler.nextDeloadWeek therefore holds the
        // old user's plan.
        FuserTD.setTrainingPlan(UuserTD.getTrainingPlan());

        // The tracking lists are handed over before the calculated-data update below, which
        // receives the forge user's MiscData.
        FuserMD.setMacroDateList(UuserMD.getMacroDateList());
        FuserMD.setWeightDateList(UuserMD.getWeightDateList());
        FuserMD.setMfcStats(UuserMD.getMfcStats());
        FuserMD.setCardioDateList(UuserMD.getCardioDateList());

        // update the calculated data of both users
        try {
            // Both updates share one try block: an exception from the old user's update skips the
            // forge user's update, the exception is passed to e_2.y with two messages, and the
            // method still continues with whatever calculated data each user holds.
            UuserCD.update(UuserMD, UuserCD, UuserPD, UuserTV, mailUser, UuserM);
            FuserCD.update(FuserMD, FuserCD, FuserPD, FuserTV, potBerFmfc, FuserM);
        } catch (Exception e) {
            e_2.y(e, "updateCalculatedData failed");
            e_2.y(e, "SEVERE POTBERECHUNG BEI FITPLAN FAIL");
        }

        // fill missing defaults of the volume, progress, fatigue and movement maps
        DataUtils.fillMuscleDefaults(0, UuserTD.getStartVolumeMuscleMap());
        // The first argument differs per map (0 volume, 1 progress, 2 fatigue), and both users get
        // the same calls. The filling runs before the comparisons further down, which read these
        // same maps.
        DataUtils.fillMuscleDefaults(1, UuserTD.getStartProgressMuscleMap());
        DataUtils.fillMuscleDefaults(2, UuserTD.getStartFatigueMuscleMap());
        //trackedBefor doesn't need to be refilled
        DataUtils.fillMovementDefaults(UuserTD.getStartVolumeMovementMap());

        DataUtils.fillMuscleDefaults(0, FuserTD.getStartVolumeMuscleMap());
        DataUtils.fillMuscleDefaults(1, FuserTD.getStartProgressMuscleMap());
        DataUtils.fillMuscleDefaults(2, FuserTD.getStartFatigueMuscleMap());
        //trackedBefor doesn't need to be refilled
        DataUtils.fillMovementDefaults(FuserTD.getStartVolumeMovementMap());

        /*KNOWN, OLD and therefore D = data*/
        String mail=                    oldUser.getEmail();
        PrivateData DprivateData=       oldUser.getPrivateData();
        MiscData DmiscData=             oldUser.getMiscData();
        // Last week of the old plan, i.e. the current training week; the exclusion, equipment and
        // specific-equipment checks scan its exercises.
        TrainingWeek DlastTrainingPlan= oldUser.ggetLastTW();
        Measurements Dmeasurements=     oldUser.getMeasurements();
        OldtrackingData oldTrackingData= oldUser.getOldtrackingData();
        CalculatedData DcalculatedData= oldUser.getCalculatedData();
        GoalDetail DgoalDetail=         oldUser.getCurrentGoalDetail();
        // The old user's catalog; the equipment check looks up each current-week exercise in it by
        // catalog ID.
        ExerciseCatalogHandler.ExerciseCatalog enCatal = DatenbankDummy.getCatalogGerman(oldUser);//current one
        Float oldWeightGoal=            oldUser.ggetLastGWG();

        /*new valuse & stats => potentail to check for changes*/
        String potentialFmfcStats=      forgeUser.getEmail();
        PrivateData FprivateData=       forgeUser.getPrivateData();
        MiscData FmiscData=             forgeUser.getMiscData();
        TrainData FtrainData=           forgeUser.getTrainData();
        Measurements Fmeasurements  =   forgeUser.getMeasurements();
        OldtrackingData FoldtrackingData = forgeUser.getOldtrackingData();
        CalculatedData FcalculatedData= forgeUser.getCalculatedData();
        GoalDetail FgoalDetail=         forgeUser.getCurrentGoalDetail();
        // The forge user's catalog is only used for its full catalog in the specific-equipment
        // check.
        ExerciseCatalogHandler.ExerciseCatalog fenCatal = DatenbankDummy.getCatalogGerman(forgeUser);
        Float newUsersWeightGoal=       forgeUser.ggetLastGWG();
        // Stays false and is only written to the log line.
        Boolean cTrainingExperience = false;

        /*now check the Relevant changes, flags, bools, ...*/
        Boolean changedPot         = Math.abs(DcalculatedData.ggetReachedPotential()-FcalculatedData.ggetReachedPotential()) >= 0.05f;
        Boolean changesTrackedBefore = UuserTD.getTrackedBefore() != FtrainData.getTrackedBefore();
        boolean volumeMuscleMapsEqual = DataUtils.muscleValuesEqual(UuserTD.getStartVolumeMuscleMap(), FtrainData.getStartVolumeMuscleMap());
        Boolean changeMuscleMaps = !volumeMuscleMapsEqual;

        Map<MainMovements, Float> userStartVolumemovMap = UuserTD.getStartVolumeMovementMap();
        Map<MainMovements, Float> forgeStartVolumemovMap = FtrainData.getStartVolumeMovementMap();

        // Accumulates with AND over every MainMovements value, so one movement whose Float differs
        // makes the result false and it stays false; Float.equals is used, so the values are
        // compared as Float objects, not by reference.
        Boolean soloMovVolumesEqual = true;
        for (MainMovements e : MainMovements.values()) {
            Float volUser = userStartVolumemovMap.get(e);
            Float volForge = forgeStartVolumemovMap.get(e);
            soloMovVolumesEqual = soloMovVolumesEqual && volUser.equals(volForge);
        }
        boolean movVolEqual = soloMovVolumesEqual;
        Boolean changesMTVolumePref = !movVolEqual;

        // Progress and fatigue start maps are compared with the same helper as the volume map;
        // together with trackedBefore and the movement volumes they make up trainStartChanged.
        boolean usersStartProgressEqual= DataUtils.muscleValuesEqual(UuserTD.getStartProgressMuscleMap(), FtrainData.getStartProgressMuscleMap());
        Boolean changesStartProgress = !usersStartProgressEqual;
        boolean usersStartFatigurEqual= DataUtils.muscleValuesEqual(UuserTD.getStartFatigueMuscleMap(), FtrainData.getStartFatigueMuscleMap());
        Boolean changesStartFatigue = !usersStartFatigurEqual;

        // A different exclusion list alone is not enough. The flag is reset and set again only if
        // the difference touches the current week or re-allows an exercise. Example: old list [4],
        // new list [4, 9], and exercise 9 is not in the current week: the flag ends false.
        boolean excludedIdsChanged = !DataUtils.sortedListsEqual(UuserTD.getExcludedExIDs(), FtrainData.getExcludedExIDs());
        if (excludedIdsChanged) {
            excludedIdsChanged = false;
            // an exercise of the current week is excluded now
            dayLoop:
            for (TrainingDay tDay : DlastTrainingPlan.getTrainingDayList()) {
                for (Exercise ex : tDay.getExerciseList()) {
                    if (FtrainData.getExcludedExIDs().contains(ex.getExerciseCatalogID())) {
                        excludedIdsChanged = true;
                        break dayLoop;
                    }
                }
            }

            // an exercise that was excluded before is allowed again
            if (!excludedIdsChanged) {
                // Only reached if no current exercise is newly excluded; an ID present in the old
                // list but missing from the new one means an exercise may be used again.
                for (int ID : UuserTD.getExcludedExIDs()) {
                    if (!FtrainData.getExcludedExIDs().contains(ID)) {
                        excludedIdsChanged = true;
                        break;
                    }
                }
            }
        }

        // Same pattern as the exclusion check: a changed equipment list only counts if a
        // current-week exercise loses its equipment or if equipment was added. Removing equipment
        // that no current exercise needs leaves the flag false.
        boolean equipmentIdsChanged = !DataUtils.sortedListsEqual(UuserTD.getIncludedEquipmentIDs(), FtrainData.getIncludedEquipmentIDs());
        if (equipmentIdsChanged) {
            equipmentIdsChanged = false;
            // an exercise of the current week needs equipment that is no longer included
            dayLoop:
            for (TrainingDay tDay : DlastTrainingPlan.getTrainingDayList()) {
                for (Exercise ex : tDay.getExerciseList()) {
                    if (!FtrainData.getIncludedEquipmentIDs().contains(
                            (int) enCatal.get(ex.getExerciseCatalogID()).getEquipment())) {
                        equipmentIdsChanged = true;
                        break dayLoop;
                    }
                }
            }
            // new equipment has been added
            if (!equipmentIdsChanged) {
                // New list checked against the old one: any ID that is new counts as added
                // equipment and sets the flag.
                for (int ID : FtrainData.getIncludedEquipmentIDs()) {
                    if (!UuserTD.getIncludedEquipmentIDs().contains(ID)) {
                        equipmentIdsChanged = true;
                        break;
                    }
                }
            }
        }

        ExerciseCatalogHandler.CustomExerciseCatalog DfullCatalog = enCatal.getFullCatalog();
        ExerciseCatalogHandler.CustomExerciseCatalog FfullCatalog = fenCatal.getFullCatalog();
        // Both lists are built by the same method, each from its own train data, email and full
        // catalog, so they differ only through the edited settings.
        ArrayList<Integer> excludedExIDsAndTheOnesTheyDontOwnFullEq =
                UuserTD.ggetExcludedExIdsRespectingEquipmentAndExMusclesSpecificEq(UuserTD, mail, DfullCatalog);
        ArrayList<Integer> cEx2 = FtrainData.ggetExcludedExIdsRespectingEquipmentAndExMusclesSpecificEq(FtrainData, potentialFmfcStats, FfullCatalog);

        Boolean cIncludedSpecificEquipmentIDs = false;
        if (!DataUtils.sortedListsEqual(excludedExIDsAndTheOnesTheyDontOwnFullEq,cEx2)) {
            e_2.z(Level.INFO, "ggetExcludedExIdsRespectingEquipmentAndExMusclesSpecificEq tests  currentIDs=" + excludedExIDsAndTheOnesTheyDontOwnFullEq + " newIDs=" + cEx2);
            // True when an ID the old user had excluded is missing from the new list, that is, an
            // exercise became usable again.
            cIncludedSpecificEquipmentIDs = !cEx2.containsAll(excludedExIDsAndTheOnesTheyDontOwnFullEq);
            // When the new list holds extra IDs, the flag is also set if any exercise of the
            // current week is among the new list's IDs; the loop does not stop early, but once set
            // the flag stays true.
            if (!excludedExIDsAndTheOnesTheyDontOwnFullEq.containsAll(cEx2)) {
                for (TrainingDay tDay : DlastTrainingPlan.getTrainingDayList()) {
                    for (Exercise ex : tDay.getExerciseList()) {
                        if (cEx2.contains(ex.getExerciseCatalogID())) {
                            cIncludedSpecificEquipmentIDs = true;
                        }
                    }
                }
            }
            e_2.z(Level.INFO, "ggetExcludedExIdsRespectingEquipmentAndExMusclesSpecificEq tests  newIDs.containsAll(currentIDs)=" + cEx2.containsAll(excludedExIDsAndTheOnesTheyDontOwnFullEq) + " currentIDs.containsAll(newIDs)=" + excludedExIDsAndTheOnesTheyDontOwnFullEq.containsAll(cEx2) + " cIncludedSpecificEquipmentIDs=" + cIncludedSpecificEquipmentIDs + " currentTrainData.getIncludedSpecificEquipmentIDs()=" + UuserTD.getIncludedSpecificEquipmentIDs() + " potTrainData.getIncludedSpecificEquipmentIDs()=" + FtrainData.getIncludedSpecificEquipmentIDs());
        }

        Boolean cBirthDate =        !Objects.equals(DprivateData.getBirthdate(), FprivateData.getBirthdate());
        Boolean cStartWeight =      DmiscData.getStartWeight() != FmiscData.getStartWeight();
        // Forced-deload and next-preferred-deload changes are computed and logged but take part in
        // none of the groupings below.
        Boolean cForceDeload =      !Objects.equals(FtrainData.getForceDeload(), UuserTD.getForceDeload());
        Boolean cIdofNextPrefDL =   FtrainData.getIdOfNextPreferedDeload() != UuserTD.getIdOfNextPreferedDeload();

        // the last week of the plan has to be a deload week exactly when the next deload is planned for it
        List<TrainingWeek> trainingPlan = UuserTD.getTrainingPlan();
        // Index of the plan's last week. The plan must hold at least one week, because an empty
        // plan gives -1 and get throws.
        int id = UuserTD.getTrainingPlan().size() - 1;
        TrainingWeek tw = trainingPlan.get(id);
        boolean nextDeloadIsLastWeek = DeloadScheduler.nextDeloadWeek(forgeUser) == id;
        Boolean isDeload = tw.getIsDeload();
        // True when the last week's deload marking disagrees with the schedule. Example with four
        // weeks: id is 3; if nextDeloadWeek returns 3 and week 3 is no deload, or returns 5 and
        // week 3 is a deload, the flag is set.
        Boolean cDeloadWeek = (nextDeloadIsLastWeek && !isDeload) || (!nextDeloadIsLastWeek && isDeload);

        Boolean cHeight =           DprivateData.getHeight() != FprivateData.getHeight();
        Boolean cActivityFactor =   DmiscData.getActivityFactor() != FmiscData.getActivityFactor();
        Boolean cGender =           DprivateData.getGender() != FprivateData.getGender();
        Boolean cBFSelfEst =        FmiscData.getBodyFatSelfEstimation() != DmiscData.getBodyFatSelfEstimation();
        Boolean cAncle =            Fmeasurements.getAncle() != Dmeasurements.getAncle();
        Boolean cWrist =            Fmeasurements.getWrist() != Dmeasurements.getWrist();
        Boolean cNeck =             Fmeasurements.getNeck() != Dmeasurements.getNeck();
        Boolean cAbs   =            Fmeasurements.getAbs() != Dmeasurements.getAbs();
        // The goal-weight values are Float objects compared with equals; the new one must not be
        // null here.
        Boolean cGoalWeightGain =   !newUsersWeightGoal.equals(oldWeightGoal);
        Boolean cProtein =          !FmiscData.getTrackedNutBefore().equals(DmiscData.getTrackedNutBefore());

        // The same helper is applied to both goal details, so only a flip of its result between
        // old and new counts as a strength-goal change.
        boolean oldUserWantsLowreps=    Util3.userWantsMoreLowReps(DgoalDetail);
        boolean potUserWantsLowreps=    Util3.userWantsMoreLowReps(FgoalDetail);
        Boolean cStrengthGoal =   oldUserWantsLowreps!=potUserWantsLowreps;

        // Compares the positions of the training days, not the experience; it is logged as
        // cBelvoraPosition.
        Boolean cTrainingExperience2 = !FtrainData.getPositionOfTrainingDays().equals(UuserTD.getPositionOfTrainingDays());

        Muscle PprioritizedMuscle1 = FtrainData.getPrioritizedMuscle1();
        Muscle kPrioritizedMuscle1 = UuserTD.getPrioritizedMuscle1();
        // Null-aware comparison: both null gives false, exactly one null gives true, otherwise
        // equals decides.
        Boolean cPrioritizedMuscle1 = PprioritizedMuscle1 == null ? kPrioritizedMuscle1 != null
                : !PprioritizedMuscle1.equals(kPrioritizedMuscle1);
        Muscle PprioritizedMuscle2 = FtrainData.getPrioritizedMuscle2();
        Muscle kPrioritizedMuscle2 = UuserTD.getPrioritizedMuscle2();
        Boolean cPrioritizedMuscle2 = PprioritizedMuscle2 == null ? kPrioritizedMuscle2 != null
                : !PprioritizedMuscle2.equals(kPrioritizedMuscle2);

        Boolean cAvailableTrainingDays =    FtrainData.getAvailableTrainingdays() != UuserTD.getAvailableTrainingdays();
        Boolean cAvailableTrainingTime =    FtrainData.getAvailableTrianingtime() != UuserTD.getAvailableTrianingtime();
        Boolean cPrioSorting =              !DataUtils.listsEqualIgnoringNulls(FtrainData.getDePrioritizedMuscles(), UuserTD.getDePrioritizedMuscles());
        Boolean cSplitPreferences =         FtrainData.getSplitPreference() != UuserTD.getSplitPreference();
        ArrayList<Muscle> kExcludedMuscles = UuserTD.getExcludedMuscles();
        Boolean cExcludedMuscles =          !DataUtils.listsEqualIgnoringNulls(FtrainData.getExcludedMuscles(), kExcludedMuscles);
        Boolean cStartProtein =             FoldtrackingData.getStartProtein() != oldTrackingData.getStartProtein();
        Boolean cStartCarbs =               FoldtrackingData.getStartCarbs() != oldTrackingData.getStartCarbs();
        Boolean cStartFat =                 FoldtrackingData.getStartFat() != oldTrackingData.getStartFat();
        Boolean cStartWeightGain =          FoldtrackingData.getStartWeightGain() != oldTrackingData.getStartWeightGain();
        Boolean cProtExperience =           FmiscData.getProtExperience() != DmiscData.getProtExperience();
        Boolean cCarbsPreference =          FmiscData.getCarbsPreference() != DmiscData.getCarbsPreference();
        Boolean cWantsToTrackCal2 =         FmiscData.getWantsToTrackActivity() != DmiscData.getWantsToTrackActivity();
        // Compares training experience IDs; the result is logged and grouped as changedSplit.
        Boolean changedSplit =              FtrainData.getTrainingExperienceID() != UuserTD.getTrainingExperienceID();
        Boolean cOmnivor =                  FmiscData.getmReq().getUserMealPreferences().isOmnivorous()
                != DmiscData.getmReq().getUserMealPreferences().isOmnivorous();
        Boolean cVegan =                    FmiscData.getmReq().getUserMealPreferences().isVegan()
                != DmiscData.getmReq().getUserMealPreferences().isVegan();
        Boolean cVegetarian =               FmiscData.getmReq().getUserMealPreferences().isVegetarian()
                != DmiscData.getmReq().getUserMealPreferences().isVegetarian();
        Boolean cProteinPref =              !FmiscData.getProteinPref().equals(DmiscData.getProteinPref());
        Boolean cWantsToTrack =             !FmiscData.getWantsToTrackMacros().equals(DmiscData.getWantsToTrackMacros());

        // Groups the five start-data comparisons; the group feeds both the relevant-change flag
        // and the training-plan flag.
        boolean trainStartChanged = changesTrackedBefore || changesStartProgress || changesStartFatigue
                || changeMuscleMaps || changesMTVolumePref;

        // Any relevant change. Some flags, e.g. ankle and wrist, appear only here and in neither
        // plan group, so alone they leave state at 0 below.
        boolean thereWasARelevantChange = cBirthDate      ||
                cStartWeight                            ||
                cHeight                                 ||
                cActivityFactor                         ||
                cAncle                                  ||
                cWrist                                  ||
                cNeck                                   ||
                cAbs                                    ||
                cGoalWeightGain                         ||
                cPrioritizedMuscle1                     ||
                cPrioritizedMuscle2                     ||
                cAvailableTrainingDays                  ||
                cAvailableTrainingTime                  ||
                excludedIdsChanged                      ||
                cStartProtein                           ||
                cStartCarbs                             ||
                cStartFat                               ||
                cStartWeightGain                        ||
                cProtExperience                         ||
                cProteinPref                            ||
                cWantsToTrack                           ||
                cCarbsPreference                        ||
                cGender                                 ||
                cProtein                                ||
                trainStartChanged                       ||
                cVegetarian                             ||
                cOmnivor                                ||
                cVegan                                  ||
                cExcludedMuscles                        ||
                cSplitPreferences                       ||
                cBFSelfEst                              ||
                cStrengthGoal                           ||
                changedPot                              ||
                cTrainingExperience2                    ||
                cPrioSorting                            ||
                cWantsToTrackCal2                       ||
                changedSplit                            ||
                cDeloadWeek                             ||
                equipmentIdsChanged                     ||
                cIncludedSpecificEquipmentIDs;

        // Training-plan subset; the deload mismatch is not part of it but is combined with it when
        // state is chosen.
        boolean tpChanged = cTrainingExperience2 ||
                cSplitPreferences                       ||
                cExcludedMuscles                        ||
                cPrioritizedMuscle1                     ||
                cPrioritizedMuscle2                     ||
                cAvailableTrainingDays                  ||
                cAvailableTrainingTime                  ||
                cGender                                 ||
                trainStartChanged                       ||
                excludedIdsChanged                      ||
                cPrioSorting                            ||
                cStrengthGoal                           ||
                changedPot                              ||
                equipmentIdsChanged                     ||
                changedSplit                            ||
                cIncludedSpecificEquipmentIDs;

        // within the first 56 days most user data changes the energy plan, afterwards only goal, diet and activity changes do
        boolean earlyEnergyPlanChange = (cBirthDate  ||
                cStartWeight                            ||
                cHeight                                 ||
                cActivityFactor                         ||
                cNeck                                   ||
                cAbs                                    ||
                cGoalWeightGain                         ||
                cProtein                                ||
                cStartProtein                           ||
                cStartCarbs                             ||
                cStartFat                               ||
                cStartWeightGain                        ||
                cProtExperience                         ||
                cProteinPref                            ||
                cOmnivor                                ||
                cVegan                                  ||
                cVegetarian                             ||
                cCarbsPreference                        ||
                cWantsToTrack                           ||
                cAvailableTrainingDays                  ||
                cAvailableTrainingTime                  ||
                cBFSelfEst                              ||
                cWantsToTrackCal2) && oldUserCurrentDay < 56;
        // From day 56 on, only goal weight, diet, activity, protein, carbs and tracking
        // preferences still change the energy plan.
        boolean lateEnergyPlanChange = (cGoalWeightGain ||
                cOmnivor                                ||
                cVegan                                  ||
                cVegetarian                             ||
                cActivityFactor                         ||
                cProteinPref                            ||
                cWantsToTrack                           ||
                cCarbsPreference                        ||
                cWantsToTrackCal2) && oldUserCurrentDay >= 56;
        boolean energyPlanChanged = earlyEnergyPlanChange || lateEnergyPlanChange;

        float potPotMe = FcalculatedData.ggetReachedPotential();
        float potBerUser = DcalculatedData.ggetReachedPotential();
        // The extra text is filled only when the potential changed, so the log line then carries
        // both users' stats next to both potentials.
        String addInfo;
        if (changedPot) {
            addInfo = "pStats = " + FmiscData.getMfcStats() + " cStats = " + DmiscData.getMfcStats();
        } else {
            addInfo = "";
        }

        // One log line with every flag and group, the week count, the current day and the email,
        // written before any decision is returned.
        e_2.z(Level.INFO,"checkUpdatedInfoAndfitPlanToUpdatedInfo: " +
                "thereWasARelevantChange="+thereWasARelevantChange+
                " tplength="+uT+
                " days="+oldUserCurrentDay+
                " tpRelevant="+tpChanged+
                " eprelevant="+energyPlanChanged+
                " dlRelevant="+cDeloadWeek+
                " cBirthDate="+cBirthDate+
                " cStartWeight="+cStartWeight+
                " cHeight="+cHeight+
                " cActivityFactor="+cActivityFactor+
                " cGender="+cGender+
                " cAncle="+cAncle+
                " cWrist="+cWrist+
                " cNeck="+cNeck+
                " cAbs="+cAbs+
                " cGoalWeightGain="+cGoalWeightGain+
                " cProteinExperience="+cProtExperience+
                " cCarbsPreference="+cCarbsPreference+
                " cStartProtein="+cStartProtein+
                "\n cStartCarbs="+cStartCarbs+
                " cStartFat="+cStartFat+
                " cStartWeightGain="+cStartWeightGain+
                " cTrainingExperience="+cTrainingExperience+
                " cPrioritizedMuscle1="+cPrioritizedMuscle1+
                " cPrioritizedMuscle2="+cPrioritizedMuscle2+
                " cAvailableTrainingDays="+cAvailableTrainingDays+
                " cAvailableTrainingTime="+cAvailableTrainingTime+
                " cExcludedExs="+excludedIdsChanged+
                " cIncludedEquipmentIds="+equipmentIdsChanged+
                " cIncludedSpecificEquipmentIDs="+cIncludedSpecificEquipmentIDs+
                " cTrainStartVolIso="+changeMuscleMaps+
                " cTrainStartProg="+changesStartProgress+
                " cTrainStartVolComps="+changesMTVolumePref+
                " cTrainStartFat="+changesStartFatigue+
                " cTrainStartTracked="+changesTrackedBefore+
                " cBfSelfEst="+cBFSelfEst+
                " cPot="+changedPot+
                " potPotMe="+potPotMe+"\n userPotMe="+potBerUser+" addInfo="+addInfo+
                "\n cStrengthGoal="+cStrengthGoal+" oldUserWantsLowReps="+oldUserWantsLowreps+" newUserWantsLowReps="+potUserWantsLowreps+
                " cBelvoraPosition="+cTrainingExperience2+
                " cSplitPreferences="+cSplitPreferences+
                " cProtPref="+cProteinPref+
                " cWantsToTrackMacros="+cWantsToTrack+
                " cOmnivorous="+cOmnivor+
                " cVegan="+cVegan+
                " cVegetarian="+cVegetarian+
                " cDeprioMuscles="+cPrioSorting+
                " cExcludedMuscles="+cExcludedMuscles+
                " cForceDeload="+cForceDeload+
                " cIdofNextPrefDL="+cIdofNextPrefDL+
                " mail="+mail);

        //0 = nothing changed, 1= energy plan chaned, 2= training plan changed, 3= both changed
        int state = 0;
        // state stays 0 when nothing relevant changed or when only flags outside both groups are
        // set; a deload mismatch alone gives 2.
        if (thereWasARelevantChange)
        {
            // Training-plan or deload changes together with energy-plan changes give 3; the energy
            // plan alone gives 1.
            if ((tpChanged || cDeloadWeek) && energyPlanChanged) {
                state = 3;
            }
            else if (energyPlanChanged)
            {
                state = 1;
            }
            else if (tpChanged || cDeloadWeek)
            {
                state = 2;
            }
        }

        // Energy-plan-only changes return NO_CHANGE as well, so the current week is kept; only
        // states 2 and 3 go on to choose how the week is rebuilt.
        if (state == 0 || state == 1)
        {
            return NO_CHANGE;
        }

        // Finished trainings and week length come from the old user's current week, while
        // availableDays is the newly entered setting of the forge user.
        int numOfDoneDays = oldUser.ggetLastTW().countFinishedTrainings();
        int availableDays = forgeUser.getTrainData().getAvailableTrainingdays();
        int daysPerWeek = oldUser.ggetLastTW().getTrainingDayList().size();
        // No training finished yet, so the whole week can be generated again.
        if (numOfDoneDays == 0)
        {
            return REPLACE_WEEK;
        }
        else
        {
            // Example: a week of 3 days with 3 finished and 4 days now available returns
            // ADD_TRAINING_DAYS; with 3 or fewer available it returns CREATE_NEXT_TRAINING_WEEK.
            if (numOfDoneDays == daysPerWeek)
            {
                if (availableDays > numOfDoneDays)
                    return ADD_TRAINING_DAYS;
                else
                    return CREATE_NEXT_TRAINING_WEEK;
            }else
            {
                // Some but not all trainings are finished, e.g. 1 of 3, so the finished days are
                // kept and the rest is modified.
                return MODIFY_WEEK_BUT_KEEP_FINISHED_DAYS;
            }
        }
    }
}
