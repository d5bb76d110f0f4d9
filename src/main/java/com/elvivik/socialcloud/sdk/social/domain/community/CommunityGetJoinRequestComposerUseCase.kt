/*
 * Attaches the requesting user to a join request in place and returns that same request.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest

class CommunityGetJoinRequestComposerUseCase: ComposerUseCase() {
    fun execute(joinRequest: AmityJoinRequest): AmityJoinRequest {
        addUser(joinRequest)

        return joinRequest
    }

    private fun addUser(joinRequest: AmityJoinRequest) {
        // Unlike the community composer, this always overwrites user with whatever the lookup
        // returns. A null requestorPublicId is replaced by an empty string before the lookup.
        joinRequest.user = UserGetUseCase().execute(joinRequest.requestorPublicId ?: "")
    }
}
