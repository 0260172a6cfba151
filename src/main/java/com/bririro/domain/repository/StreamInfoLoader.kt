package com.bririro.domain.repository

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result
import com.bririro.domain.model.StreamInfo

/** Resolves the stream of a channel through its repository. */
object StreamInfoLoader {
    suspend fun load(repository: ChannelRepository, channel: Channel): Result<StreamInfo> =
        repository.getStreamInfo(channel)
}
