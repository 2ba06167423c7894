package app.headers;

import de.talmeria.common.data.User;

/** The deload planning that PlanUpdateType calls: BackwardCompat's, under this name. */
public abstract class DeloadScheduler {
   /** Index of the week at which the user's next deload falls (BackwardCompat.getIdOfNextDeload). */
   public static int nextDeloadWeek(User u) {
      return BackwardCompat.getIdOfNextDeload(u);
   }
}
