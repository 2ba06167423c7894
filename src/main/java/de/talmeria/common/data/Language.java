/*
 * Maps each supported language to a Locale and a short code, and resolves a code back to its
 * constant, with ENGLISH as the fallback through DEFAULT.
 */
package de.talmeria.common.data;

import java.util.Locale;

/**
 * Enumeration of supported languages
 */
public enum Language{
	GERMAN(Locale.GERMAN, "de"),
	ENGLISH(Locale.ENGLISH, "en"),
	SPANISH(new Locale("es"), "es"),
	BRAZILIAN_PORTUGUESE(new Locale("pt", "BR"), "pt"),
	FRENCH(Locale.FRENCH, "fr"),
	ITALIAN(Locale.ITALIAN, "it"),
	JAPANESE(Locale.JAPANESE, "ja"),
	POLISH(new Locale("pl"), "pl");

	/**
	 * The default Language,
	 * currently set to English
	 */
	public static final Language DEFAULT = ENGLISH;

	private final Locale locale;
	private final String languageCode;

	private Language(Locale locale, String languageCode){
		this.locale = locale;
		this.languageCode = languageCode;
	}

	/**
	 * A linear, case-sensitive match on the stored code. Null or unknown codes such as "pt-BR" or
	 * "DE" return DEFAULT, while "pt" returns BRAZILIAN_PORTUGUESE.
	 */
	public static Language getByLanguageCodeOrDefault(String languageCode){
		for (Language language : Language.values()){
			if (language.languageCode.equals(languageCode)){
				return language;
			}
		}
		return Language.DEFAULT;
	}

	public String getLanguageCode(){
		return languageCode;
	}

	public Locale getLocale(){
		return locale;
	}
}
