package com.elvivik.socialcloud.sdk.model.social.community

/**
 * The outcome of asking to join a community: joined at once, or a join request waiting for
 * approval.
 */
sealed class AmityJoinResult {

    class Success : AmityJoinResult()

    class Pending(val request: AmityJoinRequest) : AmityJoinResult()
}
