package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.google.common.base.Objects
import com.google.common.hash.Hashing
import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentHashMap

/**
 * The server's "hashFlag": a bloom filter over the ids of the users who flagged an object.
 *
 * [hash] is the filter's bit array as hex text, most significant bit of each byte first; bit i
 * of the filter is bit (7 - i % 8) of byte i / 8. A user is set at the [hashes] positions
 * murmur3_32(seed = k, userId) mod [bits], k = 0 until [hashes].
 */
class EkoFlag(
    @SerializedName("bits") val bits: Int = 0,
    @SerializedName("hashes") val hashes: Int = 0,
    @SerializedName("hash") val hash: String? = null
) {

    /**
     * False means the current user has certainly not flagged the object; true means the user
     * may have, and only the server can confirm it.
     */
    fun mightFlaggedByMe(): Boolean {
        return mightContain(AmityCoreClient.getUserId())
    }

    fun mightContain(userId: String): Boolean {
        val bytes = hash?.let { decodeHex(it) } ?: return false
        if (bits <= 0 || hashes <= 0 || bytes.isEmpty()) {
            return false
        }
        for (seed in 0 until hashes) {
            val position = Math.floorMod(
                Hashing.murmur3_32_fixed(seed).hashString(userId, Charsets.UTF_8).asInt(),
                bits
            )
            val byteIndex = position / 8
            if (byteIndex >= bytes.size) {
                return false
            }
            val mask = 1 shl (7 - position % 8)
            if (bytes[byteIndex].toInt() and mask == 0) {
                return false
            }
        }
        return true
    }

    /**
     * True when the flag state of [objectId] was not checked with the server within the last
     * [CHECK_INTERVAL_MILLIS]; the check is then recorded as made now, so repeated reads of the
     * same object ask the server at most once per interval.
     */
    fun expired(objectId: String): Boolean {
        val now = System.currentTimeMillis()
        val lastCheck = lastChecks[objectId]
        if (lastCheck != null && now - lastCheck < CHECK_INTERVAL_MILLIS) {
            return false
        }
        lastChecks[objectId] = now
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EkoFlag) return false
        return bits == other.bits && hashes == other.hashes && Objects.equal(hash, other.hash)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(bits, hashes, hash)
    }

    private fun decodeHex(text: String): ByteArray? {
        if (text.length % 2 != 0) {
            return null
        }
        val bytes = ByteArray(text.length / 2)
        for (i in bytes.indices) {
            val high = Character.digit(text[i * 2], 16)
            val low = Character.digit(text[i * 2 + 1], 16)
            if (high < 0 || low < 0) {
                return null
            }
            bytes[i] = ((high shl 4) or low).toByte()
        }
        return bytes
    }

    companion object {
        private const val CHECK_INTERVAL_MILLIS = 60_000L

        private val lastChecks = ConcurrentHashMap<String, Long>()
    }
}
