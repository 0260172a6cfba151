/*
 * Inserts a favorite for one content item at the end of its source and parent's ordering, by
 * reading the current highest sort order and then writing the new entry past it.
 */
package app.library.browse

import app.epg.mapper.toFavoriteEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite

class AddFavoriteCoroutine(
    private val repository: FavoritesRepositoryImpl,
    private val contentId: Long,
    private val parentId: Long?,
    private val sourceId: Long,
    private val contentType: ContentType
) {
    suspend operator fun invoke() {
        val maxOrder = repository.favoritesDatabase.getMaxSortOrder(
            sourceId, parentId
        ) ?: -1
        // Place the new favorite after the current last one, leaving a gap of 1024
        val newOrder = if (maxOrder < 0) 0 else maxOrder + 1024
        repository.favoritesDatabase.insertFavorite(
            Favorite(
                contentId = contentId,
                parentId = parentId,
                sourceId = sourceId,
                contentType = contentType,
                sortOrder = newOrder
            ).toFavoriteEntity()
        )
    }
}
