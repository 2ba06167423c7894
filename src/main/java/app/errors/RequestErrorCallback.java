package app.errors;

/**
 * What a screen does when one of its REST requests fails: onError for every failure, onFailure
 * in addition when the server answered with an error status (a refused login, say).
 */
public interface RequestErrorCallback {
    default void onError(String message) {
    }

    default void onFailure(String message) {
    }
}
