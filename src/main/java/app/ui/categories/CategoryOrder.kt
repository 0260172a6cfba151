package app.ui.categories

import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Result
import com.bririro.domain.repository.FavoriteRepository
import kotlinx.coroutines.flow.first

/** The order of a favourites group's items (written from its caller, the movies' CategoryMoviesFetcher). */
object CategoryOrder {
    /**
     * Stores [items] as the order of the favourites filed under the group [category] of [providerId]: each entry of
     * the group takes its item's place in [items] ([idOf] names an item's content id); items outside the group are
     * passed over.
     */
    suspend fun <T> saveOrder(providerId: Long, category: Category, items: List<T>, contentType: ContentType, repository: FavoriteRepository, idOf: (T) -> Long) {
        val inGroup = repository.observeFavorites(providerId, contentType).first().filter { it.groupId == category.id }
            .associateBy { it.contentId }
        if (inGroup.isEmpty()) return
        val ordered = items.mapNotNull { inGroup[idOf(it)] }.mapIndexed { index, favorite -> favorite.copy(position = index) }
        val saved = repository.reorderFavorites(ordered)
        if (saved is Result.Error) throw saved.exception ?: IllegalStateException(saved.message)
    }
}
