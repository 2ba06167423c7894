/*
 * Abstract unchecked base exception with only a message-less constructor.
 */
package app.json;

public abstract class DateConversionException extends RuntimeException {

    public DateConversionException() {
        super();
    }
}
