/*
 * Wraps a community's server fields as a ReactorObject keyed by communityId and versioned by
 * updatedAt, with four trailing vars left settable for values resolved later. Besides plain
 * getters, some methods turn stored flags into settings objects, such as the post and story
 * settings. Each action method builds a new use case or repository on every call and hands it
 * communityId, so every call returns a new Rx result. Because the actions read only the id, an
 * out-of-date copy of this object still addresses the right community.
 */
package com.elvivik.socialcloud.sdk.model.social.community

import android.os.Parcelable
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.core.data.reaction.paging.InvitationMediator
import com.elvivik.socialcloud.sdk.model.core.events.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.category.AmityCommunityCategory
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetJoinRequestQueryUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetMyJoinRequestUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityJoinRequestUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityPostCountUseCase
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.usecase.invitation.GetCommunityInvitationUseCase
import com.syvavia.ekosdk.internal.usecase.invitation.InvitationPagingDataUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * A community.
 *
 * user (the creator), avatarImage, categories and joinRequest are filled in after mapping.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
/**
 * As a data class, equals and hashCode also include the four trailing vars. Two copies of the same
 * community therefore compare unequal once only one of them has its creator or categories set.
 */
data class AmityCommunity internal constructor(
    internal val communityId: String,
    internal val path: String,
    private val channelId: String?,
    internal val creatorId: String,
    private val displayName: String,
    private val description: String,
    internal val avatarFileId: String?,
    private val isOfficial: Boolean,
    private val isPublic: Boolean,
    private val onlyAdminCanPost: Boolean,
    private val tags: AmityTags,
    private val metadata: JsonObject?,
    private val postsCount: Int,
    private val membersCount: Int,
    private val isJoined: Boolean,
    private val isDeleted: Boolean,
    private val needApprovalOnPostCreation: Boolean,
    private val allowCommentInStory: Boolean,
    private val isDiscoverable: Boolean,
    private val requiresJoinApproval: Boolean,
    internal val categoryIds: List<String>,
    private val editedAt: DateTime?,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?,
    internal var user: AmityUser? = null,
    internal var avatarImage: AmityImage? = null,
    internal var categories: List<AmityCommunityCategory> = emptyList(),
    internal var joinRequest: AmityJoinRequest? = null
) : Parcelable, ReactorObject {

    fun getCommunityId(): String = communityId

    fun getChannelId(): String? = channelId

    fun getCreatorId(): String = creatorId

    fun getUser(): AmityUser? = user

    fun getDisplayName(): String = displayName

    fun getDescription(): String = description

    fun getAvatarFileId(): String? = avatarFileId

    // Returns avatarImage rather than anything derived from avatarFileId, so it stays null until
    // that field is set.
    fun getAvatar(): AmityImage? = avatarImage

    fun isOfficial(): Boolean = isOfficial

    fun isPublic(): Boolean = isPublic

    // This is the raw flag, and getPostSettings gives it priority over the review flag.
    fun onlyAdminCanPost(): Boolean = onlyAdminCanPost

    // Returns the stored AmityTags list itself, so changes made by the caller alter this
    // community's tags.
    fun getTags(): AmityTags = tags

    fun getMetadata(): JsonObject? = metadata

    // This is the postsCount stored with the community, while the getPostCount(feedType) overload
    // below gives a live count per feed.
    fun getPostCount(): Int = postsCount

    fun getMemberCount(): Int = membersCount

    fun isJoined(): Boolean = isJoined

    fun isDeleted(): Boolean = isDeleted

    // Reads only the review flag. When onlyAdminCanPost is also true, getPostSettings reports
    // ONLY_ADMIN_CAN_POST while this method still returns true.
    fun isPostReviewEnabled(): Boolean = needApprovalOnPostCreation

    /**
     * The post setting the two stored flags stand for.
     */
    fun getPostSettings(): AmityCommunityPostSettings =
        AmityCommunityPostSettings.from(needApprovalOnPostCreation, onlyAdminCanPost)

    // Built new on each call from allowCommentInStory, so false gives
    // AmityCommunityStorySettings(allowComment = false).
    fun getStorySettings(): AmityCommunityStorySettings = AmityCommunityStorySettings(allowCommentInStory)

    fun isDiscoverable(): Boolean = isDiscoverable

    fun requiresJoinApproval(): Boolean = requiresJoinApproval

    fun getCategoryIds(): List<String> = categoryIds

    fun getCategories(): List<AmityCommunityCategory> = categories

    fun getEditedAt(): DateTime? = editedAt

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * Creates a subscription to the given realtime events of this community.
     */
    fun subscription(events: AmityCommunityEvents): AmityTopicSubscription {
        // The topic carries this whole object together with the chosen events.
        return AmityTopicSubscription(AmityTopic.COMMUNITY(this, events))
    }

    /**
     * Joins this community: at once when it needs no approval, otherwise by a pending join
     * request.
     */
    fun join(): Single<AmityJoinResult> = CommunityJoinRequestUseCase().execute(communityId)

    /**
     * The current user's join request for this community.
     */
    fun getMyJoinRequest(): Single<AmityJoinRequest> = CommunityGetMyJoinRequestUseCase().execute(communityId)

    /**
     * Pages the join requests of this community that are in [status].
     */
    fun getJoinRequests(status: AmityJoinRequestStatus = AmityJoinRequestStatus.PENDING): Flowable<PagingData<AmityJoinRequest>> {
        // status defaults to PENDING, so a call without arguments pages only the pending requests.
        return CommunityGetJoinRequestQueryUseCase().execute(communityId, status)
    }

    /**
     * The live number of this community's posts in [feedType].
     */
    fun getPostCount(feedType: AmityFeedType): Flowable<Int> = CommunityPostCountUseCase().execute(communityId, feedType)

    /**
     * Invites the given users to become members of this community.
     */
    fun createInvitations(userIds: List<String>): Completable {
        // A new InvitationRepository is created on each call and given this community's id along
        // with the user ids as passed.
        return InvitationRepository().createCommunityInvitations(communityId, userIds)
    }

    /**
     * The current user's invitation to this community, if any.
     */
    fun getInvitation(): Single<List<AmityInvitation>> = GetCommunityInvitationUseCase().execute(communityId)

    /**
     * Pages the member invitations sent for this community.
     */
    fun getMemberInvitations(): Flowable<PagingData<AmityInvitation>> {
        // Pages with invitation type COMMUNITY_MEMBER and a COMMUNITY mediator target built from
        // communityId.
        return InvitationPagingDataUseCase().execute(
            AmityInvitationType.COMMUNITY_MEMBER,
            InvitationMediator.Target.COMMUNITY(communityId)
        )
    }

    // Keyed by communityId, the same id that every action method above sends.
    override fun uniqueId(): String = communityId

    // Null when the server sent no update time.
    override fun updatedAt(): DateTime? = updatedAt
}
