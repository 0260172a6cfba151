/*
 * Draws one channel card for a category row. The object serves as the row's three-argument item
 * function (channel, composer, changed flags) and forwards to a stored composable lambda, which
 * calls the one-argument invoke. The favorite and hidden flags come from shared sets.
 */
package app.browse.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.fantasy.ui.ChannelCard
import app.pin.ChannelActionCallback
import com.bririro.domain.model.Channel

internal class ChannelCardContent(
    private val onChannelAction: Function2<Any?, Any?, Unit>,
    private val actionContext: State<Any?>,
    private val favoriteIds: State<Set<Long>>,
    private val hiddenIds: State<Set<Long>>,
) : Function3<Channel, Composer, Int, Unit> {
    /** The card as CategoryRow's item content (rememberComposableLambda) calls it: channel, composer, changed. */
    private val content: @Composable (Channel) -> Unit = { channel -> invoke(channel) }

    override fun invoke(channel: Channel, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(channel, composer, changed)
    }

    /**
     * Published on the JVM as card, so it does not share a name with the Function3 invoke.
     */
    @JvmName("card")
    @Composable
    operator fun invoke(channel: Channel) {
        // Reading the State values here means a change to either set redraws the card.
        val isFavorite = channel.id in (favoriteIds.value)
        val isHidden = channel.id in (hiddenIds.value)
        // Keyed on the State object, not its value, so the callback is rebuilt only for a new
        // handler, channel or context holder.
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
