// Stand-in (made-up name): a Google Mobile Vision usage event, as VisionClearcutLogger logs it.
package com.google.android.gms.internal.vision;

public class e0_2 {
}
