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
