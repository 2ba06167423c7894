package cj;

/** Stand-in for a Crashlytics worker: there is no background queue here, so a task runs at once. */
public final class CrashWorker {
    public void a(Runnable task) {
        task.run();
    }
}
