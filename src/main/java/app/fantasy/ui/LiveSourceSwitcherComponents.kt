@file:JvmName("LiveSourceSwitcherComponents")

package app.fantasy.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.ActiveLiveSourceOption

// The live source switcher's parts under the names their compiled restart lambdas (SelectionComposableRouter) call.

/**
 * One entry of the live source switcher: the option's title over its subtitle, marked while [selected]; an option that
 * is not available is dimmed and can't be chosen. OK runs [onClick].
 */
@Composable
fun sourceOptionContent(option: ActiveLiveSourceOption, selected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        enabled = option.isAvailable,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) AppColors.Azure else AppColors.Graphite,
            focusedContainerColor = AppColors.Cobalt,
        ),
    ) {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
            Text(
                (if (selected) "\u2713 " else "") + option.title,
                color = if (option.isAvailable) AppColors.textPrimary else AppColors.textSecondary,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (option.subtitle.isNotBlank()) {
                Text(option.subtitle, color = AppColors.textSecondary, maxLines = 1, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * The live source switcher (SportsComposableRouter, kind 0): each of [options] as an entry, the one of [current]
 * marked; choosing one hands its source to [onSelect]. While not [enabled] the entries show but none can be chosen.
 */
@Composable
fun LiveSourceSwitcher(
    current: ActiveLiveSource,
    options: List<ActiveLiveSourceOption>,
    onSelect: (ActiveLiveSource) -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
        for (option in options) {
            val choosable = if (enabled) option else option.copy(isAvailable = false)
            sourceOptionContent(choosable, option.source == current) { onSelect(option.source) }
        }
    }
}

// miscA
/**
 * A live source's entry in the switcher's menu (ThreeArgComposableRouter, kind 0): the entry's content in its box
 * ([activeSourceContent]: the option's title over its subtitle, marked while [selected], brighter while [focused]);
 * [menuState] is taken and left.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun sourceOptionMenuContent(
    selected: Boolean,
    option: ActiveLiveSourceOption,
    focused: androidx.compose.runtime.MutableState<Boolean>,
    menuState: androidx.compose.runtime.MutableState<*>,
    scope: androidx.compose.foundation.layout.BoxScope,
): Any? = activeSourceContent(selected, option, focused, scope)
