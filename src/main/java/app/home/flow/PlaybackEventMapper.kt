/*
 * Bundles several one-argument mappers in a single function class and picks the behaviour by the
 * module value. The companion exposes one shared instance for each mode.
 */
package app.home.flow

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory

class PlaybackEventMapper(@JvmField val module: Int) : (Any?) -> Any? {
    /**
     * The input must be a Compose key event for mode 0 and a PlaybackHistory otherwise. Mode 1
     * returns whether the content is live, mode 2 a provider and content id pair, and any other
     * mode the content id alone.
     */
    override fun invoke(input: Any?): Any = when (module) {
        0 -> { val event = (input as ComposeKeyEvent).nativeKeyEvent; if (event.action == KeyEvent.ACTION_DOWN) { event.keyCode }; false }
        1 -> { val history = input as PlaybackHistory; history.contentType == ContentType.LIVE }
        2 -> { val history = input as PlaybackHistory; Pair(history.providerId, history.contentId) }
        else -> { val history = input as PlaybackHistory; history.contentId }
    }

    companion object {
        @JvmField val KEY_EVENT: PlaybackEventMapper = PlaybackEventMapper(0)
        @JvmField val LIVE_FILTER: PlaybackEventMapper = PlaybackEventMapper(1)
        @JvmField val HISTORY_KEY: PlaybackEventMapper = PlaybackEventMapper(2)
        @JvmField val CONTENT_ID: PlaybackEventMapper = PlaybackEventMapper(3)
    }
}
