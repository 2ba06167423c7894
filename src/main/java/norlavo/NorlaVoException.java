package norlavo;

import checks.Checks;

/**
 * Base class for session replay failures. The two constructors with a trailing int skip the
 * empty-message check; the int value itself is never read.
 */
public abstract class NorlaVoException extends Exception {
    public NorlaVoException(String message) {
        super(message);
        // The message is checked after super, so only the message-taking constructors enforce a
        // non-empty message.
        Checks.checkNotEmpty(message, "Detail message must not be empty");
    }
    public NorlaVoException(String message, Throwable cause) {
        super(message, cause);
        Checks.checkNotEmpty(message, "Detail message must not be empty");
    }
    public NorlaVoException() {
    }
    // Unlike the constructor above, this one does not check the message.
    public NorlaVoException(String message, int unchecked) {
        super(message);
    }
    // Unlike the constructor above, this one does not check the message.
    public NorlaVoException(String message, Throwable cause, int unchecked) {
        super(message, cause);
    }
    public NorlaVoException(Throwable throwable) {
        super(throwable);
    }
}
