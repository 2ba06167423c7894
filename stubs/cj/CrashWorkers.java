package cj;

/** Stand-in for the Crashlytics workers; {@code a_3} is the common worker. */
public final class CrashWorkers {
    public final CrashWorker a_3 = new CrashWorker();
}
