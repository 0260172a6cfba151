package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

/** Where a screen's navigation sits. */
typealias AppNavigationStyle = app.ui.compose.PreferenceKeys

typealias AppNavStyle = AppNavigationStyle

/** Whether the app's navigation menu is open; while it is, screens leave Back to the menu. */
val LocalNavigationMenuExpanded = compositionLocalOf<MutableState<Boolean>> { mutableStateOf(false) }

/** The navigation drawer's open state as the sports screens read it (the same menu). */
val LocalNavDrawerOpen get() = LocalNavigationMenuExpanded

/** Set to true to move focus back to the navigation (the menu takes it and clears the flag). */
val LocalNavRailFocusRequest = compositionLocalOf<MutableState<Boolean>> { mutableStateOf(false) }

/**
 * A top-level screen: its title and subtitle over its content, on [background]. [currentRoute] and [onNavigate]
 * belong to the app's navigation, which the shell around the screens draws.
 */
@Composable
fun AppScreenScaffold(
    currentRoute: String,
    onNavigate: (String) -> Unit,
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    navigationStyle: AppNavigationStyle = AppNavigationStyle.TopBar,
    navStyle: AppNavigationStyle = navigationStyle,
    showNavigation: Boolean = true,
    showSearch: Boolean = true,
    compactHeader: Boolean = false,
    background: Brush? = null,
    content: @Composable (PaddingValues) -> Unit,
) = ScreenScaffold(title, subtitle, modifier, compactHeader, null, PaddingValues(horizontal = 48.dp, vertical = 8.dp), background, content)

/** The scaffold's layout, with [headerActions] at the header's end and the content padded by [contentPadding]. */
@Composable
internal fun ScreenScaffold(
    title: String,
    subtitle: String?,
    modifier: Modifier,
    compactHeader: Boolean,
    headerActions: (@Composable RowScope.() -> Unit)?,
    contentPadding: PaddingValues,
    background: Brush?,
    content: @Composable (PaddingValues) -> Unit,
) {
    Box(modifier.fillMaxSize().let { if (background != null) it.background(background) else it }) {
        Column(Modifier.fillMaxSize()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = if (compactHeader) 12.dp else 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(title, color = Color.White, fontSize = if (compactHeader) 22.sp else 30.sp)
                    if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                }
                headerActions?.invoke(this)
            }
            Box(Modifier.fillMaxSize()) {
                content(contentPadding)
            }
        }
    }
}
