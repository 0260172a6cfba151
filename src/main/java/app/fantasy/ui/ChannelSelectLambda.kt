package app.fantasy.ui

import androidx.compose.runtime.State
import app.browse.filter.DashboardUiState

/**
 * A dashboard channel's click (CategoryRowsContent, kind 8: the favourite channels): [onPlay] gets the channel and the
 * list it was picked from, to zap through.
 */
class ChannelSelectLambda(val onPlay: Function2<Any?, Any?, Any?>, val kind: Int, val state: State<*>) : Function1<Any?, Unit> {
    override fun invoke(channel: Any?) {
        onPlay(channel, (state.value as DashboardUiState).favoriteChannels)
    }
}
