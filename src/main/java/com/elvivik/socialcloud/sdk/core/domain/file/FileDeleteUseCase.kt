/*
 * Deletes a file by id and returns the repository's Completable unchanged for the caller to
 * subscribe to.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository

import io.reactivex.rxjava3.core.Completable

internal class FileDeleteUseCase {

    fun execute(fileId: String): Completable =
            FileRepository().deleteFile(fileId)

}
