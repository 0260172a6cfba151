package app.coroutine.adapters

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.movies.MovieCardConfig
import app.ui.movies.contentGroup
import app.ui.series.SeriesUiState
import app.ui.theme.AppColors

/**
 * Composable cells chosen by [kind] over [value] (written by moviesA for app.ui.movies.LibraryGridContent, its only built
 * caller): 7 the movies grid's header (the open category, else All movies, and how many it shows), 13 the series grid's.
 */
class ArityDispatcher(private val kind: Int, private val value: Any?) : (Any?, Composer, Int) -> Any {
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any = contentGroup(composer) {
        val title = when (kind) {
            7 -> (value as MovieCardConfig).let { "${it.selectedCategory?.name ?: "All movies"} (${it.movies.size})" }
            13 -> (value as SeriesUiState).let { "${it.selectedCategory?.name ?: "All series"} (${it.series.size})" }
            else -> throw IllegalArgumentException("ArityDispatcher kind $kind")
        }
        Text(title, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 8.dp))
    }
}
