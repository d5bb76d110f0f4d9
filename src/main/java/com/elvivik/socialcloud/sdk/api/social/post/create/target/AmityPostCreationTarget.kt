package com.elvivik.socialcloud.sdk.api.social.post.create.target

/**
 * AmityPostCreationTarget is a collection of post creators with different types.
 * Apps can use these creators to create the post for the Community or User Feed.
 *
 * @see AmityMyFeedPostCreator
 * @see AmityUserFeedPostCreator
 * @see AmityCommunityFeedPostCreator
 */
class AmityPostCreationTarget internal constructor() {

    /**
     * targetMe() provides the creator to create the post for my feed.
     *
     * @see AmityMyFeedPostCreator
     */
    fun targetMe(): AmityMyFeedPostCreator {
        // AmityMyFeedPostCreator reads the user id from AmityCoreClient in its constructor, so the
        // id is fixed when this is called, not when the post is sent.
        return AmityMyFeedPostCreator()
    }

    /**
     * targetUser(userId) provides the creator to create the post for the specific user feed by userId.
     *
     * @see AmityUserFeedPostCreator
     */
    fun targetUser(userId: String): AmityUserFeedPostCreator {
        // The creator accepts a nullable id and applies !!, but this non-null parameter means that
        // check cannot fail from here.
        return AmityUserFeedPostCreator(userId)
    }

    /**
     * targetCommunity(communityId) provides the creator to create the post for the specific community feed by communityId.
     *
     * @see AmityCommunityFeedPostCreator
     */
    fun targetCommunity(communityId: String): AmityCommunityFeedPostCreator {
        return AmityCommunityFeedPostCreator(communityId)
    }
}
