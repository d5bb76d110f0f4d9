/*
 * Plugs community data into the generic live-object base class. It names CommunityRepository as
 * the source, the community composer as the step applied to each model, and COMMUNITY as the
 * tombstone type.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

class CommunityLiveObjectUseCase : LiveObjectUseCase<CommunityEntity, AmityCommunity>() {
    override fun createRepository(): AmityObjectRepository<CommunityEntity, AmityCommunity> {
        // A new repository is returned on each call.
        return CommunityRepository()
    }

    override fun composeModel(model: AmityCommunity): AmityCommunity {
        // The composer fills in the model in place and returns the same instance.
        return CommunityComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.COMMUNITY
    }
}
