/*
 * Handles presence for the SDK: it reads presence settings from the remote store, sends setting
 * updates and heartbeats, and fetches presences and online users. Each method creates fresh data
 * store and mapper instances, so the repository keeps no state of its own. Fetched presence lists
 * go from the DTO to the persister, then through the entity mapper and the model mapper.
 * Single-user lookups read only the local store and never call the server.
 */
package com.elvivik.socialcloud.sdk.core.data.presence

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.presence.user.UserPresenceEntityMapper
import com.elvivik.socialcloud.sdk.core.data.presence.user.UserPresenceModelMapper
import com.elvivik.socialcloud.sdk.core.data.presence.user.UserPresencePersister
import com.elvivik.socialcloud.sdk.core.presence.PresenceConfig
import com.elvivik.socialcloud.sdk.model.core.presence.AmityUserPresence
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.syvavia.ekosdk.internal.api.dto.UserPresenceListDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class PresenceRepository {
    fun getPresenceUserSetting(): Single<Boolean> {
        // Only signed-in users query the server; any other user type gets false with no network
        // call.
        return if (AmityCoreClient.getCurrentUserType() == AmityUserType.SIGNED_IN) {
            PresenceRemoteDataStore().getPresenceSetting().flatMap { response ->
                val enabled = response.getUser().getEnabled()
                // An unset user setting counts as disabled
                if (enabled != null) {
                    Single.just(enabled)
                } else {
                    Single.just(false)
                }
            }
        } else {
            Single.just(false)
        }
    }

    fun getPresenceNetworkSetting(): Single<PresenceConfig> {
        return PresenceRemoteDataStore().getPresenceSetting().map { response ->
            val userEnabled = response.getUser().getEnabled() ?: false
            // A missing interval becomes -1L, so a response with no heartbeat interval yields
            // PresenceConfig(enabled, -1, syncInterval).
            val heartBeat = response.getNetwork().getHeartbeatInterval() ?: -1L
            val userPresenceSync = response.getNetwork().getPresenceSyncInterval() ?: -1L

            PresenceConfig(userEnabled, heartBeat, userPresenceSync)
        }
    }

    fun updatePresenceUserSetting(enable: Boolean): Completable {
        // ignoreElement drops the response body, so callers learn only whether the update
        // succeeded or failed.
        return PresenceRemoteDataStore().updatePresenceUserSetting(enable).ignoreElement()
    }


    fun sendPresenceHeartbeat(): Completable {
        return PresenceRemoteDataStore().sendPresenceHeartbeat().ignoreElement()
    }

    fun getUserPresences(userIds: List<String>): Single<List<AmityUserPresence>> {
        return PresenceRemoteDataStore().getUserPresence(userIds)
            .flatMap {
                persistAndReturnUserPresences(it)
            }
    }

    fun getUserPresence(userId: String): AmityUserPresence? {
        // Returns null when no entity is stored for this user; no remote fetch is made.
        val entity = PresenceLocalDataStore().getUserPresence(userId)
        return entity?.let {
            UserPresenceModelMapper().map(it)
        }
    }

    fun getUserPresenceNow(userId: String): AmityUserPresence? {
        val entity = PresenceLocalDataStore().getUserPresenceNow(userId)
        return entity?.let {
            UserPresenceModelMapper().map(it)
        }
    }

    fun getOnlineUsers(): Single<List<AmityUserPresence>> {
        return PresenceRemoteDataStore().getOnlineUsers()
            .flatMap {
                persistAndReturnUserPresences(it)
            }
    }

    fun getOnlineUsersCount(): Single<Int> {
        return PresenceRemoteDataStore().getOnlineUsersCount().map {
            // Reads the count field of the response object as an Int.
            it.get("count").asInt
        }
    }

    /**
     * The models come from the same DTO after persistence completes, not from a read back of the
     * local store.
     */
    private fun persistAndReturnUserPresences(dto: UserPresenceListDto): Single<List<AmityUserPresence>> {
        // If persisting fails, the Single fails and no list is emitted.
        return UserPresencePersister().persist(dto)
            .toSingle {
                val entities = UserPresenceEntityMapper().map(dto.getPresences())
                entities.map { entity ->
                    UserPresenceModelMapper().map(entity)
                }
            }
    }
}
