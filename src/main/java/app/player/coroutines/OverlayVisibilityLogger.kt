/*
 * Logs which list or info overlay the live player is showing, after a short settle time, through
 * EventLogger with one of three label objects.
 */
package app.player.coroutines

import androidx.compose.runtime.State
import app.focus.Analytics
import app.ui.theme.EventLogger
import kotlinx.coroutines.delay

class OverlayVisibilityLogger(
    private val mode: String,
    private val categoryLabel: Analytics,
    private val channelLabel: Analytics,
    private val infoLabel: Analytics,
    private val categoryOverlayVisible: State<Boolean>,
    private val channelOverlayVisible: State<Boolean>,
    private val detailsVisible: State<Boolean>,
    private val infoOverlayVisible: State<Boolean>
) {
    suspend fun log() {
        // && binds tighter than ||, so this returns for any mode but LIVE, or when all four
        // overlays are hidden.
        if (mode != "LIVE" || !categoryOverlayVisible.value && !channelOverlayVisible.value && !detailsVisible.value && !infoOverlayVisible.value) {
            return
        }
        // States are read again after the wait, so an overlay closed within 150 ms is not logged;
        // category wins over channel, channel over info, and details alone logs nothing.
        delay(150)
        if (categoryOverlayVisible.value) {
            EventLogger.log(categoryLabel, "PlayerScreen", "Category list overlay")
        } else if (channelOverlayVisible.value) {
            EventLogger.log(channelLabel, "PlayerScreen", "Channel list overlay")
        } else if (infoOverlayVisible.value) {
            EventLogger.log(infoLabel, "PlayerScreen", "Channel info overlay")
        }
    }
}
