// Stand-in: Google Play services' "not available" exception (with its error code) under the
// made-up name app.services.ServicesUnavailableException.
package app.services;

public final class ServicesUnavailableException extends Exception {
    public final int errorCode;

    public ServicesUnavailableException(int errorCode) {
        super("Google Play services not available: " + errorCode);
        this.errorCode = errorCode;
    }
}
