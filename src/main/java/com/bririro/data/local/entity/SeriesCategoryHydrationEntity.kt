/*
 * Tracks loading progress for one provider and category: pages loaded out of total, item count,
 * last status and error, and a completion flag.
 */
package com.bririro.data.local.entity

data class SeriesCategoryHydrationEntity(
    val providerId: Long,
    val categoryId: Long,
    val lastHydratedAt: Long = 0L,
    val itemCount: Int = 0,
    val lastStatus: String = "IDLE",
    val lastError: String? = null,
    val lastLoadedPage: Int = 0,
    val totalPages: Int = 0,
    val isComplete: Boolean = false,
    val pageSize: Int = 0
)
