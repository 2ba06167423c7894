package alteno;

import ka.r_2;

public final class ChartPrefSwipeCallback extends r_2 {
   public final AlteNoAdapter adapter;

   /**
    * Keeps the adapter for swipe handling. The inherited a starts at -1.
    */
   public ChartPrefSwipeCallback(AlteNoAdapter adapter) {
      a = -1;
      this.adapter = adapter;
   }
}
