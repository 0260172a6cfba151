package app.ui.collections

import app.ui.movies.MovieCollectionRow
import com.bririro.data.remote.mdblist.MdbCollection
import com.bririro.domain.model.Movie

/**
 * The curated MDBList [collections] as rows of the provider's [movies]: each collection's titles that the library
 * holds (matched by TMDB id), in the collection's order; a collection with none of them gives no row.
 */
fun matchCollectionMovies(collections: List<MdbCollection>, movies: List<Movie>): List<MovieCollectionRow> {
    val byTmdb = movies.filter { it.tmdbId != null }.associateBy { it.tmdbId }
    return collections.mapNotNull { collection ->
        val matched = collection.items.mapNotNull { item -> item.tmdb?.let { byTmdb[it] } }.distinctBy { it.id }
        if (matched.isEmpty()) null else MovieCollectionRow(collection.slug, collection.name, matched)
    }
}
