/*
 * Session state bus. New observers first get the latest published state.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.session.model.SessionState

class SessionStateEventBus: BaseStateEventBus<SessionState>()
