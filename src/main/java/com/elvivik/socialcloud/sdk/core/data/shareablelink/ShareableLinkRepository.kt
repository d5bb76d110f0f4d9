package com.elvivik.socialcloud.sdk.core.data.shareablelink

import com.elvivik.socialcloud.sdk.model.core.shareablelink.AmityShareableLinkConfiguration
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import io.reactivex.rxjava3.core.Single

/**
 * The configuration is read from the server on every call and not stored.
 */
internal class ShareableLinkRepository {

    fun getShareableLinkConfiguration(): Single<AmityShareableLinkConfiguration> {
        return AmityHttpClient.get(ShareableLinkApi::class)
            .flatMap { it.getShareableLinkConfiguration() }
            .map { dto -> AmityShareableLinkConfiguration(dto.domain, dto.patterns) }
    }
}
