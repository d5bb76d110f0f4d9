/*
 * Returns the shareable link configuration by running GetShareableLinkUseCase, with a new use case
 * instance created on each call.
 */
package com.elvivik.socialcloud.sdk.api.core.shareablelink

import com.elvivik.socialcloud.sdk.core.domain.shareablelink.GetShareableLinkUseCase
import com.elvivik.socialcloud.sdk.model.core.shareablelink.AmityShareableLinkConfiguration

import io.reactivex.rxjava3.core.Single

class AmityShareableLink {

    fun getShareableLink(): Single<AmityShareableLinkConfiguration> {
        return GetShareableLinkUseCase().execute()
    }
}
