// Stand-in (Google Mobile Vision's usage logger, not served): TestUserGenerator's mode 2 is its
// logging task, which hands an event to the logger's VisionClearcutLogger (zza).
package com.google.android.gms.vision.clearcut;

public class DynamiteClearcutLogger {
    private final VisionClearcutLogger logger = new VisionClearcutLogger();

    public static VisionClearcutLogger zza(DynamiteClearcutLogger owner) {
        return owner.logger;
    }
}
