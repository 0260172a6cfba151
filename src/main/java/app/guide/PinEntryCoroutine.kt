package app.guide

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import kotlinx.coroutines.CoroutineScope

/**
 * The guide's PIN entry as PinEntryHandler launches it: checks [pin] and, when it is right, runs the parked action
 * ([submitParentalPin], whose values it carries in that order).
 */
@Suppress("UNCHECKED_CAST")
internal class PinEntryCoroutine(
    private val viewModel: EpgViewModel,
    private val pin: String,
    private val context: Context,
    private val pendingAction: MutableState<*>,
    private val showPinDialog: MutableState<*>,
    private val pinError: MutableState<*>,
    private val onPlayChannel: Function<Unit>,
    private val providerId: Long,
    private val isCombinedSource: Boolean,
    private val onPlayProgram: Function<Unit>,
    private val programDetails: MutableState<*>,
    private val uiState: State<EpgUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitParentalPin(
        pin,
        context,
        pendingAction as MutableState<PendingProtectedAction?>,
        showPinDialog as MutableState<Boolean>,
        pinError as MutableState<String?>,
        onPlayChannel as (Channel, Long, Boolean, Long?, List<Channel>) -> Unit,
        providerId,
        isCombinedSource,
        onPlayProgram as (Channel, Program, Long, Boolean, Long?, List<Channel>) -> Unit,
        programDetails as MutableState<Pair<Channel, Program>?>,
        uiState,
    )
}
