package app.playback

import androidx.media3.ui.PlayerView
import app.subtitle.SubtitleController
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An engine's view binding as the given PlayerSettingsAction reads it: [p] the engine's subtitle controller, [q]
 * the player view shown now ([views] follows it; null until the screen made one).
 */
class PlayerViewBinding(@JvmField val p: SubtitleController) {
    val views = MutableStateFlow<PlayerView?>(null)
    val q: PlayerView? get() = views.value
}
