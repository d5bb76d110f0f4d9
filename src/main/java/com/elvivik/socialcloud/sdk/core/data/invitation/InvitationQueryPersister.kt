/*
 * Writes one page of an invitations query response to the local stores as a single Completable.
 * Because of the order of the saves, the users and communities an invitation names are already
 * stored by the time the invitations are saved.
 */
package com.elvivik.socialcloud.sdk.core.data.invitation

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.InvitationsQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * Files, users, their flags and the invited-to communities are saved before the invitations;
 * each save starts after the previous one completes and an error skips the rest.
 */
class InvitationQueryPersister : QueryPersister<InvitationsQueryDto>() {

    /**
     * Each mapper runs as soon as persist is called, while the chain is built, because andThen
     * takes an already built Completable. An exception from a mapper is therefore thrown from
     * persist instead of arriving as an error of the returned Completable.
     */
    override fun persist(dto: InvitationsQueryDto): Completable {
        // dto.users feeds both the user save and the flag save, each through its own mapper. The
        // invitation mapper takes the whole dto rather than a list.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities)))
            .andThen(InvitationLocalDataStore().saveInvitations(InvitationEntityMapper().map(dto)))
    }
}
