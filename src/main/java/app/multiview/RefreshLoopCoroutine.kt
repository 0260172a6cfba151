package app.multiview

import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import kotlinx.coroutines.delay

/** Reports the current tiles right away, then again every 45 seconds for as long as it runs. */
internal suspend fun DynamicMultiViewViewModel.refreshLoop() {
    reportPlayingTiles()
    // Loops until the calling coroutine is cancelled, which is checked at each delay.
    while (true) {
        delay(45_000L)
        reportPlayingTiles()
    }
}
