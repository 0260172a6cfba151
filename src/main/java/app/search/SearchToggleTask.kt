package app.search

import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.ContentType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A search result's favourite toggle as a launch block (EpgSelectionAction's mode 1): runs the given
 * LoadSearchResultsJob with the state read before the flip. The compiled form's constructor ends with
 * its continuation, which the block does not keep.
 */
class SearchToggleTask(
    private val viewModel: SearchViewModel,
    private val wasSelected: Boolean,
    private val contentId: Long,
    private val contentType: ContentType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadSearchResultsJob(viewModel, wasSelected, contentId, contentType)()
    }
}
