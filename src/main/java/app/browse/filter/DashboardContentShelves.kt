/*
 * Groups the five lists the dashboard shows as shelves; DashboardStateBuilder copies them into the
 * UI state, counts three of them and picks the featured item from their first entries.
 */
package app.browse.filter

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Series

data class DashboardContentShelves(
    val favoriteChannels: List<Channel>,
    val recentChannels: List<Channel>,
    val continueWatching: List<PlaybackHistory>,
    val recentMovies: List<Movie>,
    val recentSeries: List<Series>,
)
