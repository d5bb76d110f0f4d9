/*
 * Converts a content-check list from the API into an AmityContentCheck, producing one FeedType per
 * feed setting with optional text and video rules. Each feed setting is resolved to a known feed
 * type, and its settings list is searched for the first text entry and the first video entry. Each
 * entry is then built into the matching content object. Feed settings with an unrecognised feed
 * type or an empty settings list are left out of the result.
 */
package com.syvavia.ekosdk.internal.mapper

import com.elvivik.socialcloud.sdk.model.core.content.AmityContentCheck
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentFeedType
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentType
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideoResolution
import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import com.syvavia.ekosdk.internal.api.dto.ContentSettingDto

internal class AmityContentSettingModelMapper {
    fun map(entity: ContentCheckListDto): AmityContentCheck {
        return mapper(entity)
    }

    private fun mapper(dto: ContentCheckListDto): AmityContentCheck {
        // The fold adds entries to one mutable list in input order. A setting is skipped when
        // enumOf returns null or when getFeedTypeContentSettings returns null. For example, the
        // input [known type with two entries, unknown type, known type with an empty list] gives
        // exactly one FeedType.
        val feedTypes = dto.feedSettings.fold(
            mutableListOf<AmityContentCheck.FeedType>()
        ) { res, contentFeedType ->
            AmityContentFeedType.enumOf(contentFeedType.feedType)?.let {
                getFeedTypeContentSettings(it, contentFeedType.contentSettings)
            }?.let { feedType ->
                res.add(feedType)
            }
            res
        }

        return AmityContentCheck(feedTypes)
    }

    private fun getFeedTypeContentSettings(
        feedType: AmityContentFeedType,
        list: List<ContentSettingDto>,
    ): AmityContentCheck.FeedType? {
        // An empty list omits the feed type entirely, rather than emitting it with both text and
        // video null.
        return if (list.isNotEmpty()) {
            return AmityContentCheck.FeedType(
                feedType = feedType,
                text = getTextContentSettings(list),
                video = getVideoContentSettings(list),
            )
        } else {
            null
        }
    }

    private fun getTextContentSettings(
        list: List<ContentSettingDto>,
    ): AmityContentCheck.FeedType.Content.TEXT? {
        // Only the first entry whose contentType equals the TEXT apiKey is used, and later
        // duplicates are ignored. If there is no such entry, text is null.
        val dto = list.firstOrNull { contentSetting ->
            contentSetting.contentType == AmityContentType.TEXT.apiKey
        } ?: return null

        // The safe cast narrows the general Content result to TEXT, and any other result becomes
        // null.
        return getContentSettings(dto)
            ?.let { it as? AmityContentCheck.FeedType.Content.TEXT }
    }

    private fun getVideoContentSettings(
        list: List<ContentSettingDto>,
    ): AmityContentCheck.FeedType.Content.VIDEO? {
        val dto = list.firstOrNull { contentSetting ->
            contentSetting.contentType == AmityContentType.VIDEO.apiKey
        } ?: return null

        // Like the text lookup, this uses the first VIDEO entry, and anything other than a VIDEO
        // result becomes null.
        return getContentSettings(dto)
            ?.let { it as? AmityContentCheck.FeedType.Content.VIDEO }
    }

    private fun getContentSettings(
        dto: ContentSettingDto,
    ): AmityContentCheck.FeedType.Content? {
        // A contentType that maps to neither TEXT nor VIDEO gives null.
        return when (AmityContentType.enumOf(dto.contentType)) {
            AmityContentType.TEXT -> {
                AmityContentCheck.FeedType.Content.TEXT(
                    allowed = dto.allowed,
                )
            }

            AmityContentType.VIDEO -> {
                AmityContentCheck.FeedType.Content.VIDEO(
                    allowed = dto.allowed,
                    minResolution = AmityVideoResolution.enumOf(dto.transcodeConfig?.minResolution),
                    maxResolution = AmityVideoResolution.enumOf(dto.transcodeConfig?.maxResolution),
                    minDurationSeconds = dto.minDurationSeconds,
                    maxDurationSeconds = dto.maxDurationSeconds,
                )
            }

            else -> {
                null
            }
        }
    }
}
