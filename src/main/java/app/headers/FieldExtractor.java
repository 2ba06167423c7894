/*
 * Function whose behaviour is chosen by kind: 0 yields a WeightDate's date, 1 a lower-cased
 * Article title, 2 a Map.Entry's value as a String, and any other kind the entry's key.
 */
package app.headers;

import de.talmeria.common.data.Article;
import de.talmeria.common.data.user.miscdate.WeightDate;

import java.util.Map;
import java.util.function.Function;

public final class FieldExtractor implements Function {
   public final int kind;

   public FieldExtractor(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object value) {
      // An input of the wrong type for kind fails with ClassCastException.
      switch(this.kind) {
      case 0:
         return ((WeightDate)value).getDate();
      case 1:
         return ((Article)value).getTitle().toLowerCase();
      case 2:
         return (String)((Map.Entry)value).getValue();
      default:
         return (String)((Map.Entry)value).getKey();
      }
   }
}
