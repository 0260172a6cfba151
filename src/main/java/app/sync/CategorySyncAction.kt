/*
 * Builds a VodStreamsFetchCoroutine for one category and provider and runs it through
 * runForProvider, keyed by provider id and ContentType2.CATEGORY.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.domain.model.Provider

suspend fun categorySyncAction(src: CategorySyncService, key: XtreamCategory, p: Provider): Any? {
    return src.executor.runForProvider(p.id, ContentType2.CATEGORY, VodStreamsFetchCoroutine(src, null, key, p))
}
