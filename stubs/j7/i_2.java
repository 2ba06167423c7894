// Holder (made-up name, names.md R2): media3's ColorInfo static mappings of ISO codes.
package j7;

import androidx.media3.common.ColorInfo;

public final class i_2 {
    private i_2() {
    }

    /** ColorInfo.isoColorPrimariesToColorSpace: -1 when the code has no mapping. */
    public static int f(int isoColorPrimaries) {
        return ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries);
    }

    /** ColorInfo.isoTransferCharacteristicsToColorTransfer: -1 when the code has no mapping. */
    public static int g(int isoTransferCharacteristics) {
        return ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics);
    }
}
