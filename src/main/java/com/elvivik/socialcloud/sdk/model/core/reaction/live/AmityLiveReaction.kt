package com.elvivik.socialcloud.sdk.model.core.reaction.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * A reaction sent during a live stream. Live reactions are not stored; they are relayed as they
 * occur.
 */
@Parcelize
data class AmityLiveReaction internal constructor(
    internal val referenceType: String,
    internal val referenceId: String,
    internal val reactionName: String,
    internal val userId: String,
    internal val occurredAt: DateTime
) : Parcelable {

    fun getReferenceType(): String = referenceType

    fun getReferenceId(): String = referenceId

    fun getReactionName(): String = reactionName

    fun getUserId(): String = userId

    fun getOccurredAt(): DateTime = occurredAt
}
