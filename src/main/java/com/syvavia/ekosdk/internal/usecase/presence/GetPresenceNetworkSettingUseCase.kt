/*
 * Gets the network's presence configuration as a Single from a new PresenceRepository, adding no
 * caching, retry or mapping of its own.
 */
package com.syvavia.ekosdk.internal.usecase.presence

import com.elvivik.socialcloud.sdk.core.data.presence.PresenceRepository
import com.elvivik.socialcloud.sdk.core.presence.PresenceConfig
import io.reactivex.rxjava3.core.Single

internal class GetPresenceNetworkSettingUseCase {

    fun execute(): Single<PresenceConfig> {
        return PresenceRepository().getPresenceNetworkSetting()
    }
}
