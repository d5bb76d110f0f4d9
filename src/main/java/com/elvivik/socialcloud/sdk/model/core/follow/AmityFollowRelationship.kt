package com.elvivik.socialcloud.sdk.model.core.follow

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A follow relationship from the source user to the target user.
 *
 * The two user objects are filled in after mapping.
 */
@Parcelize
data class AmityFollowRelationship internal constructor(
    internal val sourceUserId: String,
    internal val targetUserId: String,
    private val status: AmityFollowStatus,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?,
    internal var sourceUser: AmityUser? = null,
    internal var targetUser: AmityUser? = null
) : Parcelable, ReactorObject {

    fun getSourceUserId(): String = sourceUserId

    fun getSourceUser(): AmityUser? = sourceUser

    fun getTargetUserId(): String = targetUserId

    fun getTargetUser(): AmityUser? = targetUser

    fun getStatus(): AmityFollowStatus = status

    fun getCreatedAt(): DateTime? = createdAt

    fun getUpdatedAt(): DateTime? = updatedAt

    /**
     * A relationship is identified by its two user ids.
     */
    override fun uniqueId(): String = "$sourceUserId/$targetUserId"

    override fun updatedAt(): DateTime? = updatedAt
}
