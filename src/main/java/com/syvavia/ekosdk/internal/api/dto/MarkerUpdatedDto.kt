/*
 * Records an update time that defaults to the moment of construction.
 */
package com.syvavia.ekosdk.internal.api.dto

import org.joda.time.DateTime

data class MarkerUpdatedDto(
    val updatedAt: DateTime = DateTime.now()
)
