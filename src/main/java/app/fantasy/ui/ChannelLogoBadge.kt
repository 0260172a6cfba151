/*
 * Draws a channel badge: a box clipped to the given shape and filled with the given color. It
 * shows the channel logo when one is given, and two-letter uppercase initials from the name while
 * the logo is missing, loading or failed. A remembered flag decides whether the initials are
 * drawn. The image's load callbacks set that flag, and it resets whenever the image model changes.
 */
package app.fantasy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import coil3.compose.AsyncImage

/**
 * Splitting on runs of whitespace means several spaces or tabs between words still produce one
 * break, not empty words.
 */
private val WHITESPACE = Regex("\\s+")

@Composable
@JvmName("ChannelLogoBadge_V1Mj2Zg")
fun ChannelLogoBadge(
    channelName: String,
    channelLogo: String?,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(12),
    color: Color = AppColors.Azure,
    elevation: Float = 0f,
    size: Float = 1.2f,
    contentScale: ContentScale = ContentScale.Fit,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = AppColors.Mint
) {
    // A null or blank logo string becomes null here, so that channel gets no image and always
    // shows its initials.
    val imageModel = rememberInstantImageModel(channelLogo?.takeIf { it.isNotBlank() })
    // This starts true so the initials show before any load callback fires. It is keyed on
    // imageModel, so a new logo starts again from the initials.
    var showFallback by remember(imageModel) { mutableStateOf(true) }

    BoxWithConstraints(
        modifier
            .clip(shape)
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        val minSize = minOf(maxWidth, maxHeight)
        // The inset is a fraction of the smaller side. For example, a 100dp by 60dp badge with
        // elevation 0.1 pads the logo by 6dp on every side, while 0 adds no padding at all.
        val padding = minSize * elevation

        // The logo fills the badge, inset by a fraction of its smaller side and scaled.
        val imageModifier = Modifier
            .fillMaxSize()
            .then(if (padding > 0.dp) Modifier.padding(padding) else Modifier)
            .graphicsLayer { scaleX = size; scaleY = size }

        // Two or more words give their first letters, so "Sky Sports News" gives "SS". One word
        // gives its first two characters, so "bbc" gives "BB" and "A" stays "A". A blank name
        // gives "--".
        val initials = channelName
            .trim()
            .split(WHITESPACE)
            .filter(String::isNotBlank)
            .let { words ->
                when {
                    words.size >= 2 -> "${words[0].first()}${words[1].first()}"
                    words.size == 1 -> words[0].take(2)
                    else -> "--"
                }
            }
            .uppercase()

        // The initials are composed before the image, so a loaded logo is drawn over them.
        // onSuccess then hides them, and onError brings them back.
        if (showFallback || imageModel == null) {
            Text(text = initials, color = textColor, fontWeight = FontWeight.Bold, style = textStyle)
        }
        imageModel?.let { model ->
            AsyncImage(
                model = model,
                contentDescription = channelName,
                modifier = imageModifier,
                onLoading = { showFallback = true },
                onSuccess = { showFallback = false },
                onError = { showFallback = true },
                contentScale = contentScale
            )
        }
    }
}
