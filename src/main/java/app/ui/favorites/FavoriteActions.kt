package app.ui.favorites

import com.bririro.domain.model.ContentType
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
}
