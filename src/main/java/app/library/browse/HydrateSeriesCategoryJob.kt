package app.library.browse

import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.flow.first

/**
 * Ensures one series category bucket of [provider] is hydrated. Skips the fetch when nothing is cached for the
 * category and its hydration record already counts as complete. Always releases [cacheKey] from [hydrating].
 */
internal suspend fun ProviderLibraryRepository.hydrateSeriesCategory(
    providerId: Long,
    categoryId: Long,
    provider: ProviderEntity,
    selectedTypeMask: Int,
    cacheKey: String,
) {
    // Both snapshots are taken before any fetch, so the skip test and the Stalker path see the
    // state at launch rather than one changed by this run.
    try {
        val cachedAtLaunch = seriesSourceRepository.observeSeriesRange(providerId, categoryId).first()
        val hydrationAtLaunch: SeriesCategoryHydrationEntity? =
            seriesCategoryHydrationSync.refreshRange(providerId, categoryId)
        // Skips only when nothing is cached and the record exists and counts as complete; a null
        // record always leads to a fetch.
        if (cachedAtLaunch == 0 && hydrationAtLaunch != null &&
            seriesCategorySyncComplete(hydrationAtLaunch)
        ) {
            return
        }
        when (provider.type) {
            ProviderType.STALKER_PORTAL -> ensureStalkerSeriesCategoryCached(
                providerId, categoryId, provider, selectedTypeMask,
                cachedAtLaunch, hydrationAtLaunch, filterPrefetchWrite = true,
            )
            else -> ensureXtreamSeriesCategoryCached(providerId, categoryId, provider)
        }
    } finally {
        // Runs on return, failure and cancellation alike, so the key never stays in hydrating and
        // blocks a later retry.
        hydrating.remove(cacheKey)
    }
}
