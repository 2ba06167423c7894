/*
 * Fetches the advertising ID on a background thread and stores it in the static
 * AppController.advertisingId once done. doInBackground asks AdIdClient for the info and yields
 * null if that lookup throws or returns nothing. onPostExecute then writes the value, null
 * included, and logs it.
 */
package app.network2;

import android.os.AsyncTask;
import android.util.Log;

import analytics.json.FeatureTag;
import app.ads.AdIdClient;
import app.ads.AdInfo;
import app.services.ServicesUnavailableException;
import de.talmeria.core.service.restful.AppController;

import java.io.IOException;

public final class AdvertIdTask extends AsyncTask<Void, Void, String> {
    public final AppController appController;

    public AdvertIdTask(AppController appController) {
        super();
        this.appController = appController;
    }

    @Override
    public final String doInBackground(Void[] voids) {
        AdInfo adInfo = null;

        // Fetch the advertising info
        try {
            // Runs off the main thread, using the application context of the controller given to
            // the constructor.
            adInfo = AdIdClient.getAdInfo(appController.getApplicationContext());
        } catch (ServicesUnavailableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Retrieve the advertising ID
        String advertId = null;

        try {
            advertId = adInfo.id;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return advertId;
    }

    @Override
    public final void onPostExecute(String advertId) {
        // Overwrites any earlier value, so a failed lookup leaves the field null.
        AppController.advertisingId = advertId;
        Log.d(FeatureTag.AS_TRACKING.getLabel(), "onPostExecute advertId=" + advertId);
    }
}
