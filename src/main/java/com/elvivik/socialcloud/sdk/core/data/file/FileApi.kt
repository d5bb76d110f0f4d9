/*
 * Retrofit contract for reading, deleting and updating one file by id. Each call puts fileId into
 * the same path and returns the server's file DTO as a Single, with update also sending a
 * FileUpdateRequest body.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.socket.request.FileUpdateRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface FileApi {
    @GET("api/v3/files/{fileId}")
    fun getFile(@Path("fileId") fileId: String): Single<EkoFileDto>

    @DELETE("api/v3/files/{fileId}")
    fun deleteFile(@Path("fileId") fileId: String): Single<EkoFileDto>

    @PUT("api/v3/files/{fileId}")
    fun updateFile(@Path("fileId") fileId: String, @Body request: FileUpdateRequest): Single<EkoFileDto>
}
