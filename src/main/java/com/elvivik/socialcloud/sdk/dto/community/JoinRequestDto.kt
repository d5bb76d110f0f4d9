/*
 * Holds one join request as Gson reads it from JSON, with each property filled from the key named
 * in its SerializedName. Every property is nullable and defaults to null, so a missing key leaves
 * that property null instead of failing.
 */
package com.elvivik.socialcloud.sdk.dto.community

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Gson has no built-in Joda support, so respondedAt, createdAt and updatedAt need a DateTime
 * adapter registered on the Gson instance. Requestor and responder each carry three separate ids.
 */
data class JoinRequestDto(
  @SerializedName("_id")
  val joinRequestId: String? = null,
  @SerializedName("type")
  val type: String? = null,
  @SerializedName("networkId")
  val networkId: String? = null,
  @SerializedName("targetId")
  val targetId: String? = null,
  @SerializedName("targetType")
  val targetType: String? = null,
  @SerializedName("userId")
  val userId: String? = null,
  @SerializedName("status")
  val status: String? = null,
  @SerializedName("respondedAt")
  val respondedAt: DateTime? = null,
  @SerializedName("createdAt")
  val createdAt: DateTime? = null,
  @SerializedName("updatedAt")
  val updatedAt: DateTime? = null,
  //Requestor
  @SerializedName("requestorId")
  val requestorId: String? = null,
  @SerializedName("requestorInternalId")
  val requestorInternalId: String? = null,
  @SerializedName("requestorPublicId")
  val requestorPublicId: String? = null,
  //Responder
  @SerializedName("responderId")
  val responderId: String? = null,
  @SerializedName("responderInternalId")
  val responderInternalId: String? = null,
  @SerializedName("responderPublicId")
  val responderPublicId: String? = null
)
