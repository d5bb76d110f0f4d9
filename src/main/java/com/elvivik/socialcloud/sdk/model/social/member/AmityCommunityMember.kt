/*
 * Models one user's membership of a community, with membership state, ban flag, roles, permissions
 * and metadata, plus a user field set after construction. As a ReactorObject it is keyed by userId
 * alone and versioned by updatedAt. JsonObject metadata is parcelled with JsonObjectParceler.
 */
package com.elvivik.socialcloud.sdk.model.social.member

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonObject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.joda.time.DateTime

/**
 * A user's membership of a community.
 *
 * user is filled in after mapping, from userId.
 */
@Parcelize
@TypeParceler<JsonObject?, JsonObjectParceler>()
/**
 * As a data class, equality covers every constructor property, including user, while uniqueId uses
 * only userId. The same user's entries in two different communities therefore share a uniqueId.
 */
data class AmityCommunityMember internal constructor(
    internal val userId: String,
    internal val communityId: String,
    private val channelId: String?,
    private val metadata: JsonObject?,
    private val communityMembership: AmityCommunityMembership,
    private val isBanned: Boolean,
    private val roles: AmityRoles,
    private val permissions: AmityPermissions,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?,
    internal var user: AmityUser? = null
) : Parcelable, ReactorObject {

    fun getUserId(): String = userId

    fun getCommunityId(): String = communityId

    fun getChannelId(): String? = channelId

    fun getMetadata(): JsonObject? = metadata

    // Stored as the enum, and isBanned is kept as a separate flag beside it.
    fun getCommunityMembership(): AmityCommunityMembership = communityMembership

    fun isBanned(): Boolean = isBanned

    fun getRoles(): AmityRoles = roles

    fun getPermissions(): AmityPermissions = permissions

    fun getUser(): AmityUser? = user

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * A member is identified by the user id within its community.
     */
    override fun uniqueId(): String = userId

    // Null when no update time was set.
    override fun updatedAt(): DateTime? = updatedAt
}
