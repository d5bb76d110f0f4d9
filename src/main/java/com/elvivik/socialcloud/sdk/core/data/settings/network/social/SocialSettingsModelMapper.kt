/*
 * Maps the stored social settings row to the public model. It passes enabled, story creation
 * permission and membership acceptance across unchanged, in that constructor order.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.social

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.chat.settings.AmitySocialSettings
import com.syvavia.ekosdk.internal.SocialSettingsEntity

class SocialSettingsModelMapper : ModelMapper<SocialSettingsEntity, AmitySocialSettings>() {

    override fun map(entity: SocialSettingsEntity): AmitySocialSettings {
        return AmitySocialSettings(
            entity.enabled,
            entity.allowAllUserToCreateStory,
            entity.membershipAcceptance
        )
    }
}
