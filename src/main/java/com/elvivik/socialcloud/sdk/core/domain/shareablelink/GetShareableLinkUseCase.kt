/*
 * Fetches the shareable link configuration through ShareableLinkRepository and emits it, or its
 * error, as a Single.
 */
package com.elvivik.socialcloud.sdk.core.domain.shareablelink

import com.elvivik.socialcloud.sdk.core.data.shareablelink.ShareableLinkRepository
import com.elvivik.socialcloud.sdk.model.core.shareablelink.AmityShareableLinkConfiguration
import io.reactivex.rxjava3.core.Single

internal class GetShareableLinkUseCase {

    fun execute(): Single<AmityShareableLinkConfiguration> {
        return ShareableLinkRepository().getShareableLinkConfiguration()
    }
}
