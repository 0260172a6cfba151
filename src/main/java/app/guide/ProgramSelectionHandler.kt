/*
 * Handles a parental PIN entered for a pending protected action. On a correct PIN, it unlocks the
 * action's category for the active provider, closes the dialog, and clears the error and the
 * pending action. It then performs the action: opening the category, showing program details, or
 * playing a channel or program with the current combined profile id. On a wrong PIN, only the
 * error text is set, so the dialog and the pending action stay.
 */
package app.guide

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

internal suspend fun EpgViewModel.submitParentalPin(
    pin: String,
    context: Context,
    pendingAction: MutableState<PendingProtectedAction?>,
    showPinDialog: MutableState<Boolean>,
    pinError: MutableState<String?>,
    onPlayChannel: (Channel, Long, Boolean, Long?, List<Channel>) -> Unit,
    providerId: Long,
    isCombinedSource: Boolean,
    onPlayProgram: (Channel, Program, Long, Boolean, Long?, List<Channel>) -> Unit,
    programDetails: MutableState<Pair<Channel, Program>?>,
    uiState: State<EpgUiState>,
) {
    if (preferencesRepository.verifyParentalPin(pin)) {
        val action = pendingAction.value
        val categoryId = when (action) {
            is PendingCategoryOpen -> action.category.id
            is PendingProgramDetails -> action.channel.categoryId
            is PendingChannelPlay -> action.channel.categoryId
            is PendingProgramPlay -> action.channel.categoryId
            null -> null
        }
        if (categoryId != null) {
            // Unlock the category for the current provider only when it has a real id
            val activeProviderId = guideContext.value?.providerId?.takeIf { it > 0L }
            // With no provider, or a provider id of zero or less, the unlock is skipped, yet the
            // action below still runs.
            if (activeProviderId != null) {
                parentalControlManager.unlockCategory(activeProviderId, categoryId)
            }
        }
        // The pending action was already read into action above, so clearing it here does not
        // affect the dispatch that follows.
        showPinDialog.value = false
        pinError.value = null
        pendingAction.value = null
        when (action) {
            is PendingCategoryOpen -> selectCategory(action.category.id)
            is PendingProgramDetails -> programDetails.value = Pair(action.channel, action.program)
            is PendingChannelPlay -> onPlayChannel(
                action.channel,
                providerId,
                isCombinedSource,
                uiState.value.combinedProfileId,
                action.channelQueue,
            )
            is PendingProgramPlay -> onPlayProgram(
                action.channel,
                action.program,
                providerId,
                isCombinedSource,
                uiState.value.combinedProfileId,
                action.channelQueue,
            )
            null -> Unit
        }
    } else {
        // The error text is read from a string resource by its numeric id.
        pinError.value = context.getString(2131755584)
    }
}
