/*
 * Shared singleton Callback2 whose onComplete returns without doing anything.
 */
package app.training.ui;

public final class NoOpCallback implements Callback2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onComplete() {
    }
}
