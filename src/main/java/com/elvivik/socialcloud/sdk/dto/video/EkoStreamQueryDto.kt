/*
 * Pairs one page of stream results, under the JSON key results, with its paging token, under
 * paging.
 */
package com.elvivik.socialcloud.sdk.dto.video

import com.syvavia.ekosdk.internal.data.model.EkoStreamQueryToken
import com.google.gson.annotations.SerializedName

data class EkoStreamQueryDto(
    @SerializedName("paging") var token: EkoStreamQueryToken,
    @SerializedName("results") var result: EkoStreamListDto
)
