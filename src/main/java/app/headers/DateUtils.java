package app.headers;

import java.time.ZoneId;
import java.util.Date;

public abstract class DateUtils {
   public static final ZoneId UTC = ZoneId.of("UTC");

   /**
    * Adds calendar days in the given zone, so across a daylight-saving change one day can be 23 or
    * 25 hours.
    */
   public static Date addDays(Date date, int days, ZoneId zoneId) {
      return Date.from(date.toInstant().atZone(zoneId).plusDays((long)days).toInstant());
   }

   /** Whole days from reference to date in the given zone (BackwardCompat.daysBetween). */
   public static long daysBetween(Date date, Date reference, ZoneId zoneId) {
      return BackwardCompat.daysBetween(date, reference, zoneId);
   }
}
