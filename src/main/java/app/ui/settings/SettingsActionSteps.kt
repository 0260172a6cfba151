package app.ui.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The steps SettingsActions starts in their compiled form (a suspend block with its continuation slot): a combined
// source's member switched on or off (SetPlaylistEnabled) or moved one step (moveCombinedProfileMember).

class SetPlaylistEnabled(
    private val sourceId: Long,
    private val playlistId: Long,
    continuation: Continuation<*>?,
    private val viewModel: CombinedSourceViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetPlaylistEnabled(viewModel, sourceId, playlistId, enabled)
}

class MoveCombinedProfileMemberAction(
    private val profileId: Long,
    private val providerId: Long,
    continuation: Continuation<*>?,
    private val viewModel: CombinedSourceViewModel,
    private val moveUp: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = moveCombinedProfileMember(viewModel, profileId, providerId, moveUp)
}

/** A provider synced from settings in [mode]: everything again (FULL, with its steps shown) or what changed. */
fun CombinedSourceViewModel.Companion.startProviderSync(viewModel: CombinedSourceViewModel, scope: CoroutineScope, providerId: Long, mode: SyncMode) {
    if (mode == SyncMode.FULL) viewModel.startProviderSync(scope, providerId)
    else scope.launch { PlaylistSyncJob(viewModel, providerId, mode, null).run() }
}
