/*
 * Identifies an exercise video by exercise id and gender and turns the pair into a hex string key.
 * md5Hash digests the UTF-8 bytes of the id, a hyphen and the gender's string form, then joins
 * each byte's hex text without separators.
 */
package app.exercise

import de.talmeria.common.data.user.privatedata.Gender
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

data class ExerciseVideoIdentifier(
    @JvmField val exerciseId: Int,
    @JvmField val gender: Gender
) {

    /**
     * MD5 digest of "exerciseId-gender", joined into a string.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun md5Hash(): String {
        val input = "$exerciseId-$gender"
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        val bytes: ByteArray = instance.digest(
            input.toByteArray(Charsets.UTF_8)
        )
        return bytes.joinToString("") { num ->
            Integer.toHexString(num.toInt())
        }
    }
}
