package com.elvivik.socialcloud.sdk.model.core.reaction

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * One reaction a user added to a post, comment, message or story.
 *
 * creator is filled in after mapping, from creatorId.
 */
@Parcelize
data class AmityReaction internal constructor(
    private val reactionId: String?,
    private val referenceType: String,
    private val referenceId: String,
    private val reactionName: String,
    internal val creatorId: String,
    internal var creator: AmityUser? = null,
    private val createdAt: DateTime?
) : Parcelable, ReactorObject {

    fun getReactionId(): String? = reactionId

    /**
     * Null when the stored reference type is not one the SDK knows.
     */
    fun getReferenceType(): AmityReactionReferenceType? = AmityReactionReferenceType.enumOf(referenceType)

    fun getReferenceId(): String = referenceId

    fun getReactionName(): String = reactionName

    fun getCreatorId(): String = creatorId

    fun getCreator(): AmityUser? = creator

    fun getCreatedAt(): DateTime? = createdAt

    /**
     * A user adds a given reaction to a given object at most once, so the four keys identify it.
     */
    override fun uniqueId(): String = "$referenceType/$referenceId/$creatorId/$reactionName"

    override fun updatedAt(): DateTime? = createdAt
}
