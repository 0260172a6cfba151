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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
    val stateHolder = viewModel.dashboardState.collectAsStateWithLifecycle()
    val state by stateHolder
    val sections = Status2.entries
    val favoriteIds = remember(state.favoriteChannels) { mutableStateOf(state.favoriteChannels.map { it.id }.toSet()) }
    val hiddenIds = remember { mutableStateOf(emptySet<Long>()) }
    // The list's warnings, update notice and sections are the given DashboardLazyColumnContent; its section rows the
    // given CategoryRowsContent, one row a Status2 section, each drawn in the compiled form it holds.
    val content = remember(stateHolder, favoriteIds) {
        DashboardLazyColumnContent(
            sections,
            stateHolder,
            onNavigate,
            viewModel,
            { channel: Any?, list: Any? -> @Suppress("UNCHECKED_CAST") onPlayChannel(channel as Channel, list as List<Channel>) },
            { item: Any? -> (item as? ContinueWatchingItem)?.let { onResume(it.type, it.id.substringAfterLast(':').toLong()) } },
            { channel: Any?, _: Any? -> onPlayChannel(channel as Channel, stateHolder.value.recentChannels) },
            favoriteIds,
            hiddenIds,
            { movie: Any? -> onOpenMovie((movie as com.bririro.domain.model.Movie).id) },
            { series: Any? -> onOpenSeries((series as com.bririro.domain.model.Series).id) },
        )
    }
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
        state.provider?.let {
            item(key = "stats") {
                val stats = state.stats
                Text("${stats.liveChannelCount} channels · ${stats.movieCount} movies · ${stats.seriesCount} series", color = AppColors.TextSecondary)
            }
        }
        state.lastLiveCategory?.let { category ->
            item(key = "last_category") { Button(onClick = { onOpenLiveCategory(category.id) }) { Text("Continue in ${category.name}") } }
        }
        content(this)
    }
}

/** One channel of a shelf, as ChannelListContent calls it (no changed flags): a button with the channel's name. */
fun ChannelItem(channel: Channel, onClick: () -> Unit, composer: Composer) {
    (channelItem as androidx.compose.runtime.internal.ComposableLambda).invoke(channel, onClick, composer, 0)
}

private val channelItem: @Composable (Channel, () -> Unit) -> Unit = { channel, onClick -> Button(onClick = onClick) { Text(channel.name) } }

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

/** One channel group of the dashboard, as ProviderSectionContent calls it (no changed flags): its title and subtitle on a button. */
fun ChannelGroupItem(group: ChannelGroup, onClick: () -> Unit, composer: Composer) {
    (channelGroupItem as androidx.compose.runtime.internal.ComposableLambda).invoke(group, onClick, composer, 0)
}

private val channelGroupItem: @Composable (ChannelGroup, () -> Unit) -> Unit = { group, onClick ->
    Button(onClick = onClick) { Column { Text(group.title); Text(group.subtitle, color = AppColors.TextSecondary) } }
}

/** The dashboard's live shortcuts (CategoryRowsContent, section 0) in the form it calls (no changed flags): [title], [subtitle], each shortcut a button to [onShortcut]. */
fun LiveShortcutsSection(title: String, subtitle: String, shortcuts: List<*>, onShortcut: (Any?) -> Unit, composer: Composer) {
    (liveShortcutsSection as androidx.compose.runtime.internal.ComposableLambda).invoke(title, subtitle, shortcuts, onShortcut, composer, 0)
}

private val liveShortcutsSection: @Composable (String, String, List<*>, (Any?) -> Unit) -> Unit = { title, subtitle, shortcuts, onShortcut ->
    if (shortcuts.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, color = AppColors.TextSecondary)
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(shortcuts) { shortcut ->
                    Button(onClick = { onShortcut(shortcut) }) { Text((shortcut as? ResumeWatchingShortcut)?.categoryId?.let { "Category $it" } ?: "Live TV") }
                }
            }
        }
    }
}

/** A titled channel row of the dashboard (CategoryRowsContent, section 1) in the form it calls: See all runs [onSeeAll], a channel [onChannelClick]. */
fun ChannelSection(title: String, channels: List<*>, onSeeAll: () -> Unit, onChannelClick: (Any?) -> Unit, composer: Composer) {
    (channelSection as androidx.compose.runtime.internal.ComposableLambda).invoke(title, channels, onSeeAll, onChannelClick, composer, 0)
}

private val channelSection: @Composable (String, List<*>, () -> Unit, (Any?) -> Unit) -> Unit = { title, channels, onSeeAll, onChannelClick ->
    if (channels.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(title, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
                Button(onClick = onSeeAll) { Text("See all") }
            }
            // Each channel is drawn by the given ChannelListContent (ChannelItem).
            @Suppress("UNCHECKED_CAST")
            val itemContent = ChannelListContent(channels, onChannelClick as (Channel) -> Unit) as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { items(channels.size, itemContent = itemContent) }
        }
    }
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

/** A channel section's heading in its box (the compiled ScreenRouter, kind 3): [title] over [subtitle], as the live shortcuts' heading. */
@Composable
fun ChannelRow(title: String, subtitle: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(title, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, color = AppColors.TextSecondary)
    }
    return Unit
}

// settingsC: the dashboard's parts under the names app/autotune/ScreenContentFactory calls (kinds 2-4).

/** The update notice's buttons in their box (kind 2): Install ([onInstall], when the update is downloaded) or Download, and Later ([onLater]). */
@Composable
fun updateNoticeActionsContent(notice: DashboardUpdateNotice, onInstall: () -> Unit, onLater: () -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any {
    val first = if (notice.installReady) "Install" else androidx.compose.ui.res.stringResource(com.bririro.app.R.string.settings_app_update_download_label)
    actionButtonsRow(first, onInstall, "Later", onLater)
    return Unit
}

/** The dashboard's update notice as its list item (kind 3): the notice's version with its state (available, or downloaded when [DashboardUpdateNotice.installReady]). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun updateNoticeItem(notice: DashboardUpdateNotice, onNavigate: (Any?) -> Any?, viewModel: com.bririro.app.ui.screens.dashboard.DashboardViewModel, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    val status = androidx.compose.ui.res.stringResource(if (notice.installReady) com.bririro.app.R.string.settings_update_status_downloaded else com.bririro.app.R.string.settings_update_status_available)
    androidx.tv.material3.Text("$status: ${notice.latestVersionName}", color = app.ui.theme.AppColors.Snow)
    return Unit
}

/** The confirm / dismiss buttons in their box (kind 4): [actionButtons] under [modifier]. */
@Composable
fun actionButtonsContent(modifier: androidx.compose.ui.Modifier, onConfirm: () -> Unit, onDismiss: () -> Unit, scope: androidx.compose.foundation.layout.BoxScope): Any {
    androidx.compose.foundation.layout.Box(modifier) { actionButtons(onConfirm, onDismiss) }
    return Unit
}

@Composable
private fun actionButtonsRow(firstLabel: String, onFirst: () -> Unit, secondLabel: String, onSecond: () -> Unit) =
    app.ui.compose.ChoiceButtons(listOf(firstLabel to onFirst, secondLabel to onSecond))
