package util

import java.security.MessageDigest

/**
 * Stable hex digests used as de-duplication keys and file names.
 */
object HashUtils {
    /** MD5 of the UTF-8 bytes of [value], as 32 lower-case hex digits. */
    fun hash(value: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
