/*
 * Writes chat, social and user settings entities into the shared UserDatabase through each type's
 * DAO. Each save is wrapped in Completable.fromAction, so the database is not touched until the
 * returned Completable is subscribed. A DAO exception then arrives as onError instead of being
 * thrown to the caller.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsEntity
import com.syvavia.ekosdk.internal.ChatSettingsEntity
import com.syvavia.ekosdk.internal.SocialSettingsEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class NetworkSettingsLocalDataStore {

    fun saveChatSettings(entities: List<ChatSettingsEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().chatSettingsDao().save(entities)
        }
    }

    fun saveSocialSettings(entities: List<SocialSettingsEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().socialSettingsDao().save(entities)
        }
    }

    fun saveUserSettings(entities: List<UserSettingsEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().userSettingsDao().save(entities)
        }
    }
}
