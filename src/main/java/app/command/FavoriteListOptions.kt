package app.command

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import kotlin.coroutines.Continuation

/**
 * The search's combine step: the channels, movies and series found, as one result. [arity] and [kind] are the
 * compiled lambda's (4 arguments with the continuation, kind 0); [completion] is unused.
 */
class FavoriteListOptions(
    private val arity: Int,
    private val kind: Int,
    private val completion: Continuation<*>?,
) : suspend (List<Channel>, List<Movie>, List<Series>) -> SearchContentResult {
    override suspend fun invoke(channels: List<Channel>, movies: List<Movie>, series: List<Series>): SearchContentResult =
        SearchContentResult(channels, movies, series)
}
