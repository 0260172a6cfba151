package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

/**
 * The form the Kotlin screens call (a subtitle in place of the message), through [VodScreenComponents.AppMessageState].
 * A message in place of content that is loading, failed or empty: a title, the message (or subtitle) under it and
 * an optional action (a retry button).
 */
@Composable
fun AppMessageState(
    title: String,
    message: String? = null,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
    subtitle: String? = null,
    backgroundBrush: Brush = SolidColor(Color.White.copy(alpha = 0.04f)),
    borderColor: Color = Color.White.copy(alpha = 0.08f),
    titleStyle: TextStyle = TextStyle(fontSize = 22.sp),
    subtitleStyle: TextStyle = TextStyle(fontSize = 14.sp),
    titleColor: Color = Color.White,
    subtitleColor: Color = Color.White.copy(alpha = 0.7f),
    titleMaxLines: Int = 2,
    subtitleMaxLines: Int = 4,
) {
    VodScreenComponents.AppMessageState(
        title, message ?: subtitle, modifier, action, null, backgroundBrush, borderColor, titleStyle, subtitleStyle,
        titleColor, subtitleColor, titleMaxLines, subtitleMaxLines,
    )
}
