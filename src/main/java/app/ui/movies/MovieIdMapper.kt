/*
 * Mode-selected mapper: modes 0 and 1 return a Movie's id, while any other mode copies
 * MovieCatalogParams with the favorite movie list emptied and its offset reset to 0.
 */
package app.ui.movies

import com.bririro.domain.model.Movie
import kotlin.jvm.functions.Function1

class MovieIdMapper(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> (p1 as Movie).id
            1 -> (p1 as Movie).id
            else -> {
                val params = p1 as MovieCatalogParams
                params.copy(
                    favoriteMovies = emptyList(),
                    favoritesOffset = 0,
                )
            }
        }
    }

    /**
     * Shared instances, one per mode, so callers need not allocate their own.
     */
    companion object {
        @JvmField
        val movieIdMapper = MovieIdMapper(0)
        @JvmField
        val movieIdMapperAlt = MovieIdMapper(1)
        @JvmField
        val filterParamsUpdater = MovieIdMapper(2)
    }
}
