/*
 * Flattens the current user's reactions on each story DTO into one list of reaction objects. Each
 * object is built through ReactionRepository.createMyReaction with a STORY reference type, keyed
 * by the story's id.
 */
package com.elvivik.socialcloud.sdk.social.data.story.reaction

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.dto.social.story.StoryDto
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType

class StoryReactionEntityMapper : EntityMapper<StoryDto, Any>() {

    override fun map(list: List<StoryDto>): List<Any> {
        val reactions: MutableList<Any> = mutableListOf()
        // The safe calls skip any story whose myReactions is null, so it adds nothing. Output
        // order follows the input stories, then each story's reaction order.
        list.forEach { storyDto: StoryDto ->
            storyDto.myReactions?.map { reaction ->
                ReactionRepository().createMyReaction(
                    referenceType = AmityReactionReferenceType.STORY,
                    referenceId = storyDto.storyId ?: "",
                    reactionName = reaction
                )
            }
            ?.run {
                reactions.addAll(this)
            }
        }
        return reactions
    }
}
