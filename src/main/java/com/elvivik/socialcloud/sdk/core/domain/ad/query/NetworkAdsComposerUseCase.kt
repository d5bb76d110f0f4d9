/*
 * Fills in each network ad's linked objects in place: it always looks up the advertiser by id and
 * resolves each image only when its file id is set.
 */
package com.elvivik.socialcloud.sdk.core.domain.ad.query

import com.elvivik.socialcloud.sdk.core.domain.ad.advertiser.GetAdvertiserUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.model.core.ad.AmityNetworkAds

internal class NetworkAdsComposerUseCase {

    /**
     * Returns the same instance it received, already mutated.
     */
    fun execute(networkAds: AmityNetworkAds): AmityNetworkAds {
        addLinkedObjects(networkAds)

        return networkAds
    }

    private fun addLinkedObjects(networkAds: AmityNetworkAds) {
        networkAds.ads.forEach { ad ->

            ad.advertiser = GetAdvertiserUseCase().execute(ad.advertiserId)

            // A null file id leaves the image field as it was rather than clearing it.
            ad.image1_1FileId?.let {
                ad.image1_1 = ImageGetUseCase().execute(it)
            }

            ad.image9_16FileId?.let {
                ad.image9_16 = ImageGetUseCase().execute(it)
            }
        }
    }

}
