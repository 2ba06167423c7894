/*
 * Holds a client config and an empty cache map; the Context argument is accepted but not stored.
 */
package app.cache;

import config.ClientConfig;

import android.content.Context;

import java.util.HashMap;

public final class SessionHolder {

    public final ClientConfig config;
    public final HashMap cache = new HashMap();

    public SessionHolder(Context context, ClientConfig clientConfig) {
        this.config = clientConfig;
    }
}
