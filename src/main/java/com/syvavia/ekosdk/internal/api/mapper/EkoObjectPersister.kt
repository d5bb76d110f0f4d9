package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

/**
 * Base of the persisters that store server objects through an [EkoObjectMapper]. They write on the
 * calling thread, so callers run them off the main thread.
 */
internal abstract class EkoObjectPersister {

    /**
     * Maps every dto, lets the mapper merge each with the row already stored under the same id,
     * and stores the results in one insert.
     */
    protected fun <DTO, ENTITY : EkoObject> persistChanges(
        dtos: List<DTO>,
        mapper: EkoObjectMapper<DTO, ENTITY>,
        dao: EkoObjectDao<ENTITY>
    ) {
        if (dtos.isEmpty()) {
            return
        }
        val changes = dtos.map { dto ->
            val objectToSave = mapper.map(dto)
            @Suppress("UNCHECKED_CAST")
            val objectOnDisk = dao.getByIdNow(objectToSave.id) as ENTITY?
            if (objectOnDisk != null) mapper.update(objectOnDisk, objectToSave) else objectToSave
        }
        dao.insert(changes)
    }
}
