// Coil's weak memory cache parts under the made-up names MultiStateHolder's bitmap kinds use:
// the key is Coil's MemoryCache.Key (served); the entry is its internal weak value.
package memorycache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class BitmapCacheEntry(
    @JvmField val identityHash: Int,
    @JvmField val reference: WeakReference<Bitmap>,
    @JvmField val extras: Map<String, Any>,
    @JvmField val sortKey: Int,
)
