/*
 * Handles a user list response by persisting its files and then its users.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto

internal interface EkoUserListMapper : EkoObjectMapper<EkoUserListDto, Any> {

    /**
     * Returns Unit, which satisfies the Any entity type, so callers get no entity back.
     */
    override fun map(dto: EkoUserListDto) {
        with(dto) {
            EkoFileListPersister.persist(files)
            EkoUserListPersister.persist(users)
        }
    }

    companion object {
        val MAPPER: EkoUserListMapper = object : EkoUserListMapper {}
    }
}
