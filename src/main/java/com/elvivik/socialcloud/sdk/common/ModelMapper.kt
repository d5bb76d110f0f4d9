package com.elvivik.socialcloud.sdk.common

/**
 * Maps a stored entity to the public model handed to the host.
 */
abstract class ModelMapper<Entity, PublicModel> {

    abstract fun map(entity: Entity): PublicModel
}
