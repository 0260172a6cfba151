package com.bririro.domain

import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.Flow

/** A provider's category preferences as app.browse.filter's categoryManagementSnapshots follows them: the hidden category ids by content type. */
interface CategoryPreferenceRepository {
    fun observeForProvider(providerId: Long): Flow<Map<ContentType, Set<Long>>>
}
