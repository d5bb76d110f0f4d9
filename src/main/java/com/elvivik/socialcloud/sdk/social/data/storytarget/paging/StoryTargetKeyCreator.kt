/*
 * Describes the global story target query for one option: toMap names the query, and
 * getFilterQuery limits the storyTarget rows by their hasUnseen flag.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.paging

import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and live filter of the global story target feed for one seen-state option.
 */
internal class StoryTargetKeyCreator(
    private val option: AmityGlobalStoryTargetsQueryOption
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "storyTarget" to "global",
            "seenState" to option.apiKey
        )

    override fun getFilterQuery(): String {
        // This is a when expression with no else branch, so every option needs a case here. ALL
        // returns the constant "1", which is true for every row and therefore filters nothing.
        return when (option) {
            AmityGlobalStoryTargetsQueryOption.UNSEEN -> "storyTarget.hasUnseen = 1"
            AmityGlobalStoryTargetsQueryOption.SEEN -> "storyTarget.hasUnseen = 0"
            AmityGlobalStoryTargetsQueryOption.ALL -> "1"
        }
    }
}
