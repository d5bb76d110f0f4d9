package com.elvivik.socialcloud.sdk.common

/**
 * Maps a list of server DTOs to the entities that are stored locally.
 */
abstract class EntityMapper<Dto, Entity> {

    abstract fun map(list: List<Dto>): List<Entity>
}
