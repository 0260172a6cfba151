package com.bririro.app.ui.components.shell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.autotune.AutoTuneReminderOverlay
import app.navigation.AppNavHost
import app.navigation.AppRoutes
import app.navigation.navOptions
import app.ui.components.LocalNavigationMenuExpanded

/**
 * The app shell that MainActivity shows: the navigation (the NavHost from the welcome screen on)
 * with the auto-tune reminder over it, and the navigation menu at the left of the screens that hand Back to it. The
 * menu's open state starts from the shell's setting and is shared with the screens through LocalNavigationMenuExpanded.
 */
@Composable
fun AppShell(viewModel: AppShellViewModel = hiltViewModel()) {
    val navController = rememberNavController()
    val expandedSetting by viewModel.expandedState.collectAsStateWithLifecycle()
    val menuExpanded = remember { mutableStateOf(expandedSetting) }
    LaunchedEffect(expandedSetting) { menuExpanded.value = expandedSetting }
    CompositionLocalProvider(LocalNavigationMenuExpanded provides menuExpanded) {
        val route = navController.currentBackStackEntryAsState().value?.destination?.route
        Box(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxSize()) {
                // Home goes back to the home already on the back stack; the other routes open as the screens open them.
                if (route in NAVIGATION_MENU_ROUTES) NavigationMenu { target ->
                    if (target != "live_tv" || !navController.popBackStack(AppRoutes.LIVE_TV, false)) navController.navigate(target, navOptions(4))
                }
                AppNavHost(navController, Modifier.weight(1f).fillMaxHeight())
            }
            AutoTuneReminderOverlay(onTune = { channel -> navController.navigate("player?channelId=${channel.id}") })
        }
    }
}
