/*
 * Loops forever, looking up the current live program title with searchTmdb and sending any match
 * as now playing through duckTrackSync.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType
import java.util.Locale
import kotlinx.coroutines.delay

class ProgramTitleMonitor(private val model: PlayerViewModel) {
    // Reports the current live program every 45 s while playing; otherwise checks again after 2 s.
    suspend fun monitor() {
            while (true) {
                val currentProgramTitle = if (model.currentContentType == ContentType.LIVE) {
                    // A title counts only for live content, after trimming, when it is not blank
                    // and when its US-locale lowercase form is not in IGNORED_PROGRAM_TITLES.
                    model.currentProgramFlow.value?.title?.trim()?.ifBlank { null }?.takeIf { candidate -> candidate.lowercase(Locale.US) !in PlayerViewModel.IGNORED_PROGRAM_TITLES }
                } else {
                    null
                }
                // While a title is present, the search runs on every pass, including the 2-second
                // retries.
                val currentPreview = currentProgramTitle?.let { model.duckTrackSync.searchTmdb(it) }

                if (currentPreview != null && model.playerEngine().isPlaying.value) {
                    model.duckTrackSync.deviceAuth.sendNowPlaying(currentPreview, 0L, 0L, null)
                    delay(45_000)
                } else {
                    delay(2_000)
                }
            }
    }
}
