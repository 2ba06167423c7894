// Stand-in: the realtime messaging library's exception under its renamed package (io.prilazo.lib;
// the library is not served); it carries the ErrorInfo it was made from.
package io.prilazo.lib.types;

public class AblyException extends Exception {
    public final ErrorInfo errorInfo;

    public AblyException(Throwable cause, ErrorInfo errorInfo) {
        super(errorInfo.message, cause);
        this.errorInfo = errorInfo;
    }

    public static AblyException fromErrorInfo(ErrorInfo errorInfo) {
        return new AblyException(null, errorInfo);
    }
}
