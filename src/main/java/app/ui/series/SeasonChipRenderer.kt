/*
 * Renders the season chip for one lazy-list item, marking it selected when it equals the current
 * season and passing that season to the callback on click.
 */
package app.ui.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bririro.domain.model.Season

class SeasonChipRenderer(
    private val seasons: List<Season>,
    private val selectedSeason: Season?,
    private val onSeasonSelected: (Season) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must lie within seasons, or the list lookup throws.
        val season = seasons[index]
        val selected = season == selectedSeason
        SeasonChip(
            season = season,
            selected = selected,
            onClick = {
                onSeasonSelected(season)
            },
        )
    }
}
