/*
 * Receives each channel list emitted for a category and pushes it into the home view model. The
 * first emission logs the channel count and elapsed time once, using a boolean holder shared with
 * the caller. Every emission then submits the list and updates the UI state flags.
 */
package app.home.flow

import android.util.Log
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

internal class CategoryLoadLogger(
    private val firstLoad: Ref.BooleanRef,
    private val category: Category,
    private val startTime: Long,
    private val viewModel: HomeViewModel,
) : FlowCollector<List<Channel>> {
    override suspend fun emit(channels: List<Channel>) {
        if (firstLoad.element) {
            firstLoad.element = false
            val elapsed = System.currentTimeMillis() - startTime
            Log.i("CatLoad", "category='${category.name}' id=${category.id} channels=${channels.size} elapsedMs=$elapsed")
        }
        // A trimmed query under 2 characters, including a blank one, uses the short-query
        // threshold. For example, " a " trims to length 1, so shortQueryThreshold decides whether
        // the category counts as large.
        val threshold = if (viewModel.uiState.value.searchQuery.trim().length < 2) {
            viewModel.shortQueryThreshold.value
        } else {
            viewModel.defaultThreshold.value
        }
        viewModel.loadedChannels.submit(channels)
        // channelsBlockingLoading is true only when the list is empty while loading is still
        // flagged.
        viewModel.uiState.update { state ->
            state.copy(
                channelsLoaded = channels.isNotEmpty(),
                categoryIsLarge = channels.size >= threshold,
                channelsBlockingLoading = channels.isEmpty() && state.isLoading,
            )
        }
    }
}
