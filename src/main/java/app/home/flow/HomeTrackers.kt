package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The home's pending refresh and reload requests. */
class HomeRequestFlags {
    val refreshFlag = MutableStateFlow(false)
    val reloadFlag = MutableStateFlow(false)
    fun setRefreshFlag(value: Boolean) { refreshFlag.value = value }
    fun setReloadFlag(value: Boolean) { reloadFlag.value = value }
}

/** Whether the home's provider is loading. */
class HomeLoadTracker {
    val loadState = MutableStateFlow(false)
}

/** Whether the home is being refreshed. */
class HomeRefreshTracker {
    val refreshState = MutableStateFlow(false)
}

/** Maps a tracker's state into the home's state: kind 2 the loading flag, kind 3 the refreshing flag. */
class HomeStateMapper(private val viewModel: HomeViewModel, private val kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.uiState.update { if (kind == 2) it.copy(isLoading = value) else it.copy(isRefreshing = value) }
    }
}
