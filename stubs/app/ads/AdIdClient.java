// Stand-in: Google Play services' advertising-id client under the made-up name app.ads.AdIdClient
// (not served on Maven Central). This machine has no Play services: every lookup fails the way
// the real client fails without them.
package app.ads;

import android.content.Context;

import app.services.ServicesUnavailableException;

import java.io.IOException;

public final class AdIdClient {
    private AdIdClient() {}

    public static AdInfo getAdInfo(Context context) throws ServicesUnavailableException, IOException {
        throw new ServicesUnavailableException(9);
    }
}
