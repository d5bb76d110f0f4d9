/*
 * Flattens post DTOs into one list of "my reaction" objects. For each post, every name in
 * myReactions goes with the POST reference type and the post id to createMyReaction on a new
 * ReactionRepository. The results are collected in input order.
 */
package com.elvivik.socialcloud.sdk.social.data.post.reaction

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto

internal class PostReactionEntityMapper : EntityMapper<EkoPostDto, Any>() {

    override fun map(list: List<EkoPostDto>): List<Any> {
        val result = mutableListOf<Any>()

        return list.let { return@let it }
            .forEach { ekoPostDto ->
                val myReactionsList = ekoPostDto.myReactions?.map { name ->
                    ReactionRepository().createMyReaction(
                        referenceType = AmityReactionReferenceType.POST,
                        referenceId = ekoPostDto.postId,
                        reactionName = name!!
                    )
                }
                // forEach yields Unit, so the trailing let hands back the accumulated result list
                // rather than the forEach value.
                if (myReactionsList != null) {
                    result.addAll(myReactionsList)
                }
            }
            .let { return@let result}
    }
}
