/*
 * Calls the file endpoints over the network. Each method first gets the FileApi service from the
 * HTTP client as a Single and then chains the matching request.
 */
package com.elvivik.socialcloud.sdk.core.data.file

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.socket.request.FileUpdateRequest
import io.reactivex.rxjava3.core.Single

class FileRemoteDataStore {

    fun getFile(fileId: String): Single<EkoFileDto> {
        return AmityHttpClient.get(FileApi::class)
            .flatMap { it.getFile(fileId) }
    }

    fun deleteFile(fileId: String): Single<String> {
        return AmityHttpClient.get(FileApi::class)
            .flatMap { it.deleteFile(fileId) }
            .map { it.fileId ?: "" }
    }

    fun updateFile(fileId: String, request: FileUpdateRequest): Single<EkoFileDto> {
        return AmityHttpClient.get(FileApi::class)
            .flatMap { it.updateFile(fileId, request) }
    }
}
