// Stand-in: a library's digest hook (feeds a cache key's bytes into a MessageDigest) under a
// made-up name.
package app.cache

import java.security.MessageDigest

interface CacheSource {
    fun updateDigest(bs: ByteArray?, o: Any?, digest: MessageDigest?)
}
