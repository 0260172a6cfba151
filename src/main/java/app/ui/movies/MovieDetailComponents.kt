@file:JvmName("MovieDetailComponents")

package app.ui.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.bririro.domain.model.ExternalRatings
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import coil3.compose.AsyncImage
import com.bririro.app.ui.screens.movies.MovieDetailViewModel
import com.bririro.domain.model.Movie

/** One movie: poster, ratings, plot, and Play (from where it was left when there is a resume point). */
@Composable
fun MovieDetailScreen(
    onPlay: (Movie) -> Unit,
    onBack: () -> Unit,
    viewModel: MovieDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val movie = state.movie
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        when {
            state.isLoading -> Text("Loading…", color = AppColors.TextSecondary)
            movie == null -> Text(state.error ?: "Movie not found", color = AppColors.Coral)
            else -> Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                AsyncImage(
                    model = movie.posterUrl,
                    contentDescription = movie.name,
                    placeholder = ColorPainter(AppColors.Graphite),
                    error = ColorPainter(AppColors.Graphite),
                    fallback = ColorPainter(AppColors.Graphite),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.width(240.dp).height(360.dp),
                )
                // The ratings section through the given MovieActionInvoker (kind 0: ChannelPickerFunctions.MovieRatingsSection).
                MovieActionInvoker(
                    movie, state.hasResume, state.resumePositionMs, state.externalRatings, state.isLoadingExternalRatings,
                    { onPlay(movie) }, onBack, 0,
                ).invoke(currentComposer, 0)
            }
        }
    }
}

/** The trailer's address for the viewer: a YouTube id becomes its watch page, a full address stays; null without a trailer. */
fun trailerUrl(youtubeTrailer: String?): String? = youtubeTrailer?.trim()?.takeIf { it.isNotEmpty() }
    ?.let { if (it.startsWith("http://") || it.startsWith("https://")) it else "https://www.youtube.com/watch?v=$it" }

/** The movie's title, facts, ratings and plot, with Play (or Resume) and Back. */
@Composable
fun movieRatingsContent(
    movie: Movie,
    hasResume: Boolean,
    resumePositionMs: Long,
    externalRatings: ExternalRatings,
    isLoadingExternalRatings: Boolean,
    onPlay: () -> Unit,
    playFocus: FocusRequester,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(movie.name, color = AppColors.Snow, style = MaterialTheme.typography.headlineMedium)
        val facts = listOfNotNull(movie.year, movie.genre, movie.duration).filter { it.isNotBlank() }
        if (facts.isNotEmpty()) Text(facts.joinToString(" · "), color = AppColors.TextSecondary)
        if (movie.rating > 0f) movieRatingContent(movie, movie.rating)
        if (externalRatings.isAvailable) {
            Text(externalRatings.values.joinToString("   ") { "${it.source} ${it.value}" }, color = AppColors.amber)
        } else if (isLoadingExternalRatings) {
            Text("Loading ratings…", color = AppColors.TextSecondary)
        }
        movie.plot?.let { Text(it, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium) }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = onPlay, modifier = Modifier.focusRequester(playFocus)) { statusContent(hasResume, resumePositionMs, this) }
            Button(onClick = onBack) { Text("Back") }
        }
    }
}

/** The provider's own rating of [movie]. */
@Composable
fun movieRatingContent(movie: Movie, rating: Float) {
    Text("★ ${"%.1f".format(rating)}", color = AppColors.amber)
}

/** The play button's label: where it resumes when [hasResume], else Play. */
@Composable
fun statusContent(hasResume: Boolean, resumePositionMs: Long, scope: RowScope): Any {
    Text(if (hasResume) "Resume from ${resumePositionMs / 60_000} min" else "Play")
    return Unit
}

/**
 * The movie's details as the second item of the given detail list (MovieDetailsContent): poster and title (a star
 * when [isFavoriteRow]), facts, its ratings when [showRatings] (the provider's and [externalRatings]), plot, and,
 * when [showPlay], Play or Resume from [positionMs] ([onPlay], focused by [focusRequester]). The poster is drawn at
 * [posterScale] of its size; [context] is the list's.
 */
@Suppress("UNUSED_PARAMETER")
fun movieDetailsItem(
    isFavoriteRow: Boolean, movie: Movie, posterScale: Float, showRatings: Boolean, positionMs: Long,
    externalRatings: ExternalRatings, showPlay: Boolean, onPlay: () -> Unit, focusRequester: FocusRequester,
    context: android.content.Context, itemScope: androidx.compose.foundation.lazy.LazyItemScope,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = app.compose.composeIn(composer) {
    Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
        AsyncImage(
            model = movie.posterUrl,
            contentDescription = movie.name,
            placeholder = ColorPainter(AppColors.Graphite),
            error = ColorPainter(AppColors.Graphite),
            fallback = ColorPainter(AppColors.Graphite),
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(240.dp * posterScale).height(360.dp * posterScale),
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(if (isFavoriteRow) "★ ${movie.name}" else movie.name, color = AppColors.Snow, style = MaterialTheme.typography.headlineMedium)
            val facts = listOfNotNull(movie.year, movie.genre, movie.duration).filter { it.isNotBlank() }
            if (facts.isNotEmpty()) Text(facts.joinToString(" · "), color = AppColors.TextSecondary)
            if (showRatings) {
                if (movie.rating > 0f) movieRatingContent(movie, movie.rating)
                if (externalRatings.isAvailable) Text(externalRatings.values.joinToString("   ") { "${it.source} ${it.value}" }, color = AppColors.amber)
            }
            movie.plot?.let { Text(it, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium) }
            if (showPlay) Button(onClick = onPlay, modifier = Modifier.focusRequester(focusRequester)) { statusContent(positionMs > 0L, positionMs, this) }
        }
    }
}
