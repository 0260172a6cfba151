package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bririro.domain.model.Channel

/** A live channel's row, as its compiled restart lambdas (LiveChannelRowCardLambda, LiveChannelRowSurfaceLambda) call it. */
object LiveChannelComponents {

    /** The row as a plain card: the channel's number and name, with [epgLine] (what it shows now) under them. */
    @JvmStatic
    @JvmName("LiveChannelRowCard__jt2gSs")
    @Composable
    fun LiveChannelRowCard(channel: Channel, epgLine: String?, modifier: Modifier = Modifier, minHeight: Dp = 56.dp) {
        RowText(channel, epgLine, modifier.defaultMinSize(minHeight = minHeight).background(Color(0x14FFFFFF), RoundedCornerShape(12.dp)))
    }

    /**
     * The row as a focusable surface: [onClick] plays the channel, [onLongClick] opens its options; a [selected]
     * channel (the one playing) and a [focused] one take the highlight.
     */
    @JvmStatic
    @JvmName("LiveChannelRowSurface_eKw1uXw")
    @Composable
    fun LiveChannelRowSurface(
        channel: Channel,
        onClick: () -> Unit,
        epgLine: String? = null,
        modifier: Modifier = Modifier,
        onLongClick: (() -> Unit)? = null,
        selected: Boolean = false,
        focused: Boolean = false,
        enabled: Boolean = true,
        minHeight: Dp = 56.dp,
    ) {
        val highlight = if (selected || focused) Color(0xFF3D5AFE) else Color(0x14FFFFFF)
        Surface(
            onClick = onClick,
            modifier = modifier.defaultMinSize(minHeight = minHeight),
            onLongClick = onLongClick,
            enabled = enabled,
            colors = ClickableSurfaceDefaults.colors(containerColor = highlight, contentColor = Color.White),
        ) {
            RowText(channel, epgLine, Modifier)
        }
    }

    @Composable
    private fun RowText(channel: Channel, epgLine: String?, modifier: Modifier) {
        Row(modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            if (channel.number > 0) Text(channel.number.toString(), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
            Column {
                Text(channel.name, color = Color.White, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (!epgLine.isNullOrBlank()) Text(epgLine, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
