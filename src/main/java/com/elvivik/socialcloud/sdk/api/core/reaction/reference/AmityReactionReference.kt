package com.elvivik.socialcloud.sdk.api.core.reaction.reference

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import kotlinx.parcelize.Parcelize

/**
 * Entity reference.
 *
 * This class is equivalent to prepending AmityReactionReference to all implementation of
 * reaction reference.
 */

@Suppress("unused")
@Deprecated("This class is deprecated. Please use AmityReactionReferenceType instead.")
sealed class AmityReactionReference(
    internal val referenceType: AmityReactionReferenceType,
    internal val referenceId: String
) : Parcelable {

    /**
     * Reaction on post object.
     */
    @Parcelize
    class POST internal constructor(
        private val postId: String
    ) : AmityReactionReference(AmityReactionReferenceType.POST, postId)

    /**
     * Reaction on comment object.
     */
    @Parcelize
    class COMMENT internal constructor(
        private val commentId: String
    ) : AmityReactionReference(AmityReactionReferenceType.COMMENT, commentId)

    /**
     * Reaction on message object.
     */
    @Parcelize
    class MESSAGE internal constructor(
        private val messageId: String
    ) : AmityReactionReference(AmityReactionReferenceType.MESSAGE, messageId)

    @Parcelize
    class STORY internal constructor(
        private val storyId: String
    ) : AmityReactionReference(AmityReactionReferenceType.STORY, storyId)
}
