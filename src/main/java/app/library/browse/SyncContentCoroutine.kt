/*
 * Clears stale staged import rows for one content item and source, and only after that refreshes
 * the item, awaiting each step in turn.
 */
package app.library.browse

import com.bririro.domain.model.ContentType

class SyncContentCoroutine(
    private val repository: ContentRepository,
    private val contentId: Long,
    private val contentType: ContentType,
    private val sourceId: Long
) {
    suspend operator fun invoke() {
        repository.importStageDao.clearStaleStagingContent(contentId, contentType.name, sourceId)
        repository.refreshContent(contentId, contentType, sourceId)
    }
}
