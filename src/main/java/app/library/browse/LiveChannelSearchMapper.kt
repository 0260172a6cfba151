/*
 * Collects each list sent from upstream and filters it by name against a fixed query, then emits
 * the filtered list downstream. Before filtering, movie and series browse entities are first
 * mapped to domain models. The kind number decides both the element type expected and the
 * SearchNameSelector used to pull out the searchable text. The list casts are unchecked, so a kind
 * that does not match the list's contents fails with a ClassCastException only when an element is
 * used.
 */
package app.library.browse

import app.epg.mapper.toMovieFromBrowse
import app.epg.mapper.toSeriesFromBrowse
import app.search.filterByName
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.SeriesBrowseEntity
import kotlinx.coroutines.flow.FlowCollector

internal class LiveChannelSearchMapper(
    private val downstream: FlowCollector<List<Any?>>,
    private val query: String,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kinds 1 and 2 differ only in selector. Kind 3 and every other value map series: any kind
        // above 3, or below 0, falls to SERIES_ALT.
        when (kind) {
            // Kind 0 passes the list on without mapping, so its items must already be Channel
            // objects for the CHANNEL selector.
            0 -> {
                downstream.emit(
                    filterByName(
                        items = value as List<Any?>,
                        query = query,
                        selector = SearchNameSelector.CHANNEL
                    )
                )
            }

            1 -> {
                val items = value as List<MovieBrowseEntity>
                downstream.emit(
                    filterByName(
                        items = items.map { it.toMovieFromBrowse() },
                        query = query,
                        selector = SearchNameSelector.MOVIE
                    )
                )
            }

            2 -> {
                val items = value as List<MovieBrowseEntity>
                downstream.emit(
                    filterByName(
                        items = items.map { it.toMovieFromBrowse() },
                        query = query,
                        selector = SearchNameSelector.MOVIE_ALT
                    )
                )
            }

            3 -> {
                val items = value as List<SeriesBrowseEntity>
                downstream.emit(
                    filterByName(
                        items = items.map { it.toSeriesFromBrowse() },
                        query = query,
                        selector = SearchNameSelector.SERIES
                    )
                )
            }

            else -> {
                val items = value as List<SeriesBrowseEntity>
                downstream.emit(
                    filterByName(
                        items = items.map { it.toSeriesFromBrowse() },
                        query = query,
                        selector = SearchNameSelector.SERIES_ALT
                    )
                )
            }
        }
    }
}
