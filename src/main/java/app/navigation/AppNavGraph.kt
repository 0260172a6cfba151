package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.browse.filter.DashboardScreen
import app.dvr.DvrScreen
import app.favorites.FavoritesScreen
import app.guide.EpgScreen
import app.multiview.DynamicMultiViewScreen
import app.search.SearchScreen
import app.sports.ui.SportsScreen
import app.home.flow.HomeScreen
import app.ui.movies.MovieDetailScreen
import app.ui.login.DuckTvLoginScreen
import app.ui.movies.MoviesScreen
import app.ui.provider.ProviderSetupScreen
import app.ui.series.SeriesDetailScreen
import app.ui.series.SeriesScreen
import app.ui.settings.SettingsScreen
import app.ui.welcome.WelcomeScreen
import com.bririro.app.ui.screens.player.PlayerScreen
import com.bririro.domain.model.ContentType
import parentalcontrol.ParentalControlGroupScreen

/** Routes of the app's NavHost, as the screens' callbacks and NavGraphBlockAction name them. */
object AppRoutes {
    const val WELCOME = "welcome"
    const val PROVIDER_SETUP = "provider_setup?providerId={providerId}&importUri={importUri}"
    const val DUCKTV_LOGIN = "ducktv_login"
    const val LIVE_TV = "live_tv?categoryId={categoryId}"
    const val PLAYER = "player?channelId={channelId}&movieId={movieId}&episodeId={episodeId}&seriesId={seriesId}&providerId={providerId}&recordingId={recordingId}"
    const val MOVIES = "movies"
    const val MOVIE_DETAIL = "movie_detail/{movieId}"
    const val SERIES = "series"
    const val SERIES_DETAIL = "series_detail/{seriesId}"
    const val SEARCH = "search"
    const val FAVORITES = "favorites"
    const val MULTI_VIEW = "multi_view"
    const val GUIDE = "guide"
    const val DVR = "dvr"
    const val PARENTAL_CONTROL = "parental_control/{providerId}"
    const val SPORTS = "sports"
    const val SETTINGS = "settings"
    const val DASHBOARD = "dashboard"
}

/** NavGraphBlockAction's builder blocks as the options lambdas that navigate takes. */
@Suppress("UNCHECKED_CAST")
internal fun navOptions(kind: Int): NavOptionsBuilder.() -> Unit = NavGraphBlockAction(kind) as NavOptionsBuilder.() -> Unit

