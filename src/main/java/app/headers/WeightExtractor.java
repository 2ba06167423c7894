package app.headers;

import de.talmeria.common.data.user.miscdate.WeightDate;

import java.util.function.ToDoubleFunction;

public final class WeightExtractor implements ToDoubleFunction {
   @Override
   public final double applyAsDouble(Object weightDate) {
      return (double)((WeightDate)weightDate).getWeight();
   }
}
