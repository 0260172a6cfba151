/*
 * Composable Yahoo Fantasy attribution badges for TV screens. YahooAttribution draws a focusable
 * surface holding the wordmark image and a caption. YahooAttributionStrip wraps that badge in a
 * padded row. YahooAttributionOverVideo is a separate, non-clickable image for use on top of
 * video. Clicking the badge finishes the host activity.
 */
package app.fantasy.ui2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.app.R
import app.compose.focus.TvClickableSurface
import app.ui.theme.AppBorders
import app.ui.theme.AppCorners
import app.ui.theme.AppGaps
import app.ui.theme.appFocusBorder

private val overlayScrim = Color.Black.copy(alpha = 0.55f)

@Composable
fun YahooAttribution(
    modifier: Modifier = Modifier,
    compact: Boolean = false
) {
    val context = LocalContext.current
    val shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(AppCorners.medium))
    // A focused scale of 1.0 keeps the size fixed, so focus shows only through the border and
    // container colour.
    val scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    // With the 7.358 aspect ratio, an 11 dp height gives a logo about 81 dp wide.
    val logoHeight = 11.dp
    val colors = ClickableSurfaceDefaults.colors(
        containerColor = Color(0xFFF2F4F4),
        focusedContainerColor = Color.White,
        pressedContainerColor = Color.White
    )
    val border = ClickableSurfaceDefaults.border(
        focusedBorder = appFocusBorder(RoundedCornerShape(AppCorners.medium), AppBorders.focused)
    )
    // The click handler is remembered per context to keep the lambda stable across recompositions.
    // LocalContext must be a ComponentActivity, or the cast throws on click.
    TvClickableSurface(
        onClick = remember(context) { { (context as ComponentActivity).finish() } },
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = border,
        scale = scale
    ) {
        Row(
            modifier = Modifier.padding(horizontal = AppGaps.small),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_yahoo_fantasy_wordmark),
                contentDescription = "Fantasy data provided by Yahoo Fantasy",
                modifier = Modifier.height(logoHeight).aspectRatio(7.358079f),
                contentScale = ContentScale.Fit
            )
            // The compact flag shortens only the visible caption. The image's content description
            // keeps the full wording.
            Text(
                text = if (compact) "Data by Yahoo Fantasy" else "Fantasy data provided by Yahoo Fantasy",
                color = Color(0xFF2A2E37),
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

@Composable
fun YahooAttributionOverVideo(modifier: Modifier = Modifier) {
    // A 14 dp height with the 1.24 ratio gives a width of about 17 dp. The size is added after the
    // caller's modifier.
    Image(
        painter = painterResource(R.drawable.ic_yahoo_fantasy_over_video),
        contentDescription = "Fantasy data provided by Yahoo Fantasy",
        modifier = modifier.height(14.dp).aspectRatio(1.2401747f),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun YahooAttributionStrip(
    modifier: Modifier = Modifier,
    compact: Boolean = false
) {
    Row(
        modifier = modifier.padding(vertical = AppGaps.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier goes on the row, not on the badge, which keeps its default
        // modifier.
        YahooAttribution(compact = compact)
    }
}
