/*
 * Models a user's request to join a target, holding requestor and responder ids, timestamps and an
 * AmityJoinRequestStatus, plus a user that is set later. approve, reject and cancel each build a
 * new community use case and pass it targetId and userId, so the request id itself is never sent.
 * Those calls treat the target as a community whatever targetType holds. As a ReactorObject the
 * request is keyed by joinRequestId and versioned by updatedAt.
 */
package com.elvivik.socialcloud.sdk.model.social.community

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityAcceptJoinRequestUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityCancelJoinRequestUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityRejectJoinRequestUseCase
import com.syvavia.ekosdk.ReactorObject
import io.reactivex.rxjava3.core.Completable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A user's request to join a target (a community).
 *
 * user, the requesting user, is filled in after mapping.
 */
@Parcelize
data class AmityJoinRequest internal constructor(
    internal val joinRequestId: String,
    private val type: String,
    private val networkId: String,
    internal val targetId: String,
    internal val targetType: String,
    internal val userId: String,
    private val requestorId: String?,
    private val requestorInternalId: String?,
    internal val requestorPublicId: String?,
    private val responderId: String?,
    private val responderInternalId: String?,
    private val responderPublicId: String?,
    private val respondedAt: DateTime?,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?,
    private val status: AmityJoinRequestStatus,
    internal var user: AmityUser? = null
) : Parcelable, ReactorObject {

    fun getJoinRequestId(): String = joinRequestId

    fun getType(): String = type

    fun getTargetId(): String = targetId

    fun getTargetType(): String = targetType

    fun getUserId(): String = userId

    fun getUser(): AmityUser? = user

    /**
     * Only the public ids of the requestor and responder are exposed, and the other ids stay
     * private.
     */
    fun getRequestorPublicId(): String? = requestorPublicId

    fun getResponderPublicId(): String? = responderPublicId

    fun getRespondedAt(): DateTime? = respondedAt

    /**
     * status is a fixed snapshot, so approving or rejecting through the methods below does not
     * change it on this object.
     */
    fun getStatus(): AmityJoinRequestStatus = status

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * Approves the request; the user becomes a member of the target.
     */
    fun approve(): Completable = CommunityAcceptJoinRequestUseCase().execute(targetId, userId)

    /**
     * Rejects the request.
     */
    fun reject(): Completable = CommunityRejectJoinRequestUseCase().execute(targetId, userId)

    /**
     * Withdraws the request, as the user who made it.
     */
    fun cancel(): Completable = CommunityCancelJoinRequestUseCase().execute(targetId, userId)

    /**
     * Keyed by joinRequestId, unlike the actions, which go by targetId and userId.
     */
    override fun uniqueId(): String = joinRequestId

    override fun updatedAt(): DateTime? = updatedAt
}
