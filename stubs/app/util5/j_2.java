// Stand-in for a media3 listener event under its made-up name (ListenerSet.Event in form): one
// call on one listener.
package app.util5;

public interface j_2 {
    void invoke(Object listener);
}
