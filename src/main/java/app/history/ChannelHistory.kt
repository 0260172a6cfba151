package app.history

import com.bririro.domain.repository.PlaybackHistoryRepository

/** The player's channel history, kept in the playback history. */
class ChannelHistory(val playbackHistoryRepository: PlaybackHistoryRepository)
