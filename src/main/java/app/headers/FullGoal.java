/*
 * Serializable pair of nullable Floats, goalWeight and gwg, with @Expose marking both for Gson.
 * equals and hashCode treat null as a value of its own, so two empty goals are equal.
 */
package app.headers;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public final class FullGoal implements Serializable {
   @Expose
   private Float goalWeight;
   @Expose
   private Float gwg;

   public final Float getGoalWeight() {
      return this.goalWeight;
   }

   public final Float getGwg() {
      return this.gwg;
   }

   public final void setGoalWeight(Float goalWeight) {
      this.goalWeight = goalWeight;
   }

   public final void setGwg(Float gwg) {
      this.gwg = gwg;
   }

   /**
    * Requires exactly the same runtime class, then compares each field, with null matching only
    * null.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         FullGoal goal = (FullGoal)other;
         if(this.goalWeight == null) {
            if(goal.goalWeight != null) {
               return false;
            }
         } else if(!this.goalWeight.equals(goal.goalWeight)) {
            return false;
         }

         if(this.gwg == null) {
            if(goal.gwg != null) {
               return false;
            }
         } else if(!this.gwg.equals(goal.gwg)) {
            return false;
         }

         return true;
      }
   }

   public final int hashCode() {
      int goalWeightHash;
      if(this.goalWeight == null) {
         goalWeightHash = 0;
      } else {
         goalWeightHash = this.goalWeight.hashCode();
      }

      int gwgHash;
      if(this.gwg == null) {
         gwgHash = 0;
      } else {
         gwgHash = this.gwg.hashCode();
      }

      // Null fields hash as 0, so an empty goal gives (0 + 31) * 31 + 0 = 961. The hash uses the
      // same fields as equals, so equal goals always hash alike.
      return (goalWeightHash + 31) * 31 + gwgHash;
   }

   public final String toString() {
      return "FullGoal [gwg=" + this.gwg + ", goalWeight=" + this.goalWeight + "]";
   }
}
