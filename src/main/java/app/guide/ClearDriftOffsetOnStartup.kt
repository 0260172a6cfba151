/*
 * Reads the stored clock drift offset once at startup and resets it to zero when it holds any
 * other value, logging the old value first.
 */
package app.guide

import android.util.Log
import com.bririro.app.ui.screens.epg.GuideNowDriftViewModel
import kotlinx.coroutines.flow.first
import app.settings.clockDriftOffsetMs
import app.settings.setClockDriftOffsetMs

internal class ClearDriftOffsetOnStartup(
    val viewModel: GuideNowDriftViewModel
) {
    suspend fun run() {
        // first() takes only the current value and stops collecting, so run returns after this
        // single check.
        val stored = viewModel.preferencesRepository.clockDriftOffsetMs.first()
        if (stored != 0L) {
            // Trust the device clock; HTTP-Date capture re-applies an offset
            // if the clock is truly off.
            Log.i(
                "GuideNowDrift",
                "clearing drift offset=$stored on startup (trusting device clock; self-healing HTTP-Date capture re-applies if truly >2h off)"
            )
            viewModel.preferencesRepository.setClockDriftOffsetMs(0L)
        }
    }
}
