package cache;

import java.io.File;

/** Stands in for the Volley-copy cache-directory supplier (the app's is MixedHandler kind 8, "volley"). */
public interface CacheDirectory {
    File cacheDir();
}
