/*
 * Plugs sub-channels into the shared LiveObjectUseCase. The base class gets its repository, its
 * model composing and its tombstone kind from the three overrides here. SubChannelRepository
 * serves both the entity and the public model, and tombstones are looked up under SUB_CHANNEL.
 */
package com.elvivik.socialcloud.sdk.chat.domain.subchannel

import com.elvivik.socialcloud.sdk.chat.data.subchannel.SubChannelRepository
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import com.syvavia.ekosdk.internal.SubChannelEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

internal class SubChannelLiveObjectUseCase : LiveObjectUseCase<SubChannelEntity, AmitySubChannel>() {

    override fun createRepository(): AmityObjectRepository<SubChannelEntity, AmitySubChannel> {
        // A new repository is created on every call.
        return SubChannelRepository()
    }

    /**
     * A sub-channel links nothing that needs composing.
     */
    override fun composeModel(model: AmitySubChannel): AmitySubChannel? {
        return model
    }

    override fun tombstoneModelType(): TombstoneModelType {
        return TombstoneModelType.SUB_CHANNEL
    }
}
