package app.browse.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.fantasy.ui.ChannelCard
import app.pin.ChannelActionCallback
import com.bririro.domain.model.Channel

/**
 * Renders one channel card, reading favorite and hidden membership from State so the card
 * recomposes when either set changes.
 */
internal class ChannelCardContent(
    private val onChannelAction: Function2<Any?, Any?, Unit>,
    private val actionContext: State<Any?>,
    private val favoriteIds: State<Set<String>>,
    private val hiddenIds: State<Set<String>>,
) {
    @Composable
    operator fun invoke(channel: Channel) {
        val isFavorite = channel.id in (favoriteIds.value)
        val isHidden = channel.id in (hiddenIds.value)
        // The callback is remembered per handler, channel and context, so the card gets the same
        // instance across recompositions until one of these changes.
        val onAction =
            remember(onChannelAction, channel, actionContext) { ChannelActionCallback(onChannelAction, channel, actionContext) }
        ChannelCard(
            channel = channel,
            onAction = onAction,
            isFavorite = isFavorite,
            isHidden = isHidden
        )
    }
}
