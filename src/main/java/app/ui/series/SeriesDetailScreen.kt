package app.ui.series

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.series.SeriesDetailViewModel
import com.bririro.domain.model.Episode
import com.bririro.domain.model.Series

/** One series: its seasons to choose from and the chosen season's episodes; an episode goes to [onPlayEpisode]. */
@Composable
fun SeriesDetailScreen(
    onPlayEpisode: (Series, Episode) -> Unit,
    onBack: () -> Unit,
    viewModel: SeriesDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val series = state.series
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        app.browse.filter.actionButton("Back", onBack, androidx.compose.runtime.currentComposer, 0)
        when {
            state.isLoading -> Text("Loading…", color = AppColors.TextSecondary)
            series == null -> Text(state.error ?: "Series not found", color = AppColors.Coral)
            else -> {
                Text(series.name, color = AppColors.Snow, style = MaterialTheme.typography.headlineMedium)
                series.plot?.let { Text(it, color = AppColors.TextSecondary) }
                if (series.rating > 0f) Text("Rating ${series.rating}", color = AppColors.amber)
                if (state.unwatchedEpisodeCount > 0) Text("${state.unwatchedEpisodeCount} unwatched", color = AppColors.TextSecondary)
                state.resumeEpisode?.let { episode ->
                    Button(onClick = { onPlayEpisode(series, episode) }) {
                        Text("Resume S${episode.seasonNumber} E${episode.episodeNumber}")
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    series.seasons.forEach { season ->
                        SeasonChip(season, season.seasonNumber == state.selectedSeason?.seasonNumber) { viewModel.selectSeason(season) }
                    }
                }
                LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    items(state.selectedSeason?.episodes.orEmpty(), key = { it.id }) { episode ->
                        EpisodeItem(episode) { onPlayEpisode(series, episode) }
                    }
                }
            }
        }
    }
}
