/*
 * Saves one membership query response as a single Completable chain of five local saves. All five
 * mapper calls run as soon as persist is invoked, since they are evaluated as arguments while the
 * chain is built. Each later save starts only after the one before it completes.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelEntityMapper
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import io.reactivex.rxjava3.core.Completable

/**
 * Files, users and channels are stored before the memberships that refer to them.
 */
internal class ChannelMembershipQueryPersister : QueryPersister<ChannelMembershipQueryDto>() {

    /**
     * An error in any save ends the chain there: the saves after it never run and earlier ones are
     * not undone. User flags are mapped from the same user DTOs as the users.
     */
    override fun persist(dto: ChannelMembershipQueryDto): Completable {
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.fileDtoList))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.userDtoList)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.userDtoList)))
            .andThen(ChannelLocalDataStore().saveChannels(ChannelEntityMapper().map(dto.channelDtoList)))
            .andThen(
                ChannelMembershipLocalDataStore().saveChannelMemberships(
                    ChannelMembershipEntityMapper().map(dto.channelMembershipDtoList)
                )
            )
    }
}
