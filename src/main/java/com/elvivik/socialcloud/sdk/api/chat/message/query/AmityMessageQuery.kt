/*
 * Builds a paged message query for one sub-channel. The Builder starts from defaults: no parent
 * filter, default tag sets, deleted messages included, newest first, no type set and no anchor
 * message. build() copies every setting into a query, and query() forwards them by name to
 * GetMessagePagingDataUseCase, whose Flowable emits PagingData.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.query

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.usecase.message.GetMessagePagingDataUseCase
import io.reactivex.rxjava3.core.Flowable

class AmityMessageQuery internal constructor(
    private val subChannelId: String,
    private val isFilterByParentId: Boolean,
    private val parentId: String?,
    private val includingTags: AmityTags,
    private val excludingTags: AmityTags,
    private val isDeleted: Boolean?,
    private val sortOption: AmityMessageQuerySortOption,
    private val type: AmityMessage.DataType?,
    private val aroundMessageId: String?
) {

    /**
     * Returns [Flowable] of paged messages of the sub-channel matching the query.
     */
    fun query(): Flowable<PagingData<AmityMessage>> {
        // Arguments go by name because several share a type, such as the two AmityTags and the
        // nullable strings, and a swapped position would still compile.
        return GetMessagePagingDataUseCase().execute(
            subChannelId = subChannelId,
            parentId = parentId,
            includingTags = includingTags,
            excludingTags = excludingTags,
            isFilterByParentId = isFilterByParentId,
            isDeleted = isDeleted,
            sortOption = sortOption,
            type = type,
            aroundMessageId = aroundMessageId
        )
    }

    class Builder internal constructor(private val subChannelId: String) {
        /**
         * A null parentId cannot tell apart no filter and a filter for messages without a parent,
         * so this flag records whether parentId() was called at all.
         */
        private var isFilterByParentId = false
        private var parentId: String? = null
        private var includingTags = AmityTags()
        private var excludingTags = AmityTags()
        /**
         * Null by default, so deleted messages are included unless includeDeleted(false) is
         * called.
         */
        private var isDeleted: Boolean? = null
        private var sortOption = AmityMessageQuerySortOption.LAST_CREATED
        /**
         * Stays null unless type() is called; no setter clears it again.
         */
        private var type: AmityMessage.DataType? = null
        private var aroundMessageId: String? = null

        /**
         * Filters by parent message; calling it with null keeps only messages without a parent.
         */
        fun parentId(parentId: String?): Builder {
            this.parentId = parentId
            // The flag is set even when parentId is null, so parentId(null) turns on the filter
            // for messages without a parent instead of clearing the filter.
            this.isFilterByParentId = true
            return this
        }

        fun includingTags(includingTags: AmityTags): Builder {
            this.includingTags = includingTags
            return this
        }

        fun excludingTags(excludingTags: AmityTags): Builder {
            this.excludingTags = excludingTags
            return this
        }

        /**
         * true queries deleted and not deleted messages alike, false only messages not deleted.
         */
        fun includeDeleted(includeDeleted: Boolean): Builder {
            this.isDeleted = if (includeDeleted) null else false
            return this
        }

        fun sortBy(sortOption: AmityMessageQuerySortOption): Builder {
            this.sortOption = sortOption
            return this
        }

        fun type(type: AmityMessage.DataType): Builder {
            this.type = type
            return this
        }

        /**
         * Loads the page around the given message first.
         */
        fun aroundMessageId(messageId: String): Builder {
            this.aroundMessageId = messageId
            return this
        }

        fun build(): AmityMessageQuery {
            // Each call returns a new query from the current values, and later setter calls on the
            // builder do not change a query already built.
            return AmityMessageQuery(
                subChannelId = subChannelId,
                isFilterByParentId = isFilterByParentId,
                parentId = parentId,
                includingTags = includingTags,
                excludingTags = excludingTags,
                isDeleted = isDeleted,
                sortOption = sortOption,
                type = type,
                aroundMessageId = aroundMessageId
            )
        }
    }
}
