/*
 * Names and filters the storyTarget rows of a given list of target pairs. The same pairs always
 * give the same key, whatever their order.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage

import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key and filter of a fixed set of story targets.
 */
internal class StoryTargetsKeyCreator(
    private val targets: List<Pair<AmityStory.TargetType, String>>
) : DynamicQueryStreamKeyCreator {

    /**
     * Each pair becomes "apiKey/targetId", and the strings are sorted and joined with commas. For
     * example, pairs with apiKeys b and a and ids 2 and 1 both give "a/1,b/2", whichever comes
     * first in the list.
     */
    override fun toMap(): Map<String, Any> =
        mapOf(
            "storyTarget" to "targets",
            "targets" to targets.map { "${it.first.apiKey}/${it.second}" }.sorted().joinToString(",")
        )

    override fun getFilterQuery(): String {
        // An empty list yields "0", which is always false, so no rows match and no empty "()" is
        // produced.
        if (targets.isEmpty()) return "0"
        // Single quotes are doubled inside the literals, so id o'k becomes 'o''k'. Each pair is
        // parenthesised, the pairs are joined with or, and the whole is wrapped in parentheses so
        // the filter can be ANDed with other conditions.
        return targets.joinToString(" or ", prefix = "(", postfix = ")") { (targetType, targetId) ->
            "(storyTarget.targetType = '${targetType.apiKey.replace("'", "''")}'" +
                    " and storyTarget.targetId = '${targetId.replace("'", "''")}')"
        }
    }
}
