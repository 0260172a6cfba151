package com.bririro.domain.model

/** A category merged by name across the providers of a combined M3U profile. */
data class CombinedCategory(
    val category: Category,
    val bindings: List<CombinedCategoryBinding>,
)
