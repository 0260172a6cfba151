package app.library.browse

import com.bririro.domain.repository.ProviderRepository
import com.bririro.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the details of every series with at most 16 requests at a time, saves the fetched
 * details when there are any and returns the result for each series.
 */
private suspend fun parallelFetchCollector(
    series: List<SeriesItem>,
    providerRepository: ProviderRepository,
    providerId: Long,
    seriesLimit: Int,
    parallel: Result.Success<*>
) = coroutineScope {
    val dispatcher = Dispatchers.IO.limitedParallelism(16)
    val perItem = series.map { item ->
        async(dispatcher) {
            seriesItemFetch(item, providerRepository, providerId, seriesLimit, parallel)
        }
    }.awaitAll()
    val discovered = perItem.mapNotNull { (it.second as? Result.Success)?.data }.flatten()
    if (discovered.isEmpty()) return@coroutineScope perItem.toMap()
    providerRepository.saveSeriesDetails(providerId, discovered)
    providerRepository.completeSeriesDetails(providerId)
    perItem.toMap()
}
