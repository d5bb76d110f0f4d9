/*
 * Empty abstract base that the topic generator use cases extend; it declares no members.
 */
package com.elvivik.socialcloud.sdk.core.domain.topic

abstract class TopicGenerationUseCase {
}
