package com.elvivik.socialcloud.sdk.social.domain.story

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.VideoGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.MyReactionsGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetUseCase

/**
 * Resolves a story's linked ids into objects, changing the given story in place: its creator,
 * community, files and the current user's reactions.
 */
internal class StoryComposerUseCase : ComposerUseCase() {

    fun execute(story: AmityStory): AmityStory {
        addCreator(story)
        addCommunity(story)
        addData(story)
        addMyReactions(story)
        return story
    }

    private fun addCreator(story: AmityStory) {
        story.creator = UserGetUseCase().execute(story.creatorId)
    }

    private fun addCommunity(story: AmityStory) {
        if (story.targetType == AmityStory.TargetType.COMMUNITY) {
            story.community = CommunityGetUseCase().execute(story.targetId)
        }
    }

    /**
     * A story still uploading points at the local file stored under its unique id, so it shows
     * before the upload ends.
     */
    private fun addData(story: AmityStory) {
        when (val data = story.data) {
            is AmityStory.Data.IMAGE -> data.fileId?.let { data.image = ImageGetUseCase().execute(it) }
            is AmityStory.Data.VIDEO -> {
                data.videoFileId?.let { data.video = VideoGetUseCase().execute(it) }
                data.thumbnailFileId?.let { data.thumbnail = ImageGetUseCase().execute(it) }
            }
            AmityStory.Data.UNKNOWN -> Unit
        }
    }

    private fun addMyReactions(story: AmityStory) {
        story.myReactions = MyReactionsGetUseCase().execute(AmityReactionReferenceType.STORY, story.storyId)
    }
}
