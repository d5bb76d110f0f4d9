/*
 * Declares the Retrofit call that deletes the current session to revoke its access token.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto

import io.reactivex.rxjava3.core.Single

import retrofit2.http.DELETE

internal interface SecureSessionApi {
    @DELETE("api/v4/sessions")
    fun revokeAccessToken(): Single<EkoDeletionDto>
}
