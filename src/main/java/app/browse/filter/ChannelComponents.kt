@file:JvmName("ChannelComponents")

package app.browse.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.R
import com.bririro.app.ui.screens.dashboard.ContinueWatchingItem
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

private val DASHBOARD_SECTIONS = listOf("Live TV" to "live_tv", "Guide" to "guide", "Movies" to "movies", "Series" to "series", "Favorites" to "favorites", "Sports" to "sports", "Search" to "search")

/**
 * The dashboard: the active provider's shelves (continue watching, favourite and recent channels,
 * recently added movies and series) with the library's counts. A favourite or recent channel goes
 * to [onPlayChannel] with its shelf, a continue-watching title to [onResume] (its type and content
 * id), a movie or series to [onOpenMovie] / [onOpenSeries], the last live category to
 * [onOpenLiveCategory]; the section buttons go to [onNavigate]'s routes. With no provider it offers
 * [onAddProvider].
 */
@Composable
fun DashboardScreen(
    onNavigate: (String) -> Unit,
    onAddProvider: () -> Unit,
    onPlayChannel: (Channel, List<Channel>) -> Unit,
    onResume: (ContentType, Long) -> Unit,
    onOpenMovie: (Long) -> Unit,
    onOpenSeries: (Long) -> Unit,
    onOpenLiveCategory: (Long) -> Unit,
    currentRoute: String?,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    val state by viewModel.dashboardState.collectAsStateWithLifecycle()
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item(key = "header") {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(state.provider?.name ?: "Home", color = AppColors.Snow, style = MaterialTheme.typography.headlineSmall)
                DASHBOARD_SECTIONS.filter { it.second != currentRoute }.forEach { (label, route) ->
                    Button(onClick = { onNavigate(route) }) { Text(label) }
                }
            }
        }
        if (state.isLoading) {
            item(key = "loading") { Text("Loading…", color = AppColors.TextSecondary) }
        } else if (state.provider == null) {
            item(key = "add_provider") {
                Button(onClick = onAddProvider) { Text(stringResource(R.string.dashboard_add_provider)) }
            }
        }
        state.providerWarnings.forEach { warning -> item { Text(warning, color = AppColors.Coral) } }
        state.provider?.let {
            item(key = "stats") {
                val stats = state.stats
                Text("${stats.liveChannelCount} channels · ${stats.movieCount} movies · ${stats.seriesCount} series", color = AppColors.TextSecondary)
            }
        }
        state.lastLiveCategory?.let { category ->
            item(key = "last_category") { Button(onClick = { onOpenLiveCategory(category.id) }) { Text("Continue in ${category.name}") } }
        }
        shelf("Continue watching", state.continueWatching.filterIsInstance<ContinueWatchingItem>(), { "${it.title} · ${it.progress}%" }) { item ->
            onResume(item.type, item.id.substringAfterLast(':').toLong())
        }
        channelShelf("Favorite channels", state.favoriteChannels) { onPlayChannel(it, state.favoriteChannels) }
        channelShelf("Recent channels", state.recentChannels) { onPlayChannel(it, state.recentChannels) }
        if (state.recentMovies.isNotEmpty()) {
            item(key = "Recently added movies") {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Recently added movies", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
                    // Each poster is the given MovieCardContent, called in its compiled form.
                    val card = MovieCardContent { movie -> onOpenMovie(movie.id) }
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(state.recentMovies) { movie -> card.invoke(movie, currentComposer, 0) }
                    }
                }
            }
        }
        shelf("Recently added series", state.recentSeries, { it.name }) { onOpenSeries(it.id) }
    }
}

/** A titled row of channels, each drawn by the given ChannelListContent (ChannelItem); an empty shelf is left out. */
private fun androidx.compose.foundation.lazy.LazyListScope.channelShelf(title: String, channels: List<Channel>, onClick: (Channel) -> Unit) {
    if (channels.isEmpty()) return
    item(key = title) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
            @Suppress("UNCHECKED_CAST")
            val itemContent = ChannelListContent(channels, onClick) as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items(channels.size, itemContent = itemContent) }
        }
    }
}

/** One channel of a shelf, as ChannelListContent calls it (no changed flags): a button with the channel's name. */
fun ChannelItem(channel: Channel, onClick: () -> Unit, composer: Composer) {
    (channelItem as androidx.compose.runtime.internal.ComposableLambda).invoke(channel, onClick, composer, 0)
}

private val channelItem: @Composable (Channel, () -> Unit) -> Unit = { channel, onClick -> Button(onClick = onClick) { Text(channel.name) } }

/** One titled row of buttons (a channel in a group too stands once for each); an empty shelf is left out. */
private fun <T> androidx.compose.foundation.lazy.LazyListScope.shelf(
    title: String,
    entries: List<T>,
    label: (T) -> String,
    onClick: (T) -> Unit,
) {
    if (entries.isEmpty()) return
    item(key = title) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(entries) { entry -> Button(onClick = { onClick(entry) }) { Text(label(entry)) } }
            }
        }
    }
}

/** The channel dialogs' two actions (DelegateLambda2's other kind): the same OK and Cancel pair. */
@Composable
fun actionButtons(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    app.ui.compose.VodScreenComponents.actionButtons(onConfirm, onDismiss)
}

/** The channel list filling its box, as ListContentLambda (kind 1) calls it. */
@Composable
fun renderChannelList(items: List<*>, onItemClick: () -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any {
    app.ui.compose.ClickableItemList(items, onItemClick, androidx.compose.ui.Modifier.fillMaxSize())
    return Unit
}

/** The channel dialogs' OK and Cancel pair centred in their box (NavigationLambda3, kind 1). */
@Composable
fun actionButtonsBox(onConfirm: () -> Unit, onDismiss: () -> Unit, scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any {
    with(scope) { androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.Center)) { actionButtons(onConfirm, onDismiss) } }
    return Unit
}

/**
 * A provider's status in its box (app/pin/ScreenContentLambda, branch 2): [name], [status], [detail] and [hint], the
 * [health] counters, and a button labelled [actionLabel] that runs [onAction].
 */
@Composable
fun channelFilterRow(name: String, status: String?, health: app.sync.ProviderHealth, detail: String?, hint: String?, actionLabel: String, onAction: () -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any =
    app.ui.compose.contentLayout(
        name, status, detail, hint,
        listOf("Successes ${health.successStreak} · timeouts ${health.timeoutStreak} · failed connections ${health.connectionFailureStreak}"),
        onAction, actionLabel, scope,
    )
