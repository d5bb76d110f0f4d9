package com.elvivik.socialcloud.sdk.model.chat.member

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The model represents of data for user in channel
 * The user can join to various channels
 */
@Parcelize
data class AmityChannelMember(
        /**
         * The id of user
         */
        private val userId: String,

        /**
         * The id of channel
         */
        private val channelId: String,

        /**
         * the membership of use in channel is muted or not
         */
        private val isMuted: Boolean,

        /**
         * the membership of use in channel is banned or not
         */
        private val isBanned: Boolean,

        private val roles: AmityRoles,

        private val membershipType: AmityMembershipType,

        private val permissions: AmityPermissions,

        /**
         * The timestamp channel member created
         */
        private val createdAt: DateTime,

        /**
         * The timestamp channel member updated
         */
        private val updatedAt: DateTime,

        /**
         * The user of this membership
         */
        internal var user: AmityUser? = null

) : Parcelable, ReactorObject {
    fun getUserId(): String = userId

    fun getChannelId(): String = channelId

    fun isMuted(): Boolean = isMuted

    fun isBanned(): Boolean = isBanned

    fun getRoles(): AmityRoles = roles

    fun getMembershipType(): AmityMembershipType = membershipType

    /**
     * Can be null, because the field defaults to null and is only filled in later through the
     * internal var.
     */
    fun getUser(): AmityUser? = user

    /**
     * Exposed to ReactorObject as the change timestamp; it comes from the updatedAt field, not
     * createdAt.
     */
    override fun updatedAt(): DateTime = updatedAt

    /**
     * Keyed by user id alone, so the same user's memberships in different channels report the same
     * unique id.
     */
    override fun uniqueId(): String = userId
}
