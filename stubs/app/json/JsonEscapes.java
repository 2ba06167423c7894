package app.json;

/**
 * Stand-in for kotlinx.serialization's JSON escape tables (made-up name). escapeMarkers[c] is 0
 * for a char written as it is, 1 for one written as escapeStrings[c], else the char that follows
 * the backslash.
 */
public final class JsonEscapes {
    public static final byte[] escapeMarkers = new byte[93];
    public static final String[] escapeStrings = new String[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            escapeMarkers[c] = 1;
            escapeStrings[c] = String.format("\\u%04x", c);
        }
        escapeMarkers['"'] = '"';
        escapeMarkers['\\'] = '\\';
        escapeMarkers['\t'] = 't';
        escapeMarkers['\b'] = 'b';
        escapeMarkers['\n'] = 'n';
        escapeMarkers['\r'] = 'r';
        escapeMarkers[0x0c] = 'f';
    }

    private JsonEscapes() {}
}
