/*
 * Bundles the combined and custom category lists, provider IDs and an untyped selection pair.
 */
package app.guide

import com.bririro.domain.model.Category

data class CombinedGuideDependencies(
    val combinedCategories: List<Category>,
    val providerIds: List<Long>,
    val customCategories: List<Category>,
    val selection: Pair<*, *>
)
