/*
 * Deserializes objects from a byte array, resolving each class name against a chosen ClassLoader
 * instead of the default lookup.
 */
package app.reflect;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ClassLoaderObjectInputStream extends ObjectInputStream {
   public final ClassLoader loader;

   public ClassLoaderObjectInputStream(ByteArrayInputStream stream, ClassLoader loader) throws IOException {
      super(stream);
      this.loader = loader;
   }

   // Tries the given loader, then the thread's context loader, then the primitive types.
   @Override
   public final Class resolveClass(ObjectStreamClass descriptor) throws ClassNotFoundException {
      String name = descriptor.getName();

      try {
         // Passing false loads the class without running its static initializers.
         return Class.forName(name, false, this.loader);
      } catch (ClassNotFoundException loaderFailure) {
         try {
            return Class.forName(name, false, Thread.currentThread().getContextClassLoader());
         } catch (ClassNotFoundException contextFailure) {
            // Class.forName finds no class for primitive names such as int, so they come from the
            // PrimitiveClasses table. A name missing there rethrows the context loader's
            // exception, and the first loader's exception is dropped.
            Class primitive = (Class)PrimitiveClasses.primitiveByName.get(name);
            if (primitive == null) {
               throw contextFailure;
            }

            return primitive;
         }
      }
   }
}
