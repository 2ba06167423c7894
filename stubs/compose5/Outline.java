// Stand-in holder: the empty set constant of the Compose runtime's dispatcher (compose5.Listener)
// under a made-up name (app.clicks.RegenerationQuestController).
package compose5;

public final class Outline {
    public static final Listener EMPTY = new Listener();

    private Outline() {
    }
}
