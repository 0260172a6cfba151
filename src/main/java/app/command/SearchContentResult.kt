/*
 * Search hits split into channels, movies and series. The no-argument constructor gives all three
 * lists empty.
 */
package app.command

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

data class SearchContentResult(val channels: List<Channel>, val movies: List<Movie>, val series: List<Series>) {
    constructor() : this(emptyList(), emptyList(), emptyList())
}
