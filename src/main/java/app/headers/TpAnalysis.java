/*
 * Computes training statistics for each week of a user's plan. analyze walks every week, day,
 * exercise and set, and feeds only exercises passing ExerciseChecks.allSetsFilled into three kinds
 * of six-slot stat lists: one overall list, one per muscle and one per exercise catalog id.
 * accumulateStats adds each set's values into a slot's sum and max, with per-muscle sets weighted
 * by the catalog's dorreTix stress. averageStats then divides each sum by the matching set count
 * or stress total. The results of each week are appended, so index i of every list is week i.
 */
package app.headers;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.DatenbankDummy;
import de.talmeria.common.data.ExerciseCatalogEntry;
import de.talmeria.common.data.ExerciseCatalogHandler;
import de.talmeria.common.data.User;
import de.talmeria.common.data.training.Muscle;
import de.talmeria.common.data.training.TrainingDay;
import de.talmeria.common.data.training.TrainingWeek;
import de.talmeria.common.data.training.day.Exercise;
import de.talmeria.common.data.training.day.exercise.TrainingSet;
import de.talmeria.common.data.user.StatCalculations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TpAnalysis {
   @Expose
   public ArrayList<HashMap<Muscle, ArrayList<StatCalculations>>> muscleStatList = new ArrayList();
   @Expose
   public ArrayList<HashMap<Integer, ArrayList<StatCalculations>>> exerciseStatList = new ArrayList();
   @Expose
   public ArrayList<ArrayList<StatCalculations>> sumStatList = new ArrayList();
   /**
    * For the current week, the summed stress factors (dorreTix / 100) of every counted set per
    * muscle; each serves as that muscle's averaging divisor.
    */
   @Expose
   private HashMap<Muscle, Float> dorreTixTotals = new HashMap();
   /**
    * For the current week, counted sets per exercise catalog id, stored as Float and used as that
    * exercise's divisor; ids with no counted sets have no entry.
    */
   @Expose
   private HashMap<Integer, Float> exerciseSetCounts = new HashMap();
   /**
    * Total counted sets in the current week, used as the divisor for the overall averages.
    */
   @Expose
   private Integer totalSetCount = Integer.valueOf(0);

   /**
    * Builds the six slots that accumulateStats fills: 0 volume, 1 reps, 2 sets, 3 estimated max, 4
    * scaled estimated max, 5 RPE. Each slot is a separate object started from the same zero and
    * minus-one values, so the slots never share state.
    */
   public static ArrayList createStatList() {
      ArrayList stats = new ArrayList();
      Float zero = Float.valueOf(0.0F);
      Float minusOne = Float.valueOf(-1.0F);
      stats.add(new StatCalculations(zero, minusOne, zero));
      stats.add(new StatCalculations(zero, minusOne, zero));
      stats.add(new StatCalculations(zero, minusOne, zero));
      stats.add(new StatCalculations(zero, minusOne, zero));
      stats.add(new StatCalculations(zero, minusOne, zero));
      stats.add(new StatCalculations(zero, minusOne, zero));
      return stats;
   }

   /**
    * Sets each slot's avg to sum / count. A count of zero divides by 1 instead, so avg equals the
    * sum and no NaN or infinity appears. count may be a fractional weight; for example, a sum of
    * 800 over a count of 1.0 gives 800.
    */
   public static void averageStats(ArrayList stats, float count) {
      float divisor = count;
      if(count == 0.0F) {
         divisor = 1.0F;
      }

      StatCalculations stat = (StatCalculations)stats.get(0);
      stat.setAvg(Float.valueOf(stat.getSum().floatValue() / divisor));
      stat = (StatCalculations)stats.get(1);
      stat.setAvg(Float.valueOf(stat.getSum().floatValue() / divisor));
      stat = (StatCalculations)stats.get(2);
      stat.setAvg(Float.valueOf(stat.getSum().floatValue() / divisor));
      stat = (StatCalculations)stats.get(3);
      stat.setAvg(Float.valueOf(stat.getSum().floatValue() / divisor));
      stat = (StatCalculations)stats.get(4);
      stat.setAvg(Float.valueOf(stat.getSum().floatValue() / divisor));
      stat = (StatCalculations)stats.get(5);
      stat.setAvg(Float.valueOf(stat.getSum().floatValue() / divisor));
   }

   public static void accumulateStats(ArrayList stats, float reps, float weight, float rpe, float factor) {
      // The first argument is 10 + reps − rpe, so 8 reps at RPE 8 passes 10.
      float estimatedMax = ProgressionCalculator.estimateMax(10.0F + reps - rpe, weight);
      float scaledMax = 0.7826F * estimatedMax;
      StatCalculations stat = (StatCalculations)stats.get(0);
      // Every slot adds its value into sum and keeps the largest single value as max. For reps 8,
      // weight 100, rpe 8 and factor 1, the slots get volume 800, reps 8, sets 1 and RPE 8; with
      // factor 0.5 every value halves.
      float value = weight * reps * factor;
      stat.setMax(Float.valueOf(Math.max(value, stat.getMax().floatValue())));
      stat.setSum(Float.valueOf(stat.getSum().floatValue() + value));
      stat = (StatCalculations)stats.get(1);
      value = reps * factor;
      stat.setMax(Float.valueOf(Math.max(value, stat.getMax().floatValue())));
      stat.setSum(Float.valueOf(stat.getSum().floatValue() + value));
      stat = (StatCalculations)stats.get(2);
      value = 1.0F * factor;
      stat.setMax(Float.valueOf(Math.max(value, stat.getMax().floatValue())));
      stat.setSum(Float.valueOf(stat.getSum().floatValue() + value));
      stat = (StatCalculations)stats.get(3);
      value = estimatedMax * factor;
      stat.setMax(Float.valueOf(Math.max(value, stat.getMax().floatValue())));
      stat.setSum(Float.valueOf(stat.getSum().floatValue() + value));
      stat = (StatCalculations)stats.get(4);
      value = scaledMax * factor;
      stat.setMax(Float.valueOf(Math.max(value, stat.getMax().floatValue())));
      stat.setSum(Float.valueOf(stat.getSum().floatValue() + value));
      stat = (StatCalculations)stats.get(5);
      value = rpe * factor;
      stat.setMax(Float.valueOf(Math.max(value, stat.getMax().floatValue())));
      stat.setSum(Float.valueOf(stat.getSum().floatValue() + value));
   }

   /** The per-week exercise statistics (keyed by exercise id), as the custom charts read them. */
   public ArrayList<HashMap<Integer, ArrayList<StatCalculations>>> getExerciseWeeks() {
      return this.exerciseStatList;
   }

   /** The per-week muscle statistics. */
   public ArrayList<HashMap<Muscle, ArrayList<StatCalculations>>> getMuscleWeeks() {
      return this.muscleStatList;
   }

   /** The per-week statistics over the whole plan. */
   public ArrayList<ArrayList<StatCalculations>> getOverallWeeks() {
      return this.sumStatList;
   }

   /**
    * Rebuilds all three stat lists from the user's whole training plan, one entry per week.
    */
   public final void analyze(User user) {
      // The catalog supplies each exercise's per-muscle dorreTix map and the ids seeded into
      // exerciseStats.
      ExerciseCatalogHandler.ExerciseCatalog catalog = DatenbankDummy.getCatalogGerman(user);
      // Replacing the lists instead of appending to them keeps repeated analyze calls from mixing
      // old and new weeks.
      this.muscleStatList = new ArrayList();
      this.exerciseStatList = new ArrayList();
      this.sumStatList = new ArrayList();

      for(int weekIndex = 0; weekIndex < user.getTrainData().getTrainingPlan().size(); ++weekIndex) {
         // Per-week accumulators are reset at the top of each week, so totals never carry over
         // between weeks.
         this.exerciseSetCounts = new HashMap();
         this.dorreTixTotals = new HashMap();
         Muscle[] muscles;
         int muscleCount = (muscles = Muscle.values()).length;

         for(int i = 0; i < muscleCount; ++i) {
            Muscle muscle = muscles[i];
            // Seeding zeros gives every muscle a divisor that the averaging loop can unbox.
            this.dorreTixTotals.put(muscle, Float.valueOf(0.0F));
         }

         this.totalSetCount = Integer.valueOf(0);
         TrainingWeek week = (TrainingWeek)user.getTrainData().getTrainingPlan().get(weekIndex);
         ArrayList sumStats = createStatList();
         HashMap muscleStats = new HashMap();
         int statMuscleCount = (muscles = Muscle.values()).length;

         for(int i = 0; i < statMuscleCount; ++i) {
            Muscle muscle = muscles[i];
            muscleStats.put(muscle, createStatList());
         }

         HashMap exerciseStats = new HashMap();
         // Every catalog id gets its stat list up front, so accumulateStats finds one for each
         // counted exercise. An exercise's getExerciseCatalogID must match some entry's getNewID.
         Iterator catalogIterator = catalog.getFullCatalog().iterator();

         while(catalogIterator.hasNext()) {
            ExerciseCatalogEntry entry = (ExerciseCatalogEntry)catalogIterator.next();
            exerciseStats.put(Integer.valueOf(entry.getNewID()), createStatList());
         }

         for(int dayIndex = 0; dayIndex < week.getTrainingDayList().size(); ++dayIndex) {
            for(int exerciseIndex = 0; exerciseIndex < ((TrainingDay)week.getTrainingDayList().get(dayIndex)).getExerciseList().size(); ++exerciseIndex) {
               Exercise exercise = (Exercise)((TrainingDay)week.getTrainingDayList().get(dayIndex)).getExerciseList().get(exerciseIndex);
               // Exercises that fail this check add nothing to any statistic or count.
               if(ExerciseChecks.allSetsFilled(exercise)) {
                  int exerciseCatalogId = exercise.getExerciseCatalogID();
                  int setCount = exercise.getTrainingSetList().size();
                  float bestEstimatedMax = 0.0F;

                  for(int setIndex = 0; setIndex < setCount; ++setIndex) {
                     float reps = ((TrainingSet)exercise.getTrainingSetList().get(setIndex)).getActualReps();
                     float rpe = ((TrainingSet)exercise.getTrainingSetList().get(setIndex)).getActualRpe();
                     float weight = ((TrainingSet)exercise.getTrainingSetList().get(setIndex)).getActualWeight();
                     float estimatedMax = ProgressionCalculator.estimateMax(reps + 10.0F - rpe, weight);
                     if(bestEstimatedMax < estimatedMax) {
                        bestEstimatedMax = estimatedMax;
                     }

                     // The overall stats weight every set by 1, as do the per-exercise stats on
                     // the next line.
                     accumulateStats(sumStats, reps, weight, rpe, 1.0F);
                     accumulateStats((ArrayList)exerciseStats.get(Integer.valueOf(exerciseCatalogId)), reps, weight, rpe, 1.0F);
                     // The first counted set for an id stores 1, and each later set adds 1.
                     if(this.exerciseSetCounts.get(Integer.valueOf(exerciseCatalogId)) == null) {
                        this.exerciseSetCounts.put(Integer.valueOf(exerciseCatalogId), Float.valueOf(1.0F));
                     } else {
                        this.exerciseSetCounts.put(Integer.valueOf(exerciseCatalogId), Float.valueOf(((Float)this.exerciseSetCounts.get(Integer.valueOf(exerciseCatalogId))).floatValue() + 1.0F));
                     }

                     this.totalSetCount = Integer.valueOf(this.totalSetCount.intValue() + 1);
                     Muscle[] stressedMuscles;
                     int stressedMuscleCount = (stressedMuscles = Muscle.values()).length;

                     for(int i = 0; i < stressedMuscleCount; ++i) {
                        Muscle muscle = stressedMuscles[i];
                        // Per-muscle stress is the catalog's dorreTix short divided by 100, so 50
                        // gives 0.5. Every Muscle needs a value in that map; a muscle with 0 still
                        // gets a call, with factor 0.
                        float stress = (float)((Short)catalog.get(exerciseCatalogId).getDorreTixMap().get(muscle)).shortValue() / 100.0F;
                        // Muscle stats are therefore stress weighted. Two sets of 8 × 100 at
                        // stress 0.5 give a volume sum of 800 and a stress total of 1.0, so the
                        // later average is 800.
                        accumulateStats((ArrayList)muscleStats.get(muscle), reps, weight, rpe, stress);
                        if(this.dorreTixTotals.get(muscle) == null) {
                           this.dorreTixTotals.put(muscle, Float.valueOf(stress));
                        } else {
                           HashMap totals = this.dorreTixTotals;
                           totals.put(muscle, Float.valueOf(((Float)totals.get(muscle)).floatValue() + stress));
                        }
                     }
                  }
               }
            }
         }

         // Overall averages are per counted set in the week.
         averageStats(sumStats, (float)this.totalSetCount.intValue());
         int averageMuscleCount = (muscles = Muscle.values()).length;

         for(int i = 0; i < averageMuscleCount; ++i) {
            Muscle muscle = muscles[i];
            // Dividing by summed stress makes these stress-weighted means; a muscle with a zero
            // total keeps its sum as avg.
            averageStats((ArrayList)muscleStats.get(muscle), ((Float)this.dorreTixTotals.get(muscle)).floatValue());
         }

         // Only exercises with counted sets are averaged; other catalog entries keep the avg their
         // StatCalculations started with.
         for(Iterator idIterator = this.exerciseSetCounts.keySet().iterator(); idIterator.hasNext(); ) {
            Integer catalogId = (Integer)idIterator.next();
            averageStats((ArrayList)exerciseStats.get(catalogId), ((Float)this.exerciseSetCounts.get(catalogId)).floatValue());
         }

         // Appending in week order keeps index i of all three lists pointing at week i.
         this.sumStatList.add(sumStats);
         this.muscleStatList.add(muscleStats);
         this.exerciseStatList.add(exerciseStats);
      }

   }

   public final String toString() {
      return "TpAnalysis [muscleStatList=" + this.muscleStatList + ", calmeViaList=" + this.exerciseStatList + ", sumStatList=" + this.sumStatList + "]";
   }
}
