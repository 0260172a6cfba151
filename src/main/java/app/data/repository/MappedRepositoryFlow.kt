package app.data.repository

import app.epg.mapper.toMovie
import app.epg.mapper.toMovieFromBrowse
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.domain.model.Movie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The rows [source] emits, mapped by [kind] (1: movie rows, browse rows or whole, as movies). */
class MappedRepositoryFlow(
    private val source: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    1 -> (value as List<*>).map { if (it is MovieBrowseEntity) it.toMovieFromBrowse() else if (it is MovieEntity) it.toMovie() else it as Movie }
                    else -> value
                }
            )
        }
    }
}
