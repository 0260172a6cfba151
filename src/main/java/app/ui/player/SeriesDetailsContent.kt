/*
 * Builds a series details screen as lazy list items in a fixed order: content header, an optional
 * spacer, the episodes section header, an optional season selector, and then one row per episode.
 */
package app.ui.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import com.bririro.domain.model.Episode

internal class SeriesDetailsContent(
    private val title: String?,
    private val seasons: List<Int>,
    private val episodes: List<Episode>,
    private val onEpisodeClick: () -> Unit,
    private val onSeasonClick: () -> Unit,
    private val header: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val progress: Map<*, *>,
    private val color: Long,
    private val focusRequester: FocusRequester
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.item {
            ContentHeader(episodes, title, onEpisodeClick, onSeasonClick)
        }

        // The spacer is added only when the title is non-null and contains at least one
        // non-whitespace character.
        if (title != null && title.isNotBlank()) {
            scope.item {
                TitleSpacer()
            }
        }

        scope.item {
            EpisodesSectionHeader()
        }

        // With an empty season list the selector is left out, so the episode rows follow the
        // section header directly.
        if (seasons.isNotEmpty()) {
            scope.item {
                SeasonSelector(seasons, onEpisodeClick, header, onRetry, progress)
            }
        }

        // Rows are keyed by episode id, so ids must not repeat within the list.
        scope.items(count = episodes.size, key = { idx -> episodes[idx].id }) { idx ->
            SeriesEpisodeRow(episodes[idx], color, onEpisodeClick, focusRequester, header, onRetry)
        }
    }
}
