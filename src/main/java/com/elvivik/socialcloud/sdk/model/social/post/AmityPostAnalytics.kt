/*
 * Records a view of the wrapped post, creating a new use case on each call.
 */
package com.elvivik.socialcloud.sdk.model.social.post

import com.syvavia.ekosdk.internal.usecase.analytics.MarkPostAsViewedUseCase

class AmityPostAnalytics(private val post: AmityPost) {

    fun markAsViewed() {
        MarkPostAsViewedUseCase().execute(post)
    }
}
