/*
 * Annotation carrying an array of names, retained so reflection can read it at run time.
 */
package json.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonFieldNames {
    String[] names();
}
