package app.ui.favorites

import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Result
import com.bririro.domain.repository.FavoriteRepository
import kotlinx.coroutines.flow.first

/** The favourite actions the library screens run on an item (written from their callers in app/ui/movies). */
object FavoriteActions {
    /**
     * Unmarks the item [contentId] of [contentType] as a favourite of [providerId]: with [inGroupsToo] false the plain
     * favourite goes (the one in no group), else every entry of it, its groups' included.
     */
    suspend fun removeFavorite(providerId: Long, contentId: Long, contentType: ContentType, inGroupsToo: Boolean, repository: FavoriteRepository): Result<Unit> {
        if (!inGroupsToo) return repository.removeFavorite(providerId, contentId, contentType, null)
        val entries = repository.observeFavorites(providerId, contentType).first().filter { it.contentId == contentId }
        return entries.map { repository.removeFavorite(providerId, contentId, contentType, it.groupId) }.firstOrNull { it is Result.Error } ?: Result.success(Unit)
    }

    /**
     * Puts the item [contentId] of [contentType] into the favourites group [categoryId] ([add]) or takes it out, and
     * gives the group's entries as they then stand. A group shown as a category carries its id negated (as the
     * screens' rename and delete actions read it).
     */
    suspend fun updateCategoryMembership(
        providerId: Long, contentId: Long, categoryId: Long, contentType: ContentType, add: Boolean, repository: FavoriteRepository,
    ): List<Favorite> {
        val groupId = if (categoryId < 0) -categoryId else categoryId
        if (add) repository.addFavorite(providerId, contentId, contentType, groupId)
        else repository.removeFavorite(providerId, contentId, contentType, groupId)
        return repository.observeFavoritesByGroup(groupId).first()
    }
}
