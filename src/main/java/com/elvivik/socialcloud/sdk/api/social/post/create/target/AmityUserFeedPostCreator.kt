package com.elvivik.socialcloud.sdk.api.social.post.create.target

import com.elvivik.socialcloud.sdk.api.social.post.create.datatype.AmityPostCreationDataType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

/**
 * AmityUserFeedPostCreator describes a type of post creations with the target is the other UserId.
 */
class AmityUserFeedPostCreator internal constructor(userId: String?) : AmityPostCreationDataType(AmityPost.TargetType.USER.apiKey, userId!!)
