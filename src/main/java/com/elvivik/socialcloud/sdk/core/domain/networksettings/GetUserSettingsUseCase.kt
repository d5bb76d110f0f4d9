/*
 * Streams the user settings row with the fixed id "USER_SETTINGS_ID" from the local user database.
 * Each emitted row is mapped to a model that carries only whether the display name may be updated.
 */
package com.elvivik.socialcloud.sdk.core.domain.networksettings

import com.elvivik.socialcloud.sdk.model.core.settings.AmityCoreUserSettings
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Flowable

class GetUserSettingsUseCase {
    fun execute(): Flowable<AmityCoreUserSettings> {
        return UserDatabase.get().userSettingsDao()
            .getUserSettings("USER_SETTINGS_ID")
            .map {
                AmityCoreUserSettings(allowUpdateDisplayName = it.isAllowUpdateDisplayName)
            }
    }
}
