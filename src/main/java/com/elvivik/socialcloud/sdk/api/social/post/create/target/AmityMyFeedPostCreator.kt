package com.elvivik.socialcloud.sdk.api.social.post.create.target

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.social.post.create.datatype.AmityPostCreationDataType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

/**
 * AmityMyFeedPostCreator describes a type of post creations with the target is the UserId.
 * It uses when we want to create the post to my feed.
 */
class AmityMyFeedPostCreator internal constructor()
    : AmityPostCreationDataType(AmityPost.TargetType.USER.apiKey, AmityCoreClient.getUserId())
