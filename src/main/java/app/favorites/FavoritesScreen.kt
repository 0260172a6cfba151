package app.favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.bririro.app.ui.screens.favorites.FavoritesViewModel
import com.bririro.app.ui.screens.favorites.removeFavorite
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

/**
 * The favourites: the active provider's favourite channels, movies and series, then every saved
 * entry with the group it sits in and a Remove button, then the films and series left part-way. A channel
 * goes to [onPlayChannel] with the favourite channels, a movie or series to [onOpenMovie] /
 * [onOpenSeries].
 */
@Composable
fun FavoritesScreen(
    onPlayChannel: (Channel, List<Channel>) -> Unit,
    onOpenMovie: (Long) -> Unit,
    onOpenSeries: (Long) -> Unit,
    onBack: () -> Unit,
    viewModel: FavoritesViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item(key = "header") {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = onBack) { Text("Back") }
                Text("Favorites", color = AppColors.Snow, style = MaterialTheme.typography.headlineSmall)
            }
        }
        if (state.isLoading) item(key = "loading") { Text("Loading…", color = AppColors.TextSecondary) }
        else if (state.favorites.isEmpty()) item(key = "empty") { Text("No favorites yet.", color = AppColors.TextSecondary) }
        items(state.liveChannels, key = { "live_${it.id}" }) { channel ->
            Button(onClick = { onPlayChannel(channel, state.liveChannels) }) { Text(channel.name) }
        }
        items(state.movies, key = { "movie_${it.id}" }) { movie -> Button(onClick = { onOpenMovie(movie.id) }) { Text(movie.name) } }
        items(state.series, key = { "series_${it.id}" }) { series -> Button(onClick = { onOpenSeries(series.id) }) { Text(series.name) } }
        if (state.favorites.isNotEmpty()) item(key = "saved") { Text("Saved", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium) }
        items(state.favorites, key = { "saved_${it.favorite.id}" }) { item ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("${item.group?.name ?: "Favorites"}: ${item.title ?: "#${item.favorite.contentId}"}", color = AppColors.Snow)
                Button(onClick = { viewModel.removeFavorite(item) }) { Text("Remove") }
            }
        }
        if (state.continueWatching.isNotEmpty()) item(key = "resume") { Text("Continue watching", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium) }
        items(state.continueWatching, key = { if (it is Movie) "resume_movie_${it.id}" else "resume_${(it as Series).id}" }) { item ->
            if (item is Movie) Button(onClick = { onOpenMovie(item.id) }) { Text(item.name) }
            else if (item is Series) Button(onClick = { onOpenSeries(item.id) }) { Text(item.name) }
        }
    }
}
