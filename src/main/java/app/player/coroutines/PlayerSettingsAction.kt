package app.player.coroutines

import androidx.media3.ui.PlayerView
import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import app.playback.PlayerSubtitleStyle
import app.subtitle.SubtitleController
import kotlinx.coroutines.flow.FlowCollector

internal fun interface PlayerSettingsAction<T> : FlowCollector<T> {
    companion object {
        val clampSpeedKind = PlayerSettingsAction<Pair<PlayerEngine, Boolean>> { (engine, speed) ->
            (engine as Media3PlayerEngine).setPlaybackParameters(speed)
        }

        val snapSpeedKind = PlayerSettingsAction<Pair<PlayerEngine, Int>> { (engine, speed) ->
            // Snap to one of the supported values 0, 1, 3, 5 or 10
            (engine as Media3PlayerEngine).bufferSeconds = when (speed) {
                0, 1, 3, 5, 10 -> speed
                in Int.MIN_VALUE..0 -> 0
                // Examples: 2 becomes 1, 4 becomes 3, 8 becomes 10, and any negative becomes 0.
                2 -> 1
                in 3..4 -> 3
                in 5..7 -> 5
                else -> 10
            }
        }

        val styleKind = PlayerSettingsAction<Pair<PlayerEngine, PlayerSubtitleStyle>> { (engine, style) ->
            val media3Engine = engine as Media3PlayerEngine
            // Scale is clamped to 0.75..1.75 and padding to 0..0.25, so 2.0 becomes 1.75 and -0.1
            // becomes 0.
            media3Engine.subtitleController.style = PlayerSubtitleStyle(
                textScale = style.textScale.coerceIn(0.75f, 1.75f),
                bottomPaddingFraction = style.bottomPaddingFraction.coerceIn(0f, 0.25f),
                foregroundColorArgb = style.foregroundColorArgb,
                backgroundColorArgb = style.backgroundColorArgb,
                edgeType = style.edgeType,
                useEmbeddedStyles = style.useEmbeddedStyles,
            )
            // The style is then reapplied to the view so the new values take effect.
            val viewBinding = media3Engine.viewBinding
            (viewBinding.p as SubtitleController).applyTo(viewBinding.q as PlayerView)
        }

        /**
         * The given PlaybackInitContinuation's collector: each pair of the engine's failure and the player's settings
         * (the engine with the stored subtitle style) applies the style again through [styleKind], so a recovery
         * after a failure draws the subtitles as set.
         */
        @Suppress("UNCHECKED_CAST")
        val COLLECTOR = PlayerSettingsAction<Any?> { value ->
            styleKind.emit((value as Pair<*, *>).second as Pair<PlayerEngine, PlayerSubtitleStyle>)
        }
    }
}

/** [PlayerSubtitleStyle]'s constructor under its parameters' names (the style kind names them; Java's can't be). */
private fun PlayerSubtitleStyle(
    textScale: Float,
    bottomPaddingFraction: Float,
    foregroundColorArgb: Int,
    backgroundColorArgb: Int,
    edgeType: Int,
    useEmbeddedStyles: Boolean,
) = app.playback.PlayerSubtitleStyle(textScale, bottomPaddingFraction, foregroundColorArgb, backgroundColorArgb, edgeType, useEmbeddedStyles)
