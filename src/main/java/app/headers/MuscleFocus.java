/*
 * Serializable, Gson-exposed muscle preferences: up to two prioritized muscles, plus lists of
 * de-prioritized and excluded muscles. The lists start empty, not null, but the setters can store
 * null, and equals and hashCode handle that. The getters hand out the stored lists themselves, so
 * changes made through them alter this object and its hash.
 */
package app.headers;

import com.google.gson.annotations.Expose;

import de.talmeria.common.data.training.Muscle;

import java.io.Serializable;
import java.util.ArrayList;

public final class MuscleFocus implements Serializable {
   @Expose
   private Muscle prioritizedMuscle1 = null;
   @Expose
   private Muscle prioritizedMuscle2 = null;
   @Expose
   private ArrayList<Muscle> dePrioritizedMuscles = new ArrayList();
   @Expose
   private ArrayList<Muscle> excludedMuscles = new ArrayList();

   public final ArrayList<Muscle> getDePrioritizedMuscles() {
      return this.dePrioritizedMuscles;
   }

   public final ArrayList<Muscle> getExcludedMuscles() {
      return this.excludedMuscles;
   }

   public final Muscle getPrioritizedMuscle1() {
      return this.prioritizedMuscle1;
   }

   public final Muscle getPrioritizedMuscle2() {
      return this.prioritizedMuscle2;
   }

   /**
    * Stores the caller's list itself, so the caller's later edits to it show through here.
    */
   public final void setDePrioritizedMuscles(ArrayList dePrioritizedMuscles) {
      this.dePrioritizedMuscles = dePrioritizedMuscles;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(this.getClass() != other.getClass()) {
         return false;
      } else {
         MuscleFocus focus = (MuscleFocus)other;
         // Lists compare with ArrayList.equals, so order matters: [A, B] does not equal [B, A].
         if(this.dePrioritizedMuscles == null) {
            if(focus.dePrioritizedMuscles != null) {
               return false;
            }
         } else if(!this.dePrioritizedMuscles.equals(focus.dePrioritizedMuscles)) {
            return false;
         }

         if(this.excludedMuscles == null) {
            if(focus.excludedMuscles != null) {
               return false;
            }
         } else if(!this.excludedMuscles.equals(focus.excludedMuscles)) {
            return false;
         }

         // Muscle constants compare by identity, which is enough for enum values, and null matches
         // only null.
         if(this.prioritizedMuscle1 != focus.prioritizedMuscle1) {
            return false;
         } else {
            return this.prioritizedMuscle2 == focus.prioritizedMuscle2;
         }
      }
   }

   public final void setExcludedMuscles(ArrayList excludedMuscles) {
      this.excludedMuscles = excludedMuscles;
   }

   public final void setPrioritizedMuscle1(Muscle prioritizedMuscle1) {
      this.prioritizedMuscle1 = prioritizedMuscle1;
   }

   public final void setPrioritizedMuscle2(Muscle prioritizedMuscle2) {
      this.prioritizedMuscle2 = prioritizedMuscle2;
   }

   public final int hashCode() {
      int dePrioritizedHash;
      if(this.dePrioritizedMuscles == null) {
         dePrioritizedHash = 0;
      } else {
         dePrioritizedHash = this.dePrioritizedMuscles.hashCode();
      }

      int excludedHash;
      if(this.excludedMuscles == null) {
         excludedHash = 0;
      } else {
         excludedHash = this.excludedMuscles.hashCode();
      }

      int prioritized1Hash;
      if(this.prioritizedMuscle1 == null) {
         prioritized1Hash = 0;
      } else {
         prioritized1Hash = this.prioritizedMuscle1.hashCode();
      }

      int prioritized2Hash;
      if(this.prioritizedMuscle2 == null) {
         prioritized2Hash = 0;
      } else {
         prioritized2Hash = this.prioritizedMuscle2.hashCode();
      }

      // Fields combine in a fixed order with multiplier 31. A fresh instance has two empty lists,
      // each hashing to 1, and no muscles, so it gives ((1 + 31) * 31 + 1) * 31 * 31 = 954273.
      // Enum hashes are identity based, so once a muscle is set the hash is not stable from one
      // JVM run to the next.
      return (((dePrioritizedHash + 31) * 31 + excludedHash) * 31 + prioritized1Hash) * 31 + prioritized2Hash;
   }

   public final String toString() {
      return "MuscleFocus [prioritizedMuscle1=" + this.prioritizedMuscle1 + ", prioritizedMuscle2=" + this.prioritizedMuscle2 + ", dePrioritizedMuscles=" + this.dePrioritizedMuscles + ", excludedMuscles=" + this.excludedMuscles + "]";
   }
}
