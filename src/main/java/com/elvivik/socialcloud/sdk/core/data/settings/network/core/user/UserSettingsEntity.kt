/*
 * Room entity for the user_settings table, holding the display-name permission under a primary
 * key.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.core.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject

@Entity(tableName = "user_settings")
class UserSettingsEntity : EkoObject() {

    @PrimaryKey
    var settingId: String = USER_SETTINGS_ID

    var isAllowUpdateDisplayName: Boolean = false


    override fun getId(): String = settingId

    companion object {
        const val USER_SETTINGS_ID = "USER_SETTINGS_ID"
    }
}
