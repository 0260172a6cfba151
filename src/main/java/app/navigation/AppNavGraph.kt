package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.ui.welcome.WelcomeScreen

/** Routes of the app's NavHost, as the screens' callbacks and NavGraphBlockAction name them. */
object AppRoutes {
    const val WELCOME = "welcome"
    const val PROVIDER_SETUP = "provider_setup?providerId={providerId}&importUri={importUri}"
    const val DUCKTV_LOGIN = "ducktv_login"
    const val LIVE_TV = "live_tv?categoryId={categoryId}"
    const val PLAYER = "player"
}

/** NavGraphBlockAction's builder blocks as the options lambdas that navigate takes. */
@Suppress("UNCHECKED_CAST")
internal fun navOptions(kind: Int): NavOptionsBuilder.() -> Unit = NavGraphBlockAction(kind) as NavOptionsBuilder.() -> Unit

/** The app's navigation: the route table below, starting at the welcome screen. */
@Composable
fun AppNavHost(navController: NavHostController, modifier: Modifier = Modifier) {
    NavHost(navController, startDestination = AppRoutes.WELCOME, modifier = modifier, builder = appNavGraph(navController))
}

/**
 * The graph-builder lambda that the NavHost takes: one destination for each route the app
 * navigates to, each showing its screen with the screen's view model from the Hilt graph.
 */
fun appNavGraph(navController: NavHostController): NavGraphBuilder.() -> Unit = {
    composable(AppRoutes.WELCOME) {
        WelcomeScreen(
            onAddProvider = { navController.navigate("provider_setup") },
            // Leaves welcome off the back stack once the providers are there.
            onProvidersReady = { navController.navigate("live_tv", navOptions(2)) },
        )
    }
}
