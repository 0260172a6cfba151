package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

/** The colours of a [StatusPill]. */
enum class PillColors(val background: Color, val content: Color) {
    Neutral(Color(0x33FFFFFF), Color.White),
    Accent(Color(0xFF3D5AFE), Color.White),
    Live(Color(0xFFE53935), Color.White),
}

/** A small rounded label (a status, a time, an event), optionally with an icon. */
@Composable
fun StatusPill(
    label: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = PillColors.Neutral.background,
    contentColor: Color = PillColors.Neutral.content,
    horizontalPadding: Dp = 10.dp,
    verticalPadding: Dp = 4.dp,
    colors: PillColors? = null,
    icon: ImageVector? = null,
) {
    Row(
        modifier.background(colors?.background ?: backgroundColor, RoundedCornerShape(999.dp))
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        if (icon != null) Icon(icon, contentDescription = null, tint = colors?.content ?: contentColor, modifier = Modifier.size(14.dp))
        Text(label, color = colors?.content ?: contentColor, fontSize = 12.sp)
    }
}

/** A button card under a list: "load more", or "retry" after a failed load. */
@Composable
fun LoadMoreCard(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick, modifier) { Text(text) }
}

/** A section's title, with an optional subtitle. */
@Composable
fun AppSectionHeader(title: String, modifier: Modifier = Modifier, subtitle: String? = null) {
    androidx.compose.foundation.layout.Column(modifier) {
        Text(title, color = Color.White, fontSize = 20.sp)
        if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
    }
}
