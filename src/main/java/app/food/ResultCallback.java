package app.food;

/**
 * Carries a value to the code that finishes a job (kind 16: the Intercom status callback that
 * IntercomHelper.registerUser hands to IntercomUserAttributesBuilder and reads back as value).
 */
public final class ResultCallback {
    public final int kind;
    public final Object value;

    public ResultCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
