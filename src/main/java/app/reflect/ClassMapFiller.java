/*
 * Inverts each primitive-to-wrapper pair into PrimitiveClasses.primitiveByWrapper, skipping pairs
 * that map a class to itself, such as void.
 */
package app.reflect;

import java.util.function.BiConsumer;

public final class ClassMapFiller implements BiConsumer {
   @Override
   public final void accept(Object primitiveArg, Object wrapperArg) {
      Class primitive = (Class)primitiveArg;
      Class wrapper = (Class)wrapperArg;
      if (!primitive.equals(wrapper)) {
         PrimitiveClasses.primitiveByWrapper.put(wrapper, primitive);
      }

   }
}
