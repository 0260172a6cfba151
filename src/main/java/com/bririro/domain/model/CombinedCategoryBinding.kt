package com.bririro.domain.model

/** One provider category standing behind a [CombinedCategory]. */
data class CombinedCategoryBinding(
    val providerId: Long,
    val providerName: String,
    val categoryId: Long,
)
