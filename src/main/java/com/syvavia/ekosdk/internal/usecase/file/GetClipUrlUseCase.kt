package com.syvavia.ekosdk.internal.usecase.file

import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import io.reactivex.rxjava3.core.Single

internal class GetClipUrlUseCase {

    /**
     * The repository lookup runs at call time, before anyone subscribes to the result.
     */
    fun execute(fileId: String): Single<AmityClip> {
        // An unknown clip yields a Single that never emits
        return FileRepository().getClip(fileId)?.let { Single.just(it) } ?: Single.never()
    }
}
