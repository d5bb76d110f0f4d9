/*
 * Fetches a raw file by id as a Single taken directly from FileRepository. Both the result and any
 * error arrive through that Single.
 */
package com.elvivik.socialcloud.sdk.core.domain.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityRawFile

import io.reactivex.rxjava3.core.Single

internal class RawFileGetUseCase {

    fun execute(fileId: String): Single<AmityRawFile> =
        FileRepository().getRawFile(fileId)
}
