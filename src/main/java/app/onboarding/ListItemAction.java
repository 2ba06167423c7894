/*
 * A one-argument lambda that reads the element of items at the given Number index and returns
 * null; all three kinds run the same lookup.
 */
package app.onboarding;

import java.util.List;

public final class ListItemAction implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final List items;

   public ListItemAction(int kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object value) {
      int index;
      // Looks up the item at the index; the lambda yields no value
      switch (this.kind) {
      case 0:
         // An out-of-range index throws IndexOutOfBoundsException from List.get, and a non-Number
         // argument fails the cast.
         index = ((Number) value).intValue();
         this.items.get(index);
         break;
      case 1:
         index = ((Number) value).intValue();
         this.items.get(index);
         break;
      default:
         index = ((Number) value).intValue();
         this.items.get(index);
         break;
      }

      return null;
   }
}
