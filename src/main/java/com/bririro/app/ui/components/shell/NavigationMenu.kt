package com.bririro.app.ui.components.shell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.navigation.AppRoutes
import app.ui.components.LocalNavRailFocusRequest
import app.ui.components.LocalNavigationMenuExpanded
import app.ui.theme.AppColors

/** The routes whose screens (AppScreenScaffold's) hand Back to the menu: settings moves focus to it, sports asks for it. */
internal val NAVIGATION_MENU_ROUTES = setOf(AppRoutes.SETTINGS, AppRoutes.SPORTS)

private val MENU_ITEMS = listOf("Home" to "live_tv", "Guide" to "guide", "Movies" to "movies", "Series" to "series",
    "Favorites" to "favorites", "Search" to "search", "Sports" to "sports", "Settings" to "settings")

/**
 * The shell's navigation menu at the left of the screens: open (LocalNavigationMenuExpanded, the labels shown) while it
 * holds focus, so the screens leave Back to the navigation then; LocalNavRailFocusRequest moves focus into it.
 */
@Composable
internal fun NavigationMenu(onNavigate: (String) -> Unit) {
    val expanded = LocalNavigationMenuExpanded.current
    val focusRequest = LocalNavRailFocusRequest.current
    val first = remember { FocusRequester() }
    LaunchedEffect(focusRequest.value) {
        if (focusRequest.value) {
            focusRequest.value = false
            first.requestFocus()
        }
    }
    DisposableEffect(Unit) { onDispose { expanded.value = false } }
    Column(
        Modifier.fillMaxHeight().background(AppColors.Ink).padding(8.dp).onFocusChanged { expanded.value = it.hasFocus },
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        MENU_ITEMS.forEachIndexed { index, (label, route) ->
            Button(onClick = { onNavigate(route) }, modifier = if (index == 0) Modifier.focusRequester(first) else Modifier) {
                Text(if (expanded.value) label else label.take(1))
            }
        }
    }
}
