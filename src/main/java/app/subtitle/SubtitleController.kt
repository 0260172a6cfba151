package app.subtitle

import android.graphics.Color
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import app.playback.PlayerSubtitleStyle

/**
 * The subtitle style an engine's view draws: the given PlayerSettingsAction's style kind sets [style] from the
 * stored subtitle settings and applies it to the view shown now.
 */
class SubtitleController {
    /** The text scale, padding, colours and edge the subtitles are drawn with (the defaults until a setting comes). */
    var style: PlayerSubtitleStyle = PlayerSubtitleStyle(1f, 0, 0, 7)

    /** Draws [view]'s subtitles in [style]. */
    fun applyTo(view: PlayerView) {
        val subtitles = view.subtitleView ?: return
        subtitles.setApplyEmbeddedStyles(style.useEmbeddedStyles)
        subtitles.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * style.textScale)
        subtitles.setBottomPaddingFraction(style.bottomPaddingFraction)
        subtitles.setStyle(CaptionStyleCompat(style.foregroundColorArgb, style.backgroundColorArgb, Color.TRANSPARENT, style.edgeType, Color.BLACK, null))
    }
}
