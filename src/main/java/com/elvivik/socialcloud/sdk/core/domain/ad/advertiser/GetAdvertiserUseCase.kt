package com.elvivik.socialcloud.sdk.core.domain.ad.advertiser

import com.elvivik.socialcloud.sdk.core.data.ad.AdRepository
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdvertiser

internal class GetAdvertiserUseCase {

    /**
     * Reads the local store on the calling thread; null when the advertiser was never stored.
     */
    fun execute(advertiserId: String): AmityAdvertiser? {
        return AdRepository().getAdvertiser(advertiserId)
    }
}
