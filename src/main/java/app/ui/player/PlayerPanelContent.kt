/*
 * Draws the pieces of a scrollable player panel: fading arrow strips for its top and bottom edges,
 * three profile text rows for a lazy list, and an uppercased one-line label for animated content.
 * Each piece is an extension composable tied to its scope: AnimatedVisibilityScope for the arrows,
 * LazyItemScope for the rows and AnimatedContentScope for the label. The @JvmStatic functions at
 * the end take the scope as a parameter, call the matching piece inside with(scope) and return
 * Unit as Any. iconContent has no such function and is called as an extension.
 */
package app.ui.player

import com.bririro.app.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.SettingsDividerSpacing
import java.util.Locale

object PlayerPanelContent {
    @Composable
    fun AnimatedVisibilityScope.upArrowContent() {
        // Top edge of the scrollable panel: the gradient runs from near-opaque ink down to
        // androidx.compose.ui.graphics.Color.Transparent, so content scrolling under the arrow fades out instead of being cut off.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(48.dp)
                .background(
                    brush = listOf(
                        AppColors.Ink.copy(alpha = 0.9f),
                        androidx.compose.ui.graphics.Color.Transparent,
                    ).toBrush(),
                    shape = RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp),
                ),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The top padding keeps the glyph off the strip's edge. The 0.55 alpha keeps it dimmer
            // than full white text.
            Text(
                text = "▲",
                modifier = Modifier.padding(top = SettingsDividerSpacing.Inset),
                color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.55f),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }

    @Composable
    fun LazyItemScope.itemLabelContent() {
        // Header row in titleMedium and Indigo with vertical Gap padding, the largest style and
        // widest spacing of the three rows.
        Text(
            text = stringResource(R.string.home_profile_default_label),
            modifier = Modifier.padding(
                horizontal = SettingsDividerSpacing.Inset,
                vertical = SettingsDividerSpacing.Gap,
            ),
            color = AppColors.Indigo,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    @Composable
    fun LazyItemScope.itemSubtitleContent() {
        // Has horizontal padding only, so it adds no vertical gap of its own between the rows
        // around it.
        Text(
            text = stringResource(R.string.home_profile_kids_subtitle),
            modifier = Modifier.padding(horizontal = SettingsDividerSpacing.Inset),
            color = AppColors.Ivory,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    @Composable
    fun LazyItemScope.itemDescriptionContent() {
        // Vertical padding uses SettingsDividerSpacing.Anchor instead of the label's Gap, so its
        // spacing follows a separate value.
        Text(
            text = stringResource(R.string.home_profile_kids_description),
            modifier = Modifier.padding(
                horizontal = SettingsDividerSpacing.Inset,
                vertical = SettingsDividerSpacing.Anchor,
            ),
            color = AppColors.Ivory,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    @Composable
    fun AnimatedVisibilityScope.downArrowContent() {
        // Mirror of upArrowContent. The colour order is reversed, so the strip is transparent at
        // the top and darkest at the bottom. Only the bottom corners are rounded, and the arrow is
        // aligned to the bottom centre.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(48.dp)
                .background(
                    brush = listOf(
                        androidx.compose.ui.graphics.Color.Transparent,
                        AppColors.Ink.copy(alpha = 0.9f),
                    ).toBrush(),
                    shape = RoundedCornerShape(bottomEnd = 26.dp, bottomStart = 26.dp),
                ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Text(
                text = "▼",
                modifier = Modifier.padding(bottom = SettingsDividerSpacing.Inset),
                color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.55f),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }

    @Composable
    @JvmStatic
    fun AnimatedContentScope.iconContent(
        targetIcon: String,
    ): Any? {
        // targetIcon is uppercased with the device's default locale, so "hd" becomes "HD". Under a
        // Turkish locale a lowercase i becomes a dotted capital İ. maxLines = 1 with Ellipsis cuts
        // a long value to one line ending in an ellipsis.
        Text(
            text = targetIcon
                .uppercase(Locale.getDefault()),
            color = AppColors.Coral,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
        // The Unit result only fills the declared Any? return; callers get no data from it.
        return Unit
    }

    // The given app/ui/player ChannelFunctionDispatcher's kinds 0-4, in this object's order by scope (GUESS: the
    // compiled singletons' order within each scope type is this file's).
    @JvmStatic
    @Composable
    fun headerItem(scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        // Draws the default profile label row.
        with(scope) { itemLabelContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun footerItem(scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        // Draws the kids subtitle row.
        with(scope) { itemSubtitleContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun shownContent(scope: androidx.compose.animation.AnimatedVisibilityScope): Any {
        // Draws the top arrow strip.
        with(scope) { upArrowContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun hiddenContent(scope: androidx.compose.animation.AnimatedVisibilityScope): Any {
        // Draws the bottom arrow strip.
        with(scope) { downArrowContent() }
        return Unit
    }
    @JvmStatic
    @Composable
    fun dividerItem(scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        // Draws the kids description row, not a divider.
        with(scope) { itemDescriptionContent() }
        return Unit
    }
}
