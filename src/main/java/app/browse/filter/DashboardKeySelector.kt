/*
 * Shared selector functions that reduce a series, channel, movie or playback history entry to one
 * value: an id, a provider and content pair, or a live flag.
 */
package app.browse.filter

import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Series

internal object DashboardKeySelector {
    @JvmField
    val seriesId: (Series) -> Any? = { series: Series -> series.id }

    @JvmField
    val channelId: (Channel) -> Any? = { channel: Channel -> channel.id }

    @JvmField
    val movieId: (Movie) -> Any? = { movie: Movie -> movie.id }

    val liveHistoryCheck: (PlaybackHistory) -> Any? = { entry: PlaybackHistory -> entry.contentType == ContentType.LIVE }

    val providerContentPair: (PlaybackHistory) -> Any? = { item: PlaybackHistory -> Pair(item.providerId, item.contentId) }

    val contentIdSelector: (PlaybackHistory) -> Any? = { it: PlaybackHistory -> it.contentId }
}
