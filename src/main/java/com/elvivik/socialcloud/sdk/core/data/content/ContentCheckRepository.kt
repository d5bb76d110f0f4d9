/*
 * Repository entry point that builds a new remote data store on each call and returns its content
 * check Single unchanged.
 */
package com.elvivik.socialcloud.sdk.core.data.content

import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import io.reactivex.rxjava3.core.Single

class ContentCheckRepository : EkoObjectRepository() {

    fun fetchContentCheck(): Single<ContentCheckListDto> {
        return ContentCheckRemoteDataStore().fetchContentCheck()
    }
}
