/*
 * Declares the Retrofit session endpoints: device registration in a v3 legacy form and a v5 form,
 * visitor registration, and access-token verification. Every call sends the API key in the
 * X-API-Key header. The registration calls post a request body and all return the same
 * RegisterDeviceDto, so callers can handle legacy, current and visitor results alike.
 */
package com.elvivik.socialcloud.sdk.core.data.session

import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceDto
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest
import com.syvavia.ekosdk.internal.api.http.request.RegisterVisitorRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

internal interface SessionApi {
    @POST("api/v3/sessions")
    fun registerDeviceLegacy(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterDeviceRequest
    ): Single<RegisterDeviceDto>

    @POST("api/v5/sessions")
    fun registerDevice(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterDeviceRequest
    ): Single<RegisterDeviceDto>

    @POST("api/v5/sessions/visitor")
    fun registerVisitor(
        @Header("X-API-Key") apiKey: String,
        @Body request: RegisterVisitorRequest
    ): Single<RegisterDeviceDto>

    /**
     * Has no response body, so the Completable only reports whether the request succeeded or
     * failed.
     */
    @GET("api/v3/sessions")
    fun verifyAccessToken(
        @Header("X-API-Key") apiKey: String
    ): Completable
}
