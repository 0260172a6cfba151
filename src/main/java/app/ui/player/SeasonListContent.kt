/*
 * Fills a lazy list with episode rows in one of three layouts, chosen by the internal constructor
 * that built the instance. Each constructor stores its arguments in shared, loosely typed slots
 * along with a kind number, and invoke casts the slots back according to that kind. A slot
 * therefore means different things per layout: header holds an episode focus callback in kinds 0
 * and 2 but a FocusRequester in kind 1.
 */
package app.ui.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester
import com.bririro.domain.model.Episode
import com.bririro.domain.model.Season

internal class SeasonListContent private constructor(
    private val kind: Int,
    private val source: Any,
    private val color: Long,
    private val item: Any,
    private val focusRequester: Any,
    private val header: Any,
    private val onEpisodeClick: Any
) : (LazyListScope) -> Unit {
    /**
     * These casts are unchecked and hold only because each constructor places matching types in
     * each slot for its kind.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                scope.item {
                    EpisodesHeader()
                }
                val list = source as List<Episode>
                val onPlay = item as () -> Unit
                val onClick = onEpisodeClick as (Episode) -> Unit
                val requester = focusRequester as FocusRequester
                val onFocused = header as (Episode) -> Unit
                // Rows are keyed by episode id, so ids must be distinct within the list, because
                // the lazy list does not accept duplicate keys.
                scope.items(count = list.size, key = { idx -> list[idx].id }) { idx ->
                    EpisodeRow(list[idx], color, onPlay, onClick, requester, onFocused)
                }
            }

            1 -> {
                // Kind 1 adds no header item. Its rows come straight from the season's episodes,
                // and every row receives the current episode.
                val episodes = (source as Season).episodes
                val secondRequester = header as FocusRequester
                val onClick = onEpisodeClick as (Episode) -> Unit
                val currentEpisode = item as Episode
                val firstRequester = focusRequester as FocusRequester
                scope.items(episodes, key = { episode -> episode.id }) { episode ->
                    SeasonEpisodeRow(episode, color, currentEpisode, firstRequester, secondRequester, onClick)
                }
            }

            else -> {
                // Any kind other than 0 or 1 lands here, and the filtered-list constructor is the
                // one that sets kind 2.
                val filter = item as String
                scope.item {
                    FilteredEpisodesHeader(filter, color)
                }
                val list = source as List<Episode>
                val onClick = onEpisodeClick as (Episode) -> Unit
                val lazyValue = focusRequester as Lazy<*>
                val onFocused = header as (Episode) -> Unit
                // Keys are prefixed with the filter text, so the same episode id under another
                // filter gets a distinct key, for example "drama-42".
                scope.items(list, key = { episode -> "$filter-${episode.id}" }) { episode ->
                    FilteredEpisodeRow(episode, onClick, lazyValue, onFocused)
                }
            }
        }
    }

    /**
     * Season layout (kind 1): the second requester goes in the header slot and the current episode
     * in the item slot.
     */
    internal constructor(
        season: Season,
        color: Long,
        currentEpisode: Episode,
        firstFocusRequester: FocusRequester,
        secondFocusRequester: FocusRequester,
        onEpisodeClick: (Episode) -> Unit
    ) : this(
        kind = 1,
        source = season,
        color = color,
        item = currentEpisode,
        focusRequester = firstFocusRequester,
        header = secondFocusRequester,
        onEpisodeClick = onEpisodeClick
    )

    /**
     * Filtered layout (kind 2): the filter string goes in item and the Lazy goes in the
     * focusRequester slot.
     */
    internal constructor(
        episodes: List<Episode>,
        filter: String,
        color: Long,
        onEpisodeClick: (Episode) -> Unit,
        lazyValue: Lazy<*>,
        onEpisodeFocused: (Episode) -> Unit
    ) : this(
        kind = 2,
        source = episodes,
        color = color,
        item = filter,
        focusRequester = lazyValue,
        header = onEpisodeFocused,
        onEpisodeClick = onEpisodeClick
    )

    /**
     * Plain episode layout (kind 0): the play callback goes in item and the focus callback in
     * header.
     */
    internal constructor(
        episodes: List<Episode>,
        color: Long,
        onPlay: () -> Unit,
        onEpisodeClick: (Episode) -> Unit,
        focusRequester: FocusRequester,
        onEpisodeFocused: (Episode) -> Unit
    ) : this(
        kind = 0,
        source = episodes,
        color = color,
        item = onPlay,
        focusRequester = focusRequester,
        header = onEpisodeFocused,
        onEpisodeClick = onEpisodeClick
    )

}
