package app.futures

import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.repository.FavoriteRepository
import kotlinx.coroutines.flow.first

/** The favourites panels' load (the movies' and series' category panels open a favourites category through it). */
object CategoryListFactory {
    /**
     * The entries of the favourites category [category] as they stand now: -999 is the provider's favourites of [type],
     * any other virtual id the favourites group whose id is the negation; a category of the provider has none. [step]
     * passes the entries on (the view model keeps those its library holds); a failed load gives [fallback]'s list.
     */
    suspend fun loadCategoryItems(
        providerId: Long,
        category: Category,
        type: ContentType,
        favorites: FavoriteRepository,
        step: suspend (List<Favorite>) -> List<Favorite>,
        fallback: (Throwable) -> List<Favorite>,
    ): List<Favorite> = try {
        val entries = when {
            !category.isVirtual -> emptyList()
            category.id == FAVORITES_ID -> favorites.getFavorites(providerId, type).first()
            else -> favorites.getGroupFavorites(-category.id).first()
        }
        step(entries.sortedBy { it.position })
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        fallback(e)
    }

    /** The virtual category of every favourite. */
    const val FAVORITES_ID = -999L
}
