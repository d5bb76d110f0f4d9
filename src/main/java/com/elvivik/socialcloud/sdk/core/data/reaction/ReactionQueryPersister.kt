/*
 * Saves one page of reaction query results to local storage: first files, then users, then user
 * flags built from the same user list, and last the reactions. Each save is a Completable chained
 * with andThen, so a step starts only after the previous one completes. An error ends the chain,
 * and later saves are skipped.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import io.reactivex.rxjava3.core.Completable

/**
 * The reference type and id are kept as properties, but persist does not read them.
 */
class ReactionQueryPersister(val referenceType: AmityReactionReferenceType, val referenceId: String) : QueryPersister<EkoReactionAndUserListDto>() {

    override fun persist(dto: EkoReactionAndUserListDto): Completable {
        return FileLocalDataStore()
                .saveFiles(FileEntityMapper().map(dto.files))
                .andThen(UserLocalDataStore()
                        .saveUsers(UserEntityMapper().map(dto.users)))
                .andThen(UserFlagLocalDataStore()
                        .saveFlags(UserFlagEntityMapper().map(dto.users)))
                .andThen(ReactionLocalDataStore()
                        .saveReactions(ReactionEntityMapper().map(dto)))
    }

}
