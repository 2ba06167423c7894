package de.talmeria.common.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LanguageTest {

    /** Known short codes map to their language; unknown, differently cased and null codes give English. */
    @Test
    public void languageCodeOrDefault() {
        assertEquals(Language.BRAZILIAN_PORTUGUESE, Language.getByLanguageCodeOrDefault("pt"));
        assertEquals(Language.GERMAN, Language.getByLanguageCodeOrDefault("de"));
        assertEquals(Language.ENGLISH, Language.getByLanguageCodeOrDefault("DE"));
        assertEquals(Language.ENGLISH, Language.getByLanguageCodeOrDefault("xx"));
        assertEquals(Language.ENGLISH, Language.getByLanguageCodeOrDefault(null));
    }
}
