package app.ui.player

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.bririro.domain.model.Episode

/*
 * The episode list's rows as the given SeasonListContent lays them out: a plain list with its header (kind 0), a
 * season's episodes with the one playing marked (kind 1: the player's episode dialog), a filtered list (kind 2).
 * [color] is the accent (a packed Color) of the header and the marked row.
 */

@Composable
internal fun EpisodesHeader() {
    Text("Episodes", color = Color.White, fontSize = 18.sp, modifier = Modifier.padding(vertical = 4.dp))
}

@Composable
internal fun FilteredEpisodesHeader(filter: String, color: Long) {
    Text("Episodes: $filter", color = Color(color.toULong()), fontSize = 18.sp, modifier = Modifier.padding(vertical = 4.dp))
}

/** An episode of the plain list: choosing it runs [onClick] with it, then [onPlay]; focusing it [onFocused]. */
@Composable
internal fun EpisodeRow(episode: Episode, color: Long, onPlay: () -> Unit, onClick: (Episode) -> Unit, requester: FocusRequester, onFocused: (Episode) -> Unit) {
    Surface(
        onClick = { onClick(episode); onPlay() },
        modifier = Modifier.focusRequester(requester).onFocusChanged { if (it.isFocused) onFocused(episode) },
    ) { PlayerDialogs.EpisodeListItem(episode, false) }
}

/** An episode of a season, [current] marked and taking [firstRequester] (the others [secondRequester]). */
@Composable
internal fun SeasonEpisodeRow(
    episode: Episode, color: Long, current: Episode, firstRequester: FocusRequester, secondRequester: FocusRequester, onClick: (Episode) -> Unit,
) {
    val active = episode.id == current.id
    Surface(
        onClick = { onClick(episode) },
        modifier = Modifier.focusRequester(if (active) firstRequester else secondRequester),
    ) { PlayerDialogs.EpisodeListItem(episode, active) }
}

/** An episode of the filtered list; [lazyValue] is read when it is first focused. */
@Composable
internal fun FilteredEpisodeRow(episode: Episode, onClick: (Episode) -> Unit, lazyValue: Lazy<*>, onFocused: (Episode) -> Unit) {
    Surface(
        onClick = { onClick(episode) },
        modifier = Modifier.onFocusChanged { if (it.isFocused) { lazyValue.value; onFocused(episode) } },
    ) { PlayerDialogs.EpisodeListItem(episode, false) }
}

/*
 * The series detail list's rows as the given SeriesDetailsContent lays them out: the header with what plays and its
 * actions, the section's title, the season chooser and a row per episode (with its watched progress).
 */

/** The series' [title] and episode count, with Play ([onPlay]) and Seasons ([onSeasons]). */
@Composable
internal fun ContentHeader(episodes: List<Episode>, title: String?, onPlay: () -> Unit, onSeasons: () -> Unit) {
    androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
        if (!title.isNullOrBlank()) Text(title, color = Color.White, fontSize = 22.sp)
        Text("${episodes.size} episodes", color = Color.White.copy(alpha = 0.75f), fontSize = 14.sp)
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            androidx.tv.material3.Button(onClick = onPlay) { Text("Play") }
            androidx.tv.material3.Button(onClick = onSeasons) { Text("Seasons") }
        }
    }
}

@Composable
internal fun TitleSpacer() {
    androidx.compose.foundation.layout.Spacer(Modifier.padding(vertical = 4.dp))
}

@Composable
internal fun EpisodesSectionHeader() {
    Text("Episodes", color = Color.White, fontSize = 18.sp, modifier = Modifier.padding(vertical = 4.dp))
}

/**
 * A button per season of [seasons]: choosing one hands its number to [onSeasonSelected] and runs [onOpen]; [onRetry]
 * when the list has none to show. [progress] (season → watched share) marks the seasons begun.
 */
@Composable
internal fun SeasonSelector(seasons: List<Int>, onOpen: () -> Unit, onSeasonSelected: (Any?) -> Unit, onRetry: () -> Unit, progress: Map<*, *>) {
    androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
        if (seasons.isEmpty()) androidx.tv.material3.Button(onClick = onRetry) { Text("Retry") }
        seasons.forEach { season ->
            val begun = progress[season] != null
            androidx.tv.material3.Button(onClick = { onSeasonSelected(season); onOpen() }) { Text(if (begun) "Season $season \u2022" else "Season $season") }
        }
    }
}

/** An episode of the series: choosing it hands it to [onSelected] and runs [onPlay]; [onRetry] on a long press. */
@Composable
internal fun SeriesEpisodeRow(
    episode: Episode, color: Long, onPlay: () -> Unit, focusRequester: FocusRequester, onSelected: (Any?) -> Unit, onRetry: () -> Unit,
) {
    Surface(
        onClick = { onSelected(episode); onPlay() },
        onLongClick = onRetry,
        modifier = Modifier.focusRequester(focusRequester),
    ) { PlayerDialogs.EpisodeListItem(episode, false) }
}
