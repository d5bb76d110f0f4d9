/*
 * Fetches content check settings and maps the result to an AmityContentCheck.
 */
package com.syvavia.ekosdk.internal.usecase.content

import com.elvivik.socialcloud.sdk.core.data.content.ContentCheckRepository
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentCheck
import com.syvavia.ekosdk.internal.mapper.AmityContentSettingModelMapper
import io.reactivex.rxjava3.core.Single

internal class GetContentCheckUseCase {

    fun execute(): Single<AmityContentCheck> {
        // Each call builds a new repository and mapper, and fetch errors reach the subscriber
        // without being mapped.
        return ContentCheckRepository()
            .fetchContentCheck()
            .map(AmityContentSettingModelMapper()::map)
    }
}
