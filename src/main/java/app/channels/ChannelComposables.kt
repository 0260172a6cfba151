package app.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** A channel's content slots, as the compiled content dispatcher (ContextMenuComposableDispatcher, its last case) calls them. */
object ChannelComposables {
    /** A channel's empty tile in [modifier]'s place: a rounded panel in the surface colour. */
    @JvmStatic
    @Composable
    fun channelContent(modifier: Modifier): Any {
        Box(modifier.background(AppColors.Surface, RoundedCornerShape(8.dp)))
        return Unit
    }
}
