package com.elvivik.socialcloud.sdk.api.social.post.create.target

import com.elvivik.socialcloud.sdk.api.social.post.create.datatype.AmityPostCreationDataType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

/**
 * AmityCommunityFeedPostCreator describes a type of post creations with the target is the Community.
 */
class AmityCommunityFeedPostCreator internal constructor(communityId: String) : AmityPostCreationDataType(AmityPost.TargetType.COMMUNITY.apiKey, communityId)
