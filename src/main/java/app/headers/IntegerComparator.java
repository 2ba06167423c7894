/*
 * Orders Integer objects ascending; any other argument type throws ClassCastException.
 */
package app.headers;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ((Integer)first).compareTo((Integer)second);
   }
}
