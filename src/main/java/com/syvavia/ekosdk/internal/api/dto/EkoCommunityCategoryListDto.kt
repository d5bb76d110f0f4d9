package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Categories with their avatar files, and the paging tokens of a category query. Lists start
 * empty.
 */
data class EkoCommunityCategoryListDto(
    @SerializedName("communityCategories")
    val results: List<EkoCommunityCategoryDto> = emptyList(),
    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList(),
    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
