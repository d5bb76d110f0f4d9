/*
 * Writes one category response into local storage. The response's files are saved first, then its
 * category results. The two saves are chained with andThen, so categories are saved only after the
 * file save completes, and an error in the file save skips them.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto
import io.reactivex.rxjava3.core.Completable

internal class CategoryQueryPersister : QueryPersister<EkoCommunityCategoryListDto>() {

    override fun persist(dto: EkoCommunityCategoryListDto): Completable {
        return FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.files))
            .andThen(CategoryLocalDataStore().saveCategories(CategoryEntityMapper().map(dto.results)))
    }
}
