package com.elvivik.socialcloud.sdk.core.data.relationship

import com.syvavia.ekosdk.internal.data.UserDatabase

/**
 * This repository is responsible for querying local user relationship data.
 */
internal class UserRelationshipRepository {

    /**
     * True only when a follow record with this id is already stored in the local database.
     */
    fun hasInLocal(id: String): Boolean {
        val followDao = UserDatabase.get().followDao()
        return followDao.getByIdNow(id) != null
    }

}
