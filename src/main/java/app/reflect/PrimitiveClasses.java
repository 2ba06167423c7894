/*
 * Builds static lookup tables for the primitive types once, when the class is initialized.
 * primitiveByName maps each primitive's name, void included, to its Class.
 * ClassLoaderObjectInputStream reads it when both class loaders fail to resolve a name.
 * primitiveByWrapper maps each wrapper class back to its primitive. ClassMapFiller fills it from a
 * local primitive-to-wrapper table, so it is complete only after the forEach below has run.
 */
package app.reflect;

import app.headers.FieldExtractor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class PrimitiveClasses {
   public static final HashMap primitiveByName;
   public static final HashMap primitiveByWrapper;

   static {
      String.valueOf('.');
      String.valueOf('$');
      HashMap byName = new HashMap();
      primitiveByName = byName;
      // Class.getName on a primitive Class returns its keyword; for example,
      // Integer.TYPE.getName() is "int", so lookups must use that exact lowercase name.
      Class type = Boolean.TYPE;
      byName.put(type.getName(), type);
      type = Byte.TYPE;
      byName.put(type.getName(), type);
      type = Character.TYPE;
      byName.put(type.getName(), type);
      type = Double.TYPE;
      byName.put(type.getName(), type);
      type = Float.TYPE;
      byName.put(type.getName(), type);
      type = Integer.TYPE;
      byName.put(type.getName(), type);
      type = Long.TYPE;
      byName.put(type.getName(), type);
      type = Short.TYPE;
      byName.put(type.getName(), type);
      type = Void.TYPE;
      byName.put(type.getName(), type);
      HashMap wrappers = new HashMap();
      wrappers.put(Boolean.TYPE, Boolean.class);
      wrappers.put(Byte.TYPE, Byte.class);
      wrappers.put(Character.TYPE, Character.class);
      wrappers.put(Short.TYPE, Short.class);
      wrappers.put(Integer.TYPE, Integer.class);
      wrappers.put(Long.TYPE, Long.class);
      wrappers.put(Double.TYPE, Double.class);
      wrappers.put(Float.TYPE, Float.class);
      // void maps to itself, so ClassMapFiller leaves it out and primitiveByWrapper ends up with
      // eight entries, one per non-void primitive.
      wrappers.put(Void.TYPE, Void.TYPE);
      HashMap byWrapper = new HashMap();
      primitiveByWrapper = byWrapper;
      // Reverse the wrapper table into primitiveByWrapper.
      wrappers.forEach(new ClassMapFiller());
      // JVM type descriptors by primitive name.
      HashMap descriptors = new HashMap();
      descriptors.put(Integer.TYPE.getName(), "I");
      descriptors.put(Boolean.TYPE.getName(), "Z");
      descriptors.put(Float.TYPE.getName(), "F");
      descriptors.put(Long.TYPE.getName(), "J");
      descriptors.put(Short.TYPE.getName(), "S");
      descriptors.put(Byte.TYPE.getName(), "B");
      descriptors.put(Double.TYPE.getName(), "D");
      descriptors.put(Character.TYPE.getName(), "C");
      Collections.unmodifiableMap(descriptors);
      Collections.unmodifiableMap((Map)descriptors.entrySet().stream().collect(Collectors.toMap(new FieldExtractor(2), new FieldExtractor(3))));
   }
}
