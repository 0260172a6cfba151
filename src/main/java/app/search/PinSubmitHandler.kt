/*
 * Turns a submitted PIN into a coroutine that runs SearchSelectionReset with the screen's state
 * holders and selection callbacks. The handler keeps no state of its own. Each call launches on
 * its own in the given scope, and nothing here waits for or cancels an earlier submission.
 */
package app.search

import androidx.compose.runtime.MutableState
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.Provider
import android.content.Context
import app.search.ChannelFilter as SearchTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PinSubmitHandler(
	private val scope: CoroutineScope,
	private val viewModel: SearchViewModel,
	private val context: Context,
	private val query: MutableState<String>,
	private val tab: MutableState<SearchTab>,
	private val level: MutableState<Int>,
	private val unlockedCategoryIds: MutableState<Set<Long>>,
	private val provider: MutableState<Provider?>,
	private val showPinDialog: MutableState<*>,
	private val pinError: MutableState<*>,
	private val pendingItemId: MutableState<*>,
	private val pendingContentType: MutableState<*>,
	private val onChannelSelected: (Long) -> Unit,
	private val onMovieSelected: (Long) -> Unit,
	private val onSeriesSelected: (Long) -> Unit,
) : Function1<String, Unit> {
	/**
	 * Implementing Function1 lets an instance be passed wherever a (String) -> Unit PIN callback
	 * is expected.
	 */
	override fun invoke(pin: String) {
		scope.launch {
			// A new SearchSelectionReset is built for each submission and run at once through the
			// trailing (). Its state parameters are the same MutableState objects this handler
			// holds, so any change it makes to them is visible to the caller.
			SearchSelectionReset(
				viewModel = viewModel,
				pin = pin,
				context = context,
				query = query,
				tab = tab,
				level = level,
				unlockedCategoryIds = unlockedCategoryIds,
				provider = provider,
				showPinDialog = showPinDialog,
				pinError = pinError,
				pendingItemId = pendingItemId,
				pendingContentType = pendingContentType,
				onChannelSelected = onChannelSelected,
				onMovieSelected = onMovieSelected,
				onSeriesSelected = onSeriesSelected,
			)()
		}
	}
}
