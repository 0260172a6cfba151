/*
 * Fills the parental control lazy list. It adds two header items driven by headerState and
 * filterState, then a controls section, then either an empty message or one row per category. The
 * same MutableState objects and view model are shared across the headers, the controls and the
 * rows.
 */
package parentalcontrol

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.player.IndexedListAccessor
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.app.vpn.VpnValueMapper
import com.bririro.domain.model.ContentType

class ParentalControlListContent(
    private val items: List<CategoryListState>,
    private val headerState: MutableState<CategoryMode?>,
    private val filterState: MutableState<CategoryMode?>,
    private val searchQuery: String,
    private val pinState: MutableState<PinAction?>,
    private val pendingState: MutableState<Boolean?>,
    private val uiState: State<ParentalControlGroupUiState>,
    private val protectionState: MutableState<ContentType?>,
    private val viewModel: ParentalControlGroupViewModel,
    private val pendingCount: Int,
    private val visibleCount: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Item order here is the on-screen order, so the headers sit above the controls and the
        // rows.
        scope.item(content = ActionDispatcher(headerState, 10))
        scope.item(content = ActionDispatcher(filterState, 11))
        // The controls section gets the search query, the counts, every shared state and this item
        // scope.
        scope.item { CastActionFactory.ControlsSection(searchQuery, pinState, pendingState, uiState, protectionState, viewModel, pendingCount, visibleCount, filterState, headerState, this) }
        // An empty category list gets a single message item instead of rows.
        if (items.isEmpty()) {
            scope.item(content = ParentalControlComposables.emptyItemContent)
        } else {
            // The key and content type of each row are computed from its index into the same items
            // list used by the row content.
            scope.items(count = items.size, key = PinStateUtils(VpnValueMapper(11), 0, items), contentType = IndexedListAccessor(25, items), itemContent = RankedTeamComposables(items, viewModel, headerState))
        }
    }
}
