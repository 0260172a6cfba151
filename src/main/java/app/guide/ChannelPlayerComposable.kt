package app.guide

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.pin.FlagStateText

/** The channel player's pieces that the compiled lambdas of app/pin call (FlagLambda, ItemActionDispatcher). */
object ChannelPlayerComposable {
    /** FlagLambda, branch 1: the flag's state in its box. */
    @JvmStatic
    @Composable
    fun channelPlayerFlag(enabled: Boolean, scope: BoxScope): Any = FlagStateText(enabled)
}
