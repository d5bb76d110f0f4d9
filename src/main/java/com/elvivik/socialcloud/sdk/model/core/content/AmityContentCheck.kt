/*
 * Holds per-feed content rules as a Parcelable value. Each accessor scans feedTypes and returns
 * the first FeedType whose feedType matches, so callers read the rules for one feed at a time.
 */
package com.elvivik.socialcloud.sdk.model.core.content

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideoResolution
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmityContentCheck  (
    private val feedTypes: List<FeedType> = emptyList()
): Parcelable {
    /**
     * Returns null when no entry has this type, as with the default empty list. If several entries
     * share a type, the earliest one wins.
     */
    fun post(): FeedType? = feedTypes.firstOrNull { it.feedType == AmityContentFeedType.POST }
    fun message(): FeedType? = feedTypes.firstOrNull { it.feedType == AmityContentFeedType.MESSAGE }
    fun story(): FeedType? = feedTypes.firstOrNull { it.feedType == AmityContentFeedType.STORY }
    fun clip(): FeedType? = feedTypes.firstOrNull { it.feedType == AmityContentFeedType.CLIP }

    @Parcelize
    data class FeedType(
        val feedType: AmityContentFeedType,
        val text: Content.TEXT? = null,
        val video: Content.VIDEO? = null,
        val clip: Content.VIDEO? = null
    ) : Parcelable {

        /**
         * Sealed, so each rule is either TEXT or VIDEO. The clip rule reuses the VIDEO shape, with
         * optional resolution and duration bounds.
         */
        sealed class Content : Parcelable {
            @Parcelize
            data class TEXT(
                val allowed: Boolean
            ) : Content()

            @Parcelize
            data class VIDEO(
                val allowed: Boolean,
                val minResolution: AmityVideoResolution?,
                val maxResolution: AmityVideoResolution?,
                val minDurationSeconds: Int?,
                val maxDurationSeconds: Int?,
            ) : Content()
        }
    }
}
