package com.elvivik.socialcloud.sdk.model.core.invitation

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.data.invitation.InvitationRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.syvavia.ekosdk.ReactorObject
import io.reactivex.rxjava3.core.Completable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * An invitation from one user (the inviter) to another (the invited user) to join a target.
 *
 * The two users and the target object are filled in after mapping.
 */
@Parcelize
data class AmityInvitation internal constructor(
    internal val invitationId: String,
    private val type: AmityInvitationType,
    internal val targetId: String,
    internal val targetType: String,
    internal val invitedUserId: String,
    internal val inviterUserId: String,
    private val status: AmityInvitationStatus,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?,
    internal var invitedUser: AmityUser? = null,
    internal var inviterUser: AmityUser? = null,
    internal var target: Target? = null
) : Parcelable, ReactorObject {

    fun getInvitationId(): String = invitationId

    fun getType(): AmityInvitationType = type

    fun getTargetId(): String = targetId

    fun getTargetType(): String = targetType

    fun getTarget(): Target? = target

    fun getInvitedUserId(): String = invitedUserId

    fun getInvitedUser(): AmityUser? = invitedUser

    fun getInviterUserId(): String = inviterUserId

    fun getInviterUser(): AmityUser? = inviterUser

    fun getStatus(): AmityInvitationStatus = status

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * Accepts this invitation as the invited user.
     */
    fun accept(): Completable = InvitationRepository().acceptInvitation(invitationId)

    /**
     * Rejects this invitation as the invited user.
     */
    fun reject(): Completable = InvitationRepository().rejectInvitation(invitationId)

    /**
     * Cancels this invitation as the inviter.
     */
    fun cancel(): Completable = InvitationRepository().cancelInvitation(invitationId)

    override fun uniqueId(): String = invitationId

    override fun updatedAt(): DateTime? = updatedAt

    /**
     * The object an invitation is for.
     */
    sealed class Target : Parcelable {

        @Parcelize
        class Community internal constructor(private val community: AmityCommunity) : Target() {

            fun getCommunity(): AmityCommunity = community
        }
    }
}
