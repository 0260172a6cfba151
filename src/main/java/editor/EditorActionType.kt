package editor

import app.ui.favorites.FavoriteActions
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.repository.FavoriteRepository

/** The library editors' changes to what a user keeps: favourites, as the movie and series screens make them. */
object EditorActionType {
    /** Marks [contentId] of [providerId] as a favourite ([favorite]) or no longer one, outside any group. */
    @JvmStatic
    suspend fun updateFavorite(providerId: Long, contentId: Long, contentType: ContentType, favorite: Boolean, repository: FavoriteRepository) {
        if (favorite) repository.addFavorite(providerId, contentId, contentType, null)
        else repository.removeFavorite(providerId, contentId, contentType, null)
    }

    /** Puts [contentId] into the favourites group [categoryId] or takes it out: FavoriteActions.updateCategoryMembership. */
    @JvmStatic
    suspend fun updateCategoryMembership(
        providerId: Long, contentId: Long, categoryId: Long, contentType: ContentType, add: Boolean, repository: FavoriteRepository,
    ): List<Favorite> = FavoriteActions.updateCategoryMembership(providerId, contentId, categoryId, contentType, add, repository)
}
