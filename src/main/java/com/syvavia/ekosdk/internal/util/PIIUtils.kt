/*
 * Converts PII detection results between JSON and AmityPII values, and masks detected spans in
 * message text. parsePIIData turns a JsonArray into AmityPII objects, and convertDtosToJsonArray
 * builds JSON with the same keys from DTOs. redactPIIFromText overwrites each selected span with a
 * mask character, but skips spans that overlap a user or channel mention read from the mention
 * metadata. Malformed input gives an empty list, not an exception.
 */
package com.syvavia.ekosdk.internal.util

import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionMetadataGetter
import com.syvavia.ekosdk.internal.api.dto.EkoPiiDto
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import unnamed.AmityPII

internal object PIIUtils {

    fun parsePIIData(piiArray: JsonArray?): List<AmityPII> {
        if (piiArray == null) return emptyList()
        return parsePIIDataFromArray(piiArray)
    }

    /**
     * Writes the same four keys that parsePIIDataFromArray reads.
     */
    fun convertDtosToJsonArray(piiDtos: List<EkoPiiDto>): JsonArray {
        val piiArray = JsonArray()
        piiDtos.forEach { piiDto ->
            val piiObject = JsonObject().apply {
                addProperty("category", piiDto.category)
                addProperty("offset", piiDto.offset)
                addProperty("length", piiDto.length)
                addProperty("confidenceScore", piiDto.confidenceScore)
            }
            piiArray.add(piiObject)
        }
        return piiArray
    }

    /**
     * The catch wraps the whole mapping, so one element that fails to convert, such as a
     * non-object entry, empties the entire result rather than dropping just that entry.
     */
    private fun parsePIIDataFromArray(piiArray: JsonArray): List<AmityPII> {
        return try {
            (0 until piiArray.size()).mapNotNull { index ->
                val piiObject: JsonObject = piiArray[index].asJsonObject

                // A missing category, offset or length drops only this entry. A missing confidence
                // defaults to 0.0.
                val category = piiObject.get("category")?.asString ?: return@mapNotNull null
                val offset = piiObject.get("offset")?.asInt ?: return@mapNotNull null
                val length = piiObject.get("length")?.asInt ?: return@mapNotNull null
                val confidence = piiObject.get("confidenceScore")?.asDouble ?: 0.0

                val categoryEnum = parseCategoryFromString(category)

                AmityPII(
                    offset = offset,
                    length = length,
                    confidence = confidence,
                    category = categoryEnum
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Unrecognised strings are kept inside OTHERS, so no category value is lost.
     */
    private fun parseCategoryFromString(categoryString: String): AmityPII.Category {
        return when (categoryString) {
            "IPAddress" -> AmityPII.Category.IP_ADDRESS
            "Email" -> AmityPII.Category.EMAIL
            "PhoneNumber" -> AmityPII.Category.PHONE_NUMBER
            "Address" -> AmityPII.Category.ADDRESS
            "PassportNumber" -> AmityPII.Category.PASSPORT_NUMBER
            else -> AmityPII.Category.OTHERS(categoryString)
        }
    }

    fun redactPIIFromText(
        originalText: String,
        piiList: List<AmityPII>,
        mentionJson: JsonObject?,
        piiCategories: List<AmityPII.Category> = emptyList(),
        replaceChar: Char = '*'
    ): String {
        val mutableText = originalText.toCharArray()
        val sortedPIIList = piiList.sortedBy { it.offset }
        val mentionRangesList = extractMentionRangesFromMetadata(mentionJson)

        for (pii in sortedPIIList) {
            // Filter by category if specified
            if (piiCategories.isNotEmpty() && pii.category !in piiCategories) {
                continue
            }

            val piiStart = pii.offset
            // The end is exclusive. For example, offset 4 and length 3 mask indices 4, 5 and 6.
            val piiEnd = pii.offset + pii.length

            // Even a partial overlap with any mention leaves the whole PII span unmasked.
            val isOverlappingWithMention = mentionRangesList.any { (mentionStart, mentionEnd) ->
                rangesOverlap(piiStart, piiEnd, mentionStart, mentionEnd)
            }

            if (!isOverlappingWithMention) {
                for (i in piiStart until piiEnd) {
                    // Indices past the end of the text are skipped, so a span running beyond it is
                    // masked only up to the last character.
                    if (i < mutableText.size) {
                        mutableText[i] = replaceChar
                    }
                }
            }
        }

        return String(mutableText)
    }

    /**
     * Each pair is a half-open start and end built from a mention's index and length. Mentions
     * with a negative index or zero length are ignored. Any parsing failure returns no ranges, so
     * nothing is shielded from redaction.
     */
    fun extractMentionRangesFromMetadata(mentionJson: JsonObject?): List<Pair<Int, Int>> {
        if (mentionJson == null) return emptyList()

        return try {
            val getter = AmityMentionMetadataGetter(mentionJson)

            val mentionRangesList = mutableListOf<Pair<Int, Int>>()

            getter.getMentionedUsers().forEach { userMention ->
                val startIndex = userMention.index
                val length = userMention.length
                if (startIndex >= 0 && length > 0) {
                    mentionRangesList.add(Pair(startIndex, startIndex + length))
                }
            }

            getter.getMentionedChannels().forEach { channelMention ->
                val startIndex = channelMention.index
                val length = channelMention.length
                if (startIndex >= 0 && length > 0) {
                    mentionRangesList.add(Pair(startIndex, startIndex + length))
                }
            }
            mentionRangesList
        } catch (e: Exception) {
            emptyList()
        }
    }



    private fun rangesOverlap(start1: Int, end1: Int, start2: Int, end2: Int): Boolean {
        // This is a half-open overlap test. For example, 4 to 7 and 7 to 10 do not overlap,
        // because 7 < 7 is false, while 4 to 8 and 7 to 10 do.
        return start1 < end2 && start2 < end1
    }

}
