/*
 * Writes a list of user DTOs and their flags into UserDatabase in one runInTransaction block.
 * Users first pass through persistChanges with EkoUserMapper. Then each user's flag row is updated
 * or inserted, keeping any locally stored localFlag.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag
import kotlin.jvm.JvmStatic

internal object EkoUserListPersister : EkoObjectPersister() {

    @JvmStatic
    fun persist(userDtoList: List<EkoUserDto>) {
        UserDatabase.get().run {

            runInTransaction {

                persistChanges(userDtoList, EkoUserMapper.MAPPER, userDao())

                userFlagDao().apply {
                    // An empty list still opens the transaction but writes nothing.
                    userDtoList.forEach {
                        val changes = EkoUserFlag(it.userId).also { userFlag ->
                            userFlag.flag = it.flag
                        }

                        // Does one synchronous lookup per user inside the loop.
                        val diskObject = getByIdNow(it.userId)
                        if (diskObject != null) {
                            // Copying localFlag from disk keeps update from replacing it with the
                            // default of the new object. Inserted rows get that default.
                            changes.localFlag = diskObject.localFlag
                            update(changes)
                        } else {
                            insert(changes)
                        }
                    }
                }
            }
        }
    }
}
