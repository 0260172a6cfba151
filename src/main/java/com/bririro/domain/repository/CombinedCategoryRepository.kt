package com.bririro.domain.repository

import com.bririro.domain.model.CombinedCategory
import kotlinx.coroutines.flow.Flow

/** Where a combined M3U profile's merged categories come from (app.browse.filter's mergedCategories merges them). */
interface CombinedCategoryRepository {
    fun observeCombinedCategories(profileId: Long): Flow<List<CombinedCategory>>
}
