package com.elvivik.socialcloud.sdk.chat.data.message.paging

import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Every filter of a message query goes into the key, so queries differing in any of them keep
 * separate pages. Null values are keyed as empty strings.
 */
class MessageKeyCreator(
    private val subChannelId: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val sortOption: AmityMessageQuerySortOption,
    private val type: String?,
    private val aroundMessageId: String?,
    private val uniqueId: String? = null
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "subChannelId" to subChannelId,
            "isFilterByParentId" to isFilterByParentId,
            "parentId" to (parentId ?: ""),
            "includingTags" to includingTags.sorted().joinToString(","),
            "excludingTags" to excludingTags.sorted().joinToString(","),
            "isDeleted" to (isDeleted?.toString() ?: ""),
            "sortBy" to sortOption.apiKey,
            "type" to (type ?: ""),
            "aroundMessageId" to (aroundMessageId ?: ""),
            "uniqueId" to (uniqueId ?: "")
        )

    /**
     * Rows already filed for the query must still pass the filters that can change locally: the
     * deleted state and, when filtering by a missing parent, having no parent.
     */
    override fun getFilterQuery(): String {
        val isDeletedFilter = when (isDeleted) {
            false -> "message.isDeleted = 0"
            true -> "message.isDeleted = 1"
            null -> "message.isDeleted IN (0, 1)"
        }
        val parentFilter = if (isFilterByParentId && parentId == null) " and message.parentId IS NULL" else ""
        return isDeletedFilter + parentFilter
    }
}
