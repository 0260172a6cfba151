package app.sports.ui

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.sports.SportsViewModel

/**
 * Collects the stream settings and forwards each value to [viewModel].
 */
internal suspend fun refreshSportsCoroutine(
    settings: ContentSettingsRepository,
    viewModel: SportsViewModel,
) {
    // collect suspends until the flow completes or the coroutine is cancelled. Each emitted value
    // is forwarded in order.
    settings.streamSettings.collect { viewModel.onEvent(it) }
}
