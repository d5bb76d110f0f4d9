/*
 * Sends user requests through the UserApi client returned by AmityHttpClient.get, giving each
 * response back as a Single. Each method follows the same path: get the client, then flatMap into
 * one UserApi call. That call is made only once the client Single emits, so an error in getting
 * the client skips the request and reaches the caller through the returned Single.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.UserUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class UserRemoteDataStore {

    fun updateUser(userId: String, option: UserUpdateOption): Single<EkoUserListDto> {
        // Every field of the option is copied into the request as it is; this method does not drop
        // fields that were left unset.
        val request = UserUpdateRequest(
            userId,
            option.displayName,
            option.roles,
            option.metadata,
            option.avatarFileId,
            option.avatarCustomUrl,
            option.description
        )

        return AmityHttpClient.get(UserApi::class)
            .flatMap {
                it.updateUser(request)
            }
    }

    fun getUsers(
        keyword: String?,
        matchType: String?,
        sortBy: String?,
        limit: Int?,
        token: String?
    ): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class)
            .flatMap {
                // A null keyword is sent as an empty string, while the other null parameters are
                // passed through unchanged.
                it.queryUsers(keyword ?: "", matchType, sortBy, limit, token)
            }
    }

    fun getUser(userId: String): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class)
            .flatMap {
                it.getUser(userId)
            }
    }

    fun getUserByIds(userIds: List<String>): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class)
            .flatMap { it.getUserByIds(userIds) }
    }

    fun flagUser(userId: String): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class)
            .flatMap { it.flagUser(userId) }
    }

    fun unflagUser(userId: String): Single<EkoUserListDto> {
        return AmityHttpClient.get(UserApi::class)
            .flatMap { it.unflagUser(userId) }
    }

    /**
     * Unlike the other calls, this returns the raw JsonObject rather than a user list DTO.
     */
    fun isFlaggedByMe(userId: String): Single<JsonObject> {
        return AmityHttpClient.get(UserApi::class)
            .flatMap { it.isFlaggedByMe(userId) }
    }
}
