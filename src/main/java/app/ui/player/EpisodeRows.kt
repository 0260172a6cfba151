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
