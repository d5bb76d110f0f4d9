package com.elvivik.socialcloud.sdk.social.data.story.paging

import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and live filter of the active stories of one target; StoryMediator pages under this key.
 * Paged ids are story unique ids, so stories still being created on this device are listed too.
 */
internal class StoryKeyCreator(
    private val targetType: AmityStory.TargetType,
    private val targetId: String,
    private val sortOption: AmityStorySortOption
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "story" to "active",
            "targetType" to targetType.apiKey,
            "targetId" to targetId,
            "sortBy" to sortOption.apiKey
        )

    override fun getFilterQuery(): String {
        return "story.targetType = '${targetType.apiKey.replace("'", "''")}'" +
                " and story.targetId = '${targetId.replace("'", "''")}'" +
                " and story.isDeleted = 0"
    }
}

/**
 * Key and filter of the stories of a fixed set of targets.
 */
internal class StoriesByTargetsKeyCreator(
    private val targets: List<Pair<AmityStory.TargetType, String>>,
    private val sortOption: AmityStorySortOption
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "story" to "targets",
            "targets" to targets.map { "${it.first.apiKey}/${it.second}" }.sorted().joinToString(","),
            "sortBy" to sortOption.apiKey
        )

    override fun getFilterQuery(): String {
        if (targets.isEmpty()) return "0"
        return targets.joinToString(" or ", prefix = "(", postfix = ")") { (targetType, targetId) ->
            "(story.targetType = '${targetType.apiKey.replace("'", "''")}'" +
                    " and story.targetId = '${targetId.replace("'", "''")}')"
        } + " and story.isDeleted = 0"
    }
}
