@file:JvmName("EpisodeComponents")

package app.ui.series

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.bririro.domain.model.Episode
import com.bririro.domain.model.Season

/** A season to choose on the series detail; the chosen one is marked. */
@Composable
fun SeasonChip(season: Season, selected: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick) {
        val label = "Season ${season.seasonNumber}"
        Text(if (selected) "• $label" else label)
    }
}

/** One episode of the chosen season, played on click. */
@Composable
fun EpisodeItem(episode: Episode, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text("${episode.episodeNumber}. ${episode.title}")
    }
}

// settingsC
/** A season's header as a list item (app/autotune/ScreenContentFactory, kind 15): the series' name over the season's chip; OK hands the season to [onSelect]. */
@Composable
fun seasonHeaderItem(series: com.bririro.domain.model.Series, season: Season, onSelect: (Season) -> Unit, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    androidx.compose.foundation.layout.Column {
        Text(series.name)
        SeasonChip(season, true) { onSelect(season) }
    }
    return Unit
}

/** A season's episodes as one list item (kind 16): each of [episodes] an [EpisodeItem]; OK puts it in [chosen]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun episodeListItem(chosen: androidx.compose.runtime.MutableState<*>, season: Season, episodes: List<*>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    androidx.compose.foundation.layout.Column {
        episodes.filterIsInstance<Episode>().forEach { episode ->
            EpisodeItem(episode) { (chosen as androidx.compose.runtime.MutableState<Any?>).value = episode }
        }
    }
    return Unit
}
