/*
 * Fills the dashboard lazy column in a fixed order: an optional loading row, an optional provider
 * warning row and an optional update notice row, then one row per status entry. Each optional row
 * reads the current ui state when the list is built and has a fixed key. The status rows take
 * their key, content type and body from helper objects built over the same items list, so all
 * three must see that list.
 */
package app.browse.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.classification.MatchLambda
import app.fantasy.ui.FantasyItemLambda
import app.pin.ListItemLambda
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.domain.model.PlaybackHistory

internal class DashboardLazyColumnContent(private val items: List<Status2>, private val uiState: State<DashboardUiState>, private val onProviderWarningClick: (String) -> Unit, private val viewModel: DashboardViewModel, private val onRefresh: (Any?, Any?) -> Unit, private val onOpenShortcut: (Any?) -> Unit, private val onUpdateAction: (Any?, Any?) -> Unit, private val playbackState: State<Set<Long>>, private val favoritesState: State<Set<Long>>, private val onMovieClick: (Any?) -> Unit, private val onSeriesClick: (Any?) -> Unit) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The loading placeholder shows only while loading with nothing to list; once items exist
        // they replace it, even if loading goes on.
        if (uiState.value.isLoading && items.isEmpty()) {
            scope.item(key = "dashboard_loading", content = DashboardComposables.listItemComposable)
        }
        if (!(uiState.value.providerWarnings.isEmpty())) {
            scope.item(key = "provider_warnings", content = itemContent(composableLambdaInstance(208787250, true, providerWarningsItem(onProviderWarningClick, uiState))))
        }
        val updateNotice = uiState.value.updateNotice
        if (updateNotice != null) {
            scope.item(key = "update_notice", content = itemContent(composableLambdaInstance(-751700304, true, app.autotune.ScreenContentFactory(updateNotice, onProviderWarningClick, viewModel, 3))))
        }
        // Arguments are count, key factory, content type factory, then item content.
        scope.items(items.size, FantasyItemLambda(MatchLambda(23), 9, items), ListItemLambda(4, items), indexedItemContent(composableLambdaInstance(802480018, true, ActionAdapter(items, onProviderWarningClick, onRefresh, uiState, onOpenShortcut, onUpdateAction, playbackState, favoritesState, onMovieClick, onSeriesClick))));
    }
}
