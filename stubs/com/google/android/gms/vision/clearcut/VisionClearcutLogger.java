// Stand-in (Google Mobile Vision's usage logger, not served): keeps the logged events of this
// process with their event codes (zza(code, event)); nothing is sent.
package com.google.android.gms.vision.clearcut;

import com.google.android.gms.internal.vision.e0_2;
import java.util.ArrayList;
import java.util.List;

public class VisionClearcutLogger {
    public final List<Object[]> logged = new ArrayList<>();

    public void zza(int eventCode, e0_2 event) {
        logged.add(new Object[] {eventCode, event});
    }
}
