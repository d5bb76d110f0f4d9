package com.elvivik.socialcloud.sdk.core.domain

/**
 * Base of the use cases that fill a public model's linked objects (users, files, targets) in
 * place, after it is mapped from its entity.
 */
abstract class ComposerUseCase
