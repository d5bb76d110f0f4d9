/*
 * Sets a file's alt text by wrapping the text in a FileUpdateRequest and sending it with the file
 * id through FileRepository. It returns the repository's Completable.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.syvavia.ekosdk.internal.api.socket.request.FileUpdateRequest

import io.reactivex.rxjava3.core.Completable

internal class FileUpdateUseCase {

    fun execute(fileId: String, altText: String): Completable {
        val fileUpdateRequest = FileUpdateRequest(altText)
        return FileRepository().updateFile(fileId, fileUpdateRequest)
    }
}
