/*
 * Fills in an AmityPinnedPost in place with its post and the user who pinned it, then returns the
 * same object.
 */
package com.elvivik.socialcloud.sdk.social.domain.post

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinnedPost

class PinnedPostComposerUseCase : ComposerUseCase() {

    fun execute(pin: AmityPinnedPost): AmityPinnedPost {
        addPost(pin)
        addPinnedUser(pin)
        return pin
    }

    private fun addPost(pin: AmityPinnedPost) {
        // PostGetUseCase returns a fully composed post, or null when the repository has none.
        pin.post = PostGetUseCase().execute(pin.postId)
    }

    private fun addPinnedUser(pin: AmityPinnedPost) {
        pin.pinnedBy = UserGetUseCase().execute(pin.pinnedById)
    }
}
