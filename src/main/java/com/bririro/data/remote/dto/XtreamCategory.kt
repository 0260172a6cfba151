package com.bririro.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of get_live_categories, get_vod_categories or get_series_categories. Panels send ids
 * as strings or numbers; the lenient Json reads both into the string.
 */
@Serializable
data class XtreamCategory(
    @SerialName("category_id") val categoryId: String = "",
    @SerialName("category_name") val categoryName: String = "",
    @SerialName("parent_id") val parentId: Long? = null,
)
