package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider

/**
 * Continuation step: hands one Xtream category to the repository's category sync.
 */
class XtreamCategoryFetchContinuation(
    val repository: SyncRepository,
    val provider: Provider,
    val client: XtreamApi
) {
    suspend operator fun invoke(category: XtreamCategory): Any? {
        // Whatever the category sync returns is handed back unchanged; nothing here catches its
        // failures.
        return repository.categorySync.syncCategory(provider, client, category)
    }
}
