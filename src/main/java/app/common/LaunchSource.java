/*
 * Enumerates launch origins, each paired with a fixed string id returned by getId; getEntries
 * returns a static EnumEntries field built once from values().
 */
package app.common;

public enum LaunchSource {

    CAME_FROM_WEBFUNNEL("webfunnel"),
    OTHER("other"),
    UNAVAILABLE("service-unavailable"),
    NOT_FIRST_LAUNCH("not-first-launch"),
    ;
    private static final kotlin.enums.EnumEntries entries = com.bumptech.glide.d_2.i(values());

    private final String id;

    LaunchSource(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }


}
