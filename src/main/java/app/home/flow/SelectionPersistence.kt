/*
 * Restores focus in the channel picker after a short pause. It reads which list is pending and
 * asks the matching helper to focus the remembered id. If that fails, it falls back to items from
 * the current UI state, and the pending target is cleared at the end on every path.
 */
package app.home.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal class SelectionPersistence(
    private val pendingTarget: MutableState<ChannelPickerState?>,
    private val channelIdFlow: MutableState<Long?>,
    private val channelIds: Map<Long, ChannelFlowValues>,
    private val categoryIdFlow: MutableState<Long?>,
    private val categoryIds: Map<Long, CategoryFlowValues>,
    private val uiStateFlow: State<HomeUiState>,
) {
    suspend operator fun invoke() {
        // With nothing pending, it returns at once and changes no state.
        val target = pendingTarget.value ?: return
        delay(80)
        val isPersisted = when (target) {
            ChannelPickerState.CHANNEL -> requestChannelFocus(channelIds, channelIdFlow.value)
            ChannelPickerState.CATEGORY -> requestCategoryFocus(categoryIds, categoryIdFlow.value)
        }
        if (!isPersisted) {
            // Fall back to the first visible item when the remembered one can't be focused
            when (target) {
                ChannelPickerState.CHANNEL -> {
                    val targetId = uiStateFlow.value.channels.firstOrNull()?.id
                    // If the channel list is empty, focus goes to the first category instead. If
                    // there are no categories either, a null id is passed.
                    if (targetId != null) requestChannelFocus(channelIds, targetId)
                    else requestCategoryFocus(categoryIds, uiStateFlow.value.categories.firstOrNull()?.id)
                }
                ChannelPickerState.CATEGORY -> {
                    requestCategoryFocus(categoryIds, uiStateFlow.value.categories.firstOrNull()?.id)
                }
            }
        }
        // The target is cleared even when the fallback fails, so each pending request is tried
        // only once.
        pendingTarget.value = null
    }
}
