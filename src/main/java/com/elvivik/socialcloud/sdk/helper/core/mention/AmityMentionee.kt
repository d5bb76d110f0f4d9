package com.elvivik.socialcloud.sdk.helper.core.mention

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import kotlinx.parcelize.Parcelize

/**
 * Someone or something mentioned in a post, comment or message.
 */
sealed class AmityMentionee : Parcelable {

    /**
     * A mentioned user. The user object is filled in after mapping and may stay null.
     */
    @Parcelize
    class USER internal constructor(
        private val userId: String,
        internal var user: AmityUser?
    ) : AmityMentionee() {

        fun getUserId(): String = userId

        fun getUser(): AmityUser? = user
    }

    /**
     * A mention of the whole channel.
     */
    @Parcelize
    object CHANNEL : AmityMentionee()
}
