/*
 * Loads one series' details through the provider repository and pairs them with the series.
 * parallel.data must be an XtreamApi, or the cast throws ClassCastException.
 */
package app.library.browse

import com.bririro.domain.repository.ProviderRepository
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Result

internal suspend fun seriesItemFetch(
    series: SeriesItem,
    providerRepository: ProviderRepository,
    providerId: Long,
    seriesLimit: Int,
    parallel: Result.Success<*>
) = series to providerRepository.loadSeriesDetails(
    providerId,
    series.id,
    series.remoteId,
    seriesLimit,
    parallel.data as XtreamApi
)