/** NavGraphBlockAction's argument blocks (type and default of a route argument). */
@Suppress("UNCHECKED_CAST")
internal fun argument(kind: Int): NavArgumentBuilder.() -> Unit = NavGraphBlockAction(kind) as NavArgumentBuilder.() -> Unit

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
    // providerId: the provider to edit (-1 adds one); importUri: a playlist file handed to the app ("" for none).
    composable(
        AppRoutes.PROVIDER_SETUP,
        arguments = listOf(navArgument("providerId", argument(9)), navArgument("importUri", argument(13))),
    ) { entry ->
        ProviderSetupScreen(
            onBack = { navController.popBackStack() },
            // The setup and the welcome screen leave the back stack once a provider is there.
            onSetupComplete = { navController.navigate("live_tv", navOptions(3)) },
            providerId = entry.arguments?.getLong("providerId")?.takeIf { it > 0L },
            importUri = entry.arguments?.getString("importUri")?.takeIf { it.isNotEmpty() },
        )
    }
    composable(AppRoutes.DUCKTV_LOGIN) {
        DuckTvLoginScreen(
            onSignedIn = { navController.navigate("live_tv", navOptions(6)) },
            onBack = { navController.popBackStack() },
        )
    }
    // categoryId: a category to open (-999 favourites, -998 recents), -1 when none is given.
    composable(AppRoutes.LIVE_TV, arguments = listOf(navArgument("categoryId", argument(10)))) { entry ->
        HomeScreen(
            onPlayChannel = { channel, _, _, _, _ -> navController.navigate("player?channelId=${channel.id}", navOptions(7)) },
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
            initialCategoryName = null,
            initialChannelId = null,
            initialCategoryId = entry.arguments?.getLong("categoryId")?.takeIf { it > 0L },
        )
    }
    // What the player opens: a channel, a movie, an episode (with its series and provider) or a recording;
    // the ids not given read -1 (the recording "").
    composable(
        AppRoutes.PLAYER,
        arguments = listOf(
            navArgument("channelId", argument(18)), navArgument("movieId", argument(20)), navArgument("episodeId", argument(18)),
            navArgument("seriesId", argument(20)), navArgument("providerId", argument(18)), navArgument("recordingId", argument(19)),
        ),
    ) { entry ->
        val args = entry.arguments
        PlayerScreen(
            channelId = args?.getLong("channelId")?.takeIf { it > 0L },
            movieId = args?.getLong("movieId")?.takeIf { it > 0L },
            episodeId = args?.getLong("episodeId")?.takeIf { it > 0L },
            seriesId = args?.getLong("seriesId")?.takeIf { it > 0L },
            providerId = args?.getLong("providerId")?.takeIf { it > 0L },
            recordingId = args?.getString("recordingId")?.takeIf { it.isNotEmpty() },
            onBack = { navController.popBackStack() },
        )
    }
    composable(AppRoutes.MOVIES) {
        MoviesScreen(
            onOpenMovie = { movie -> navController.navigate("movie_detail/${movie.id}") },
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
            title = null,
        )
    }
    composable(AppRoutes.MOVIE_DETAIL, arguments = listOf(navArgument("movieId", argument(14)))) {
        MovieDetailScreen(
            onPlay = { movie -> navController.navigate("player?movieId=${movie.id}", navOptions(7)) },
            onBack = { navController.popBackStack() },
        )
    }
    composable(AppRoutes.SERIES) {
        SeriesScreen(
            onOpenSeries = { series -> navController.navigate("series_detail/${series.id}") },
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
            title = null,
        )
    }
    composable(AppRoutes.SERIES_DETAIL, arguments = listOf(navArgument("seriesId", argument(16)))) {
        SeriesDetailScreen(
            onPlayEpisode = { series, episode ->
                navController.navigate("player?episodeId=${episode.id}&seriesId=${series.id}&providerId=${series.providerId}", navOptions(7))
            },
            onBack = { navController.popBackStack() },
        )
    }
    composable(AppRoutes.SEARCH) {
        SearchScreen(
            currentRoute = AppRoutes.SEARCH,
            onPlayChannel = { channel -> navController.navigate("player?channelId=${channel.id}", navOptions(7)) },
            onOpenMovie = { movie -> navController.navigate("movie_detail/${movie.id}") },
            onOpenSeries = { series -> navController.navigate("series_detail/${series.id}") },
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
            initialQuery = null,
        )
    }
    composable(AppRoutes.FAVORITES) {
        FavoritesScreen(
            onPlayChannel = { channel, _ -> navController.navigate("player?channelId=${channel.id}", navOptions(7)) },
            onOpenMovie = { movieId -> navController.navigate("movie_detail/$movieId") },
            onOpenSeries = { seriesId -> navController.navigate("series_detail/$seriesId") },
            onBack = { navController.popBackStack() },
        )
    }
    composable(AppRoutes.MULTI_VIEW) {
        DynamicMultiViewScreen(
            onBack = { navController.popBackStack() },
            // A tile shown full screen plays on the player.
            onChannelSelected = { channel -> navController.navigate("player?channelId=${channel.id}", navOptions(7)) },
        )
    }
    // The fixed multiview: the channels planned in its slots (MultiViewPlannerDialog's "Open multiview").
    composable("multi_view_fixed") { app.multiview.FixedMultiViewScreen(onBack = { navController.popBackStack() }) }
    composable(AppRoutes.GUIDE) {
        EpgScreen(
            onPlayChannel = { channel -> navController.navigate("player?channelId=${channel.id}", navOptions(7)) },
            onBack = { navController.popBackStack() },
        )
    }
    composable(AppRoutes.DVR) {
        DvrScreen(
            onPlayRecording = { recording -> navController.navigate("player?recordingId=${recording.id}", navOptions(7)) },
            currentRoute = AppRoutes.DVR,
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
        )
    }
    composable(AppRoutes.SPORTS) {
        SportsScreen(
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
            currentRoute = AppRoutes.SPORTS,
            goToLiveTv = { channelId -> navController.navigate("player?channelId=$channelId", navOptions(7)) },
        )
    }
    composable(AppRoutes.PARENTAL_CONTROL, arguments = listOf(navArgument("providerId", argument(12)))) {
        ParentalControlGroupScreen(
            currentRoute = AppRoutes.PARENTAL_CONTROL,
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
            onBack = { navController.popBackStack() },
        )
    }
    // The dashboard (the home's "Dashboard" button): a shelf's channel or a title left half-way plays, a film or series
    // opens, the last live category opens on live TV.
    composable(AppRoutes.DASHBOARD) {
        DashboardScreen(
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
            onAddProvider = { navController.navigate("provider_setup") },
            onPlayChannel = { channel, _ -> navController.navigate("player?channelId=${channel.id}", navOptions(7)) },
            onResume = { type, id ->
                val kind = when (type) { ContentType.LIVE -> "channelId"; ContentType.MOVIE -> "movieId"; else -> "episodeId" }
                navController.navigate("player?$kind=$id", navOptions(7))
            },
            onOpenMovie = { movieId -> navController.navigate("movie_detail/$movieId") },
            onOpenSeries = { seriesId -> navController.navigate("series_detail/$seriesId") },
            onOpenLiveCategory = { categoryId -> navController.navigate("live_tv?categoryId=$categoryId", navOptions(4)) },
            currentRoute = AppRoutes.DASHBOARD,
        )
    }
    // Settings: the player opens on a recording or channel; a provider's locked categories open the parental screen.
    composable(AppRoutes.SETTINGS) {
        SettingsScreen(
            onNavigate = { route -> navController.navigate(route, navOptions(4)) },
            onBack = { navController.popBackStack() },
            onOpenPlayer = { channelId -> navController.navigate("player?channelId=$channelId", navOptions(7)) },
            onOpenSettings = { providerId -> navController.navigate("parental_control/$providerId") },
            currentRoute = AppRoutes.SETTINGS,
        )
    }
}
