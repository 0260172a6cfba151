/*
 * Filters key presses for live playback when nothing is drawn over the video. On key-down it calls
 * onUserInteraction, then returns false unless the content is live, not loading, without error,
 * and every menu, overlay and program detail is closed. Channel and vertical D-pad keys change the
 * channel by +1 or -1 and consume the event. Left D-pad seeks when backward seeking is allowed.
 * The plain Boolean flags are fixed when the handler is built, while the State holders are read
 * fresh on each press.
 */
package app.player.coroutines

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.channels.changeChannel
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import com.bririro.app.ui.screens.player.PlayerViewModel

class LiveKeyHandler(
    val viewModel: PlayerViewModel,
    val isLoading: Boolean,
    val hasError: Boolean,
    val contentType: String,
    val isRtl: Boolean,
    val isControlsVisible: MutableState<Boolean>,
    val isSettingsOpen: MutableState<Boolean>,
    val isEpgOpen: MutableState<Boolean>,
    val currentProgram: State<*>,
    val isSubtitleMenuOpen: State<Boolean>,
    val isAudioMenuOpen: State<Boolean>,
    val isChannelListOpen: State<Boolean>,
    val isTrackSelectorOpen: State<Boolean>,
    val isSpeedMenuOpen: State<Boolean>,
    val isAspectMenuOpen: State<Boolean>,
    val isSleepTimerOpen: State<Boolean>,
    val isInfoOverlayOpen: State<Boolean>,
    val isSeekOverlayVisible: MutableState<Boolean>,
    val isPreviewVisible: MutableState<Boolean>,
    val canSeekBackward: MutableState<Boolean>,
    val isCatchUp: MutableState<Boolean>
) : (ComposeKeyEvent) -> Boolean {

    override fun invoke(event: ComposeKeyEvent): Boolean {
        val ke = event.nativeKeyEvent
        // Key-up events return here, before onUserInteraction, so a press and its release are
        // reported once; auto-repeat presses arrive as ACTION_DOWN and pass.
        if (ke.action != KeyEvent.ACTION_DOWN) return false
        // Interaction is reported even when a later check declines the event.
        viewModel.onUserInteraction()
        if (isLoading) return false
        if (hasError) return false
        // An exact, case-sensitive match: any other content type returns false.
        if (contentType != "LIVE") return false
        if (isControlsVisible.value) return false
        if (isSettingsOpen.value) return false
        if (isEpgOpen.value) return false
        // Any non-null currentProgram counts as an open panel, like the menu flags.
        if (currentProgram.value != null || isSubtitleMenuOpen.value || isAudioMenuOpen.value ||
            isChannelListOpen.value || isTrackSelectorOpen.value || isSpeedMenuOpen.value ||
            isAspectMenuOpen.value || isSleepTimerOpen.value || isInfoOverlayOpen.value) return false
        if (isSeekOverlayVisible.value) return false
        when (ke.keyCode) {
                // A diagonal D-pad code is grouped with the channel key, so either one moves to
                // the next channel.
                KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_DPAD_UP_RIGHT -> {
                    // The seek overlay was already ruled out above, so only a visible preview
                    // leads to dismissOverlays before the change.
                    if (isSeekOverlayVisible.value || isPreviewVisible.value) {
                        viewModel.dismissOverlays()
                    }
                    viewModel.changeChannel(1)
                    return true
                }
                KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_DPAD_DOWN_LEFT -> {
                    if (isSeekOverlayVisible.value || isPreviewVisible.value) {
                        viewModel.dismissOverlays()
                    }
                    viewModel.changeChannel(-1)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (isSeekOverlayVisible.value || isPreviewVisible.value) {
                        viewModel.dismissOverlays()
                    }
                    viewModel.changeChannel(1)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (isSeekOverlayVisible.value || isPreviewVisible.value) {
                        viewModel.dismissOverlays()
                    }
                    viewModel.changeChannel(-1)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Seeking here needs canSeekBackward true and every overlay closed; in this
                    // handler the controls, settings and EPG checks always pass.
                    if (canSeekBackward.value && !isControlsVisible.value && !isSettingsOpen.value &&
                        !isEpgOpen.value && !isSeekOverlayVisible.value && !isPreviewVisible.value
                    ) {
                        // The catch-up result only feeds the log line; the seek happens either
                        // way.
                        val eligible = CatchUpChecker.isCatchUp(isCatchUp)
                        android.util.Log.i("LiveRewind", "LEFT preview handler: seeking contentType=$contentType isCatchUp=$eligible isRtl=$isRtl")
                        // In right-to-left layouts left means forward, so the direction is
                        // mirrored.
                        if (isRtl) viewModel.seekForward() else viewModel.seekBackward()
                        return true
                    }
                    if (isControlsVisible.value || isSettingsOpen.value || isEpgOpen.value ||
                        isSeekOverlayVisible.value || isPreviewVisible.value) {
                        viewModel.dismissOverlays()
                    }
                    // After any dismissal the event is still returned unhandled, so it reaches
                    // other key handlers.
                    return false
                }
                else -> return false
            }
    }
}
