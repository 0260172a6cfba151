/*
 * Writes a provider generation's live and movie categories, then deactivates any rows the
 * generation did not cover.
 */
package app.sync

import com.bririro.domain.model.Category

internal suspend fun CatalogRepository.persistCatalogBatch(
    providerId: Long,
    generation: Long,
    includeLive: Boolean,
    liveCategories: ArrayList<Category>?,
    includeMovies: Boolean,
    movieCategories: ArrayList<Category>?
) {
    if (includeLive) {
        // Categories are written before the deactivate calls for the same generation; a null list
        // is written as empty.
        persistCategories(providerId, generation, liveCategories ?: emptyList())
        deactivateMissingCategories(providerId, generation, "LIVE")
        deactivateMissingChannels(providerId, generation)
    }
    // Movies are checked independently of live, so excluding movies leaves movie rows untouched.
    if (!includeMovies) return
    persistCategories(providerId, generation, movieCategories ?: emptyList())
    deactivateMissingCategories(providerId, generation, "MOVIE")
    deactivateMissingMovies(providerId, generation)
}
