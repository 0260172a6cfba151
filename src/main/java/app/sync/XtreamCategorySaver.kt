/*
 * Adapts a per-category callback to the importer's category importer, binding the provider and
 * Xtream client fixed at construction, so each call supplies only the category.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider

internal class XtreamCategorySaver(
    private val importer: XtreamRefreshImporter,
    private val provider: Provider,
    private val xtreamClient: XtreamApi
) {
    suspend operator fun invoke(category: XtreamCategory) =
        importer.categoryImporter.importCategory(provider, xtreamClient, category)
}
