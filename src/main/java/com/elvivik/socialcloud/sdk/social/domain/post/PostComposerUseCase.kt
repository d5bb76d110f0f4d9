/*
 * Enriches an AmityPost in place by resolving the ids it carries into the objects they refer to:
 * child posts, media, the current user's reactions and flag, creator, sharer, target, latest
 * comments and mentioned users. Each step runs its own synchronous get use case and assigns the
 * result onto the post, and the same instance is returned. Child posts are composed through
 * PostsGetUseCase, which calls back into this class for each child.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.AudioGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.FileGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.MyReactionsGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.domain.comment.LatestCommentsGetUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.member.CommunityMemberGetUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.flag.IsPostFlaggedByMeUseCase

class PostComposerUseCase : ComposerUseCase() {

    fun execute(post: AmityPost): AmityPost {
        addChildren(post)
        addData(post)
        addMyReactions(post)
        addMyFlag(post)
        addPostedUser(post)
        addSharedUser(post)
        addTarget(post)
        addLatestComments(post)
        addMentionees(post)
        return post
    }

    /**
     * Each child goes through PostComposerUseCase again, so grandchildren are filled in too, to
     * whatever depth childrenPostIds reaches.
     */
    private fun addChildren(post: AmityPost) {
        post.children = PostsGetUseCase().execute(post.childrenPostIds)
    }

    /**
     * Only IMAGE, FILE, VIDEO, AUDIO and CLIP data get a lookup. Video and clip posts resolve only
     * their thumbnail image, and other data types are left as they are.
     */
    private fun addData(post: AmityPost) {
        when (val data = post.getData()) {
            is AmityPost.Data.IMAGE -> data.image = ImageGetUseCase().execute(data.fileId)
            is AmityPost.Data.FILE -> data.file = FileGetUseCase().execute(data.fileId)
            is AmityPost.Data.VIDEO -> data.thumbnail =
                ImageGetUseCase().execute(data.thumbnailFileId)
            is AmityPost.Data.AUDIO -> data.audio = AudioGetUseCase().execute(data.fileId)
            is AmityPost.Data.CLIP -> data.thumbnail =
                ImageGetUseCase().execute(data.thumbnailFileId)
            else -> Unit
        }
    }

    private fun addMyReactions(post: AmityPost) {
        post.myReactions = MyReactionsGetUseCase().execute(AmityReactionReferenceType.POST, post.getPostId())
    }

    private fun addMyFlag(post: AmityPost) {
        post.isFlaggedByMe = IsPostFlaggedByMeUseCase().execute(post.getPostId())
    }

    private fun addPostedUser(post: AmityPost) {
        post.postedUser = UserGetUseCase().execute(post.creatorId)
    }

    private fun addSharedUser(post: AmityPost) {
        // The shared user is fetched only when sharedUserId is set; otherwise sharedUser is not
        // touched.
        post.sharedUserId?.let { post.sharedUser = UserGetUseCase().execute(it) }
    }

    private fun addLatestComments(post: AmityPost) {
        post.latestComments = LatestCommentsGetUseCase().execute("post", post.getPostId())
    }

    private fun addMentionees(post: AmityPost) {
        // The list is rebuilt from the same mentionee objects. USER entries are mutated to carry
        // their user, and other kinds pass through unchanged.
        post.mentionees = post.mentionees.map { mentionee ->
            if (mentionee is AmityMentionee.USER) {
                mentionee.user = UserGetUseCase().execute(mentionee.getUserId())
            }
            mentionee
        }
    }

    private fun addTarget(post: AmityPost) {
        when (val target = post.target) {
            is AmityPost.Target.COMMUNITY -> {
                target.targetCommunity = CommunityGetUseCase().execute(target.targetCommunityId)
                // Membership is looked up by postedUserId within the target community, while
                // addPostedUser resolves the user from creatorId.
                target.postedCommunityMember =
                    CommunityMemberGetUseCase().execute(target.targetCommunityId, post.postedUserId)
            }
            is AmityPost.Target.USER -> {
                target.targetUser = UserGetUseCase().execute(target.targetUserId)
            }
            else -> Unit
        }
    }

}
