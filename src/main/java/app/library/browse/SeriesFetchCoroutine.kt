/*
 * Mirrors the movie fetch for series. It awaits a forced sync of the page, then combines the
 * observed series rows with the player state. The favorites and progress are keyed by seriesId
 * instead of streamId.
 */
package app.library.browse

import com.bririro.domain.model.LibraryBrowseQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Force la synchronisation des séries du fournisseur, puis émet la page observée combinée à l'état de lecture. */
fun fetchSeries(
    repository: ProviderLibraryRepository,
    browseQuery: LibraryBrowseQuery,
    cursorId: Long,
    page: Int,
): Flow<List<CategoryPageItem>> = flow {
    // Unlike the movie sync, page comes before forceRefresh here, and a second positional boolean
    // follows it.
    repository.syncSeries(
        browseQuery.providerId,
        cursorId,
        page,
        forceRefresh = true,
        true
    )
    // Observe les tables "series", "playback_history" et "episodes"
    val rawSeries = repository.seriesDao.observeByCategory(browseQuery.providerId, cursorId, page)

    // Any emission from either source recomputes the whole list, so one player state change remaps
    // every series on the page.
    emitAll(
        combine(
                rawSeries,
                repository.playbackRepository.playerState,
        ) { series, state ->
            series.map { show ->
                val isFavorite = state.favoriteSeries.contains(show.seriesId)
                // A missing seriesProgress entry leaves progress null.
                val progress = state.seriesProgress[show.seriesId]
                // isFavorite and progress are passed by position to copy, so their order must
                // match its parameters.
                show.toBrowseLibraryItem().copy(isFavorite, progress)
            }
        }.map { items -> items.map(::CategoryPageItem) }
    )
}
