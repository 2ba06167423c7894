// Stand-in: Google Play services' advertising-id info (id and the limit-tracking flag) under the
// made-up name app.ads.AdInfo.
package app.ads;

public final class AdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
