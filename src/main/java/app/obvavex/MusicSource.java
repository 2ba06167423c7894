/*
 * Lists the music-source choices, each tied to a fixed lowercase id string that getMixpanelId
 * returns.
 */
package app.obvavex;

import com.bumptech.glide.d_2;

import kotlin.enums.EnumEntries;

public enum MusicSource {
    SPOTIFY("spotify"),
    MFC_MUSIC("mfc_music"),
    SKIPPED("skipped");

    /**
     * Built once when the class loads, from values(). getEntries returns this same object.
     */
    private static final EnumEntries $ENTRIES = d_2.i(values());
    private final String mixpanelId;

    MusicSource(String str) {
        this.mixpanelId = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getMixpanelId() {
        return this.mixpanelId;
    }
}
