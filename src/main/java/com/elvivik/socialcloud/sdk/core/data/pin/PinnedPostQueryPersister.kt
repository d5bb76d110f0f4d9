package com.elvivik.socialcloud.sdk.core.data.pin

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostQueryPersister
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.dto.PinnedPostQueryDto
import com.syvavia.ekosdk.internal.data.model.PinEntity
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

/**
 * Stores the pinned posts with everything they link to, then the pins. The pins of a response
 * belong to its first pin target; with no target, no pin is stored.
 */
internal class PinnedPostQueryPersister : QueryPersister<PinnedPostQueryDto>() {

    override fun persist(dto: PinnedPostQueryDto): Completable {
        val posts = EkoPostQueryDto().apply {
            posts = dto.posts
            children = dto.postChildren
            comments = dto.comments
            users = dto.users
            files = dto.files
            communities = dto.communities
            communityUsers = dto.communityUsers
            categories = dto.categories
            feeds = dto.feeds
            polls = dto.polls
        }
        return PostQueryPersister().persist(posts)
            .andThen(PinLocalDataStore().savePins(mapPins(dto)))
    }

    /**
     * A pin without pinning time takes the time of mapping, and one without a target update time
     * takes its own pinning time.
     */
    private fun mapPins(dto: PinnedPostQueryDto): List<PinEntity> {
        val target = dto.pinTargets.firstOrNull() ?: return emptyList()
        return dto.pins.map { pin ->
            val pinnedAt = pin.pinnedAt ?: DateTime.now()
            PinEntity(
                pinId = pin.getId(target),
                referenceId = pin.referenceId,
                referenceType = pin.referenceType,
                placement = pin.placement,
                targetId = target.targetId,
                targetType = target.targetType,
                pinnedBy = pin.pinnedBy ?: "",
                pinnedAt = pinnedAt,
                lastPinsUpdatedAt = target.lastPinsUpdatedAt ?: pinnedAt
            ).apply {
                createdAt = pin.createdAt
                updatedAt = pin.updatedAt
            }
        }
    }
}
