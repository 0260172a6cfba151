package app.sync

import app.library.browse.SeriesRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.MovieRepository

/** The search screen's requests over the channel, movie and series repositories. */
class ContentStore(
    val channelRepository: ChannelRepository,
    val movieRepository: MovieRepository,
    val seriesRepository: SeriesRepository,
)
