/*
 * Streams pages of one sub-channel's messages, filtered by parent, tags, deletion state and type
 * and optionally placed around a message, and composes each into an AmityMessage.
 */
package com.syvavia.ekosdk.internal.usecase.message

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.chat.domain.message.MessageComposerUseCase
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetMessagePagingDataUseCase {

    fun execute(
        subChannelId: String,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isFilterByParentId: Boolean,
        isDeleted: Boolean?,
        sortOption: AmityMessageQuerySortOption,
        type: AmityMessage.DataType?,
        aroundMessageId:String?
    ): Flowable<PagingData<AmityMessage>> {
        // The repository takes arguments in a different order from execute: isFilterByParentId
        // comes before parentId, and aroundMessageId before sortOption.
        return MessageRepository()
            .getMessagePagingData(subChannelId, isFilterByParentId, parentId, includingTags, excludingTags, isDeleted,aroundMessageId ,sortOption, type)
            .map { page ->
                val executor = Executors.newCachedThreadPool()
                // A new cached pool is made for each emitted page, so unlike the marker use cases,
                // a page's messages may be composed on several threads at once.
                page.map(executor) {
                    MessageComposerUseCase().execute(it)
                }
            }
    }
}
