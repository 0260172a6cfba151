package com.bririro.data.local.entity

/**
 * Number of items in one category (SELECT category_id, COUNT(*) AS item_count).
 */
data class CategoryCount(
    val categoryId: Long,
    val itemCount: Int,
)
