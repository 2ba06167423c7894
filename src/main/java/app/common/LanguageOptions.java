/*
 * Holds a static EnumEntries field built once from Language.values().
 */
package app.common;

import de.talmeria.common.data.Language;

public abstract class LanguageOptions {

   public static final kotlin.enums.EnumEntries languageOptions = com.bumptech.glide.d_2.i(Language.values());

}
