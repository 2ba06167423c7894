/*
 * Lists the three login form fields that can fail validation. Each is bound to the string resource
 * id of its error message, which getErrorText returns.
 */
package app.auth;

import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;

public enum FieldValidationError {
    FIRST_NAME(R.string.login_invalidName),
    EMAIL(R.string.login_invalidMail),
    PASSWORD(R.string.login_invalidPasswordLength);

    /**
     * Built once when the enum class loads, so getEntries returns the same object on each call.
     */
    private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());
    public static final Companion Companion = new Companion();
    private final int errorText;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    FieldValidationError(int errorText2) {
        this.errorText = errorText2;
    }

    public final int getErrorText() {
        return this.errorText;
    }

    /** The enum's Kotlin companion: it holds nothing. */
    public static final class Companion {
    }
}
