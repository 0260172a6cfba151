/*
 * Spoiler-shield chips and state wiring for TV screens. LiveRevealChip and SpoilerToggleChip share
 * the same clickable surface style: Amber at rest, Onyx with a focus border when focused or
 * pressed, and no focus scaling. Each takes an `enabled` flag that picks tighter padding and a
 * shorter hint. rememberSpoilerShield reads the shield state from a Hilt-provided
 * SpoilerShieldViewModel and bundles it with the model's reveal and hide actions into a
 * GameVisibilityFilter.
 */
package app.sports.ui

import app.compose.focus.TvClickableSurface
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.AppGaps
import app.ui.theme.AppStrokes
import app.ui.theme.SurfaceBorder
import app.ui.theme.chipLabelStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.bririro.app.ui.screens.sports.SpoilerShieldViewModel

/**
 * "LIVE · tap to reveal" chip. `enabled` switches to the compact layout
 * with tighter padding and a shorter hint.
 */
@Composable
fun LiveRevealChip(
    onReveal:             () -> Unit,
    modifier:             Modifier = Modifier,
    enabled:              Boolean  = false,
) {
    // focusedScale of 1f keeps the chip the same size on focus, so the focus border and colour
    // change are the only focus cues. The content lambda's receiver is the surface's BoxScope,
    // which is passed on as `this`.
    TvClickableSurface(
        onClick            = onReveal,
        modifier           = modifier,
        shape              = ClickableSurfaceDefaults.shape(AppCorners.CornerExtraLarge),
        colors             = ClickableSurfaceDefaults.colors(
            containerColor         = AppColors.Amber,
            focusedContainerColor  = AppColors.Onyx,
            pressedContainerColor  = AppColors.Onyx,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = SurfaceBorder.border(
                shape = AppCorners.CornerExtraLarge, width = AppStrokes.FocusWidth
            )
        ),
        scale              = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) { renderLiveRevealContent(enabled, this) }
}

/** The LIVE chip's content (its surface, FlagLambda's last branch): the LIVE mark and the reveal hint, compact while [enabled]. */
@Composable
fun renderLiveRevealContent(enabled: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any {
        // Compact mode uses TinyGap horizontally and 3.dp vertically; the full layout uses
        // SmallGap and 6.dp.
        Row(
            modifier              = Modifier.padding(
                horizontal = if (enabled) AppGaps.TinyGap else AppGaps.SmallGap,
                vertical   = if (enabled) 3.dp else 6.dp,
            ),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text       = "LIVE",
                color      = AppColors.Accent,
                fontWeight = FontWeight.Bold,
                maxLines   = 1,
                style      = chipLabelStyle(MaterialTheme.typography),
            )
            // The hint shortens to "· reveal" in compact mode, so the chip reads "LIVE · reveal"
            // instead of "LIVE · tap to reveal".
            Text(
                text       = if (enabled) "· reveal" else "· tap to reveal",
                color      = AppColors.Lilac,
                fontWeight = FontWeight.SemiBold,
                maxLines   = 1,
                style      = MaterialTheme.typography.labelSmall,
            )
        }
    // The result is always Unit, and LiveRevealChip ignores it.
    return Unit
}

/**
 * "SHOW / HIDE stats" toggle chip. `enabled` switches to the compact layout.
 */
@Composable
fun SpoilerToggleChip(
    showStats:            Boolean,
    onToggle:             () -> Unit,
    modifier:             Modifier = Modifier,
    enabled:              Boolean  = false,
) {
    // The surface settings match LiveRevealChip exactly, so the two chips look the same when
    // placed side by side.
    TvClickableSurface(
        onClick            = onToggle,
        modifier           = modifier,
        shape              = ClickableSurfaceDefaults.shape(AppCorners.CornerExtraLarge),
        colors             = ClickableSurfaceDefaults.colors(
            containerColor         = AppColors.Amber,
            focusedContainerColor  = AppColors.Onyx,
            pressedContainerColor  = AppColors.Onyx,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = SurfaceBorder.border(
                shape = AppCorners.CornerExtraLarge, width = AppStrokes.FocusWidth
            )
        ),
        scale              = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        Row(
            modifier              = Modifier.padding(
                horizontal = if (enabled) AppGaps.TinyGap else AppGaps.SmallGap,
                vertical   = if (enabled) 3.dp else 6.dp,
            ),
            verticalAlignment     = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The label and its colour both follow showStats: true gives "SHOW" in Accent, false
            // gives "HIDE" in Lilac.
            Text(
                text       = if (showStats) "SHOW" else "HIDE",
                color      = if (showStats) AppColors.Accent else AppColors.Lilac,
                fontWeight = FontWeight.Bold,
                maxLines   = 1,
                style      = chipLabelStyle(MaterialTheme.typography),
            )
            // In compact mode the hint is just "stats" whatever showStats is, so showStats=false
            // with enabled=true reads "HIDE stats".
            Text(
                text       = if (enabled) "stats" else if (showStats) "· show stats" else "· hide stats",
                color      = AppColors.Lilac,
                fontWeight = FontWeight.SemiBold,
                maxLines   = 1,
                style      = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Collects the spoiler-shield state and pairs it with the view model's
 * reveal action.
 */
@Composable
internal fun rememberSpoilerShield(
    model: SpoilerShieldViewModel = hiltViewModel(),
): GameVisibilityFilter {
    // The `by` delegate reads the StateFlow's current value, and lifecycle-aware collection pauses
    // while the lifecycle is below STARTED.
    val state by model.shieldState.collectAsStateWithLifecycle()
    // Keying on state means a new filter is built only when the shield state changes. The method
    // references stay bound to the same model instance.
    return remember(state) {
        GameVisibilityFilter(state = state, settings = model::reveal, hide = model::hide)
    }
}
