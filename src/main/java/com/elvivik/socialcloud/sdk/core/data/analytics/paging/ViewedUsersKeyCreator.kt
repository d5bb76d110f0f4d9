package com.elvivik.socialcloud.sdk.core.data.analytics.paging

import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * Key of the users who viewed one post or story. The paged id of each row is its userId.
 */
class ViewedUsersKeyCreator(
    private val viewableItemType: AmityViewedType,
    private val viewableItemId: String
) : QueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "viewedType" to viewableItemType.name,
            "viewedId" to viewableItemId
        )
}
