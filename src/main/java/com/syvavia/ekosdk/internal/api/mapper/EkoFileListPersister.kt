package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import kotlin.jvm.JvmStatic

internal object EkoFileListPersister : EkoObjectPersister() {

    /**
     * Stores the files, keeping a stored file's id and access type (see [EkoFileMapper.update]).
     */
    @JvmStatic
    fun persist(fileDtoList: List<EkoFileDto>) {
        persistChanges(fileDtoList, EkoFileMapper.MAPPER, UserDatabase.get().fileDao())
    }
}
