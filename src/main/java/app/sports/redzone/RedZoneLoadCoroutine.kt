/*
 * Starts live polling on the red zone view model when loading.
 */
package app.sports.redzone

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel

internal suspend fun redZoneLoad(viewModel: RedZoneViewModel) {
    viewModel.startLivePolling()
}
